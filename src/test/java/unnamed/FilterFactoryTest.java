/*
 * Checks FilterFactory against a table that must hold every FilterType. Each type has to build a
 * filter whose class no other type shares. The FilterIntensity wrapped around that filter must
 * report canAdjust exactly for the rows that name a field, and adjust(0) and adjust(100) must
 * write that row's low and high values into the field. The stored helper reads those private
 * fields through Robolectric's ReflectionHelpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import unnamed.FilterFactory.FilterType;

public class FilterFactoryTest {

    @Test
    public void eachTypeHasItsOwnClassAndItsAdjusterSpansItsRangeFrom0To100() {
        // A row is either the type alone, for a filter with no adjuster, or the type, a field
        // name, the value at 0 and the value at 100; for BRIGHTNESS, adjust(0) must leave -1 in
        // brightness and adjust(100) must leave 1.
        Object[][] ranges = {
                {FilterType.CONTRAST, "contrast", 0f, 2f}, {FilterType.BRIGHTNESS, "brightness", -1f, 1f},
                {FilterType.SATURATION, "saturation", 0f, 2f}, {FilterType.SHARPEN, "sharpness", -4f, 4f},
                {FilterType.SEPIA, "intensity", 0f, 2f}, {FilterType.HUE, "hue", 0f, 360f},
                {FilterType.PIXELATION, "pixel", 1f, 100f}, {FilterType.GRAYSCALE}, {FilterType.GAMMA, "gamma", 0f, 3f},
                {FilterType.POSTERIZE, "colorLevels", 1f, 50f}, {FilterType.EMBOSS, "intensity", 0f, 4f},
                {FilterType.HIGHLIGHT_SHADOW, "shadows", 0f, 1f}, {FilterType.RGB, "red", 0f, 1f},
                {FilterType.MONOCHROME, "intensity", 0f, 1f}, {FilterType.WHITE_BALANCE, "temperature", 2000f, 8000f},
                {FilterType.VIGNETTE, "vignetteStart", 0f, 1f}, {FilterType.TONE_CURVE}, {FilterType.LOOKUP_AMATORKA},
                {FilterType.GAUSSIAN_BLUR, "blurSize", 0f, 1f}, {FilterType.DILATION}, {FilterType.KUWAHARA, "radius", 1f, 10f},
                {FilterType.RGB_DILATION}, {FilterType.TOON}, {FilterType.BULGE_DISTORTION, "radius", 0f, 1f},
                {FilterType.EXPOSURE, "exposure", -10f, 10f}, {FilterType.SWIRL, "angle", 0f, 2f}, {FilterType.FALSE_COLOR},
                {FilterType.COLOR_BALANCE}, {FilterType.LEVELS_FILTER_MIN, "mid", 0f, 1f}};
        Set<Class<?>> classes = new HashSet<>();
        for (Object[] range : ranges) {
            String name = range[0].toString();
            // createFilter must work with a null first argument for every type, since no context
            // is passed here.
            GPUImageFilter filter = FilterFactory.createFilter(null, (FilterType) range[0]);
            classes.add(filter.getClass());
            FilterFactory.FilterIntensity intensity = new FilterFactory.FilterIntensity(filter);
            assertEquals(name, range.length == 4, intensity.canAdjust());
            if (range.length == 4) {
                intensity.adjust(0);
                assertEquals(name, (float) range[2], stored(filter, (String) range[1]), 1e-4f);
                intensity.adjust(100);
                assertEquals(name, (float) range[3], stored(filter, (String) range[1]), 1e-4f);
            }
        }
        // Together with the next check, each type appears exactly once: a repeated row would add a
        // class already seen, so the set would end smaller than the table.
        assertEquals(FilterType.values().length, ranges.length);
        assertEquals(ranges.length, classes.size());
    }

    /** The value the filter keeps in its private field name (for a per-channel array, the first channel's). */
    public static float stored(Object filter, String name) {
        Object value = ReflectionHelpers.getField(filter, name);
        // A field that is neither a float array nor a Number fails here with ClassCastException.
        return value instanceof float[] channels ? channels[0] : ((Number) value).floatValue();
    }
}
