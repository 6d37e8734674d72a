package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import unnamed.FilterFactory.FilterType;

public class FilterFactoryTest {

    @Test
    public void eachTypeHasItsOwnClassAndItsAdjusterSpansItsRangeFrom0To100() {
        Object[][] ranges = {
                {FilterType.CONTRAST, 0f, 2f}, {FilterType.BRIGHTNESS, -1f, 1f}, {FilterType.SATURATION, 0f, 2f},
                {FilterType.SHARPEN, -4f, 4f}, {FilterType.SEPIA, 0f, 2f}, {FilterType.HUE, 0f, 360f},
                {FilterType.PIXELATION, 1f, 100f}, {FilterType.GRAYSCALE}, {FilterType.GAMMA, 0f, 3f},
                {FilterType.POSTERIZE, 1f, 50f}, {FilterType.EMBOSS, 0f, 4f}, {FilterType.HIGHLIGHT_SHADOW, 0f, 1f},
                {FilterType.RGB, 0f, 1f}, {FilterType.MONOCHROME, 0f, 1f}, {FilterType.WHITE_BALANCE, 2000f, 8000f},
                {FilterType.VIGNETTE, 0f, 1f}, {FilterType.TONE_CURVE}, {FilterType.LOOKUP_AMATORKA},
                {FilterType.GAUSSIAN_BLUR, 0f, 1f}, {FilterType.DILATION, 1f, 4f}, {FilterType.KUWAHARA, 1f, 10f},
                {FilterType.RGB_DILATION, 1f, 4f}, {FilterType.TOON}, {FilterType.BULGE_DISTORTION, 0f, 1f},
                {FilterType.EXPOSURE, -10f, 10f}, {FilterType.SWIRL, 0f, 2f}, {FilterType.FALSE_COLOR},
                {FilterType.COLOR_BALANCE}, {FilterType.LEVELS_FILTER_MIN, 0f, 1f}};
        Set<Class<?>> classes = new HashSet<>();
        for (Object[] range : ranges) {
            String name = range[0].toString();
            GpuFilter filter = FilterFactory.createFilter(null, (FilterType) range[0]);
            classes.add(filter.getClass());
            FilterFactory.FilterIntensity intensity = new FilterFactory.FilterIntensity(filter);
            assertEquals(name, range.length == 3, intensity.canAdjust());
            if (range.length == 3) {
                intensity.adjust(0);
                assertEquals(name, (float) range[1], filter.value, 1e-4f);
                intensity.adjust(100);
                assertEquals(name, (float) range[2], filter.value, 1e-4f);
            }
        }
        assertEquals(FilterType.values().length, ranges.length);
        assertEquals(ranges.length, classes.size());
    }
}
