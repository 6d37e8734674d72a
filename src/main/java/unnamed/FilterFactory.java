package unnamed;

import android.content.Context;

/**
 * Makes the filters the effect buttons and adjust bars name, one filter class per type, and maps a
 * 0..100 slider onto each filter's parameter range.
 */
public class FilterFactory {

    public enum FilterType {
        CONTRAST, BRIGHTNESS, SATURATION, SHARPEN, SEPIA, HUE, PIXELATION, GRAYSCALE, GAMMA, POSTERIZE, EMBOSS,
        HIGHLIGHT_SHADOW, RGB, MONOCHROME, WHITE_BALANCE, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, GAUSSIAN_BLUR,
        DILATION, KUWAHARA, RGB_DILATION, TOON, BULGE_DISTORTION, EXPOSURE, SWIRL, FALSE_COLOR, COLOR_BALANCE,
        LEVELS_FILTER_MIN
    }

    public static GpuFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case CONTRAST: return new GpuFilter.Contrast();
            case BRIGHTNESS: return new GpuFilter.Brightness();
            case SATURATION: return new GpuFilter.Saturation();
            case SHARPEN: return new GpuFilter.Sharpen();
            case SEPIA: return new GpuFilter.Sepia();
            case HUE: return new GpuFilter.Hue();
            case PIXELATION: return new GpuFilter.Pixelation();
            case GRAYSCALE: return new GpuFilter.Grayscale();
            case GAMMA: return new GpuFilter.Gamma();
            case POSTERIZE: return new GpuFilter.Posterize();
            case EMBOSS: return new GpuFilter.Emboss();
            case HIGHLIGHT_SHADOW: return new GpuFilter.HighlightShadow();
            case RGB: return new GpuFilter.Rgb();
            case MONOCHROME: return new GpuFilter.Monochrome();
            case WHITE_BALANCE: return new GpuFilter.WhiteBalance();
            case VIGNETTE: return new GpuFilter.Vignette();
            case TONE_CURVE: return new GpuFilter.ToneCurve();
            case LOOKUP_AMATORKA: return new GpuFilter.Lookup();
            case GAUSSIAN_BLUR: return new GpuFilter.GaussianBlur();
            case DILATION: return new GpuFilter.Dilation();
            case KUWAHARA: return new GpuFilter.Kuwahara();
            case RGB_DILATION: return new GpuFilter.RgbDilation();
            case TOON: return new GpuFilter.Toon();
            case BULGE_DISTORTION: return new GpuFilter.BulgeDistortion();
            case EXPOSURE: return new GpuFilter.Exposure();
            case SWIRL: return new GpuFilter.Swirl();
            case FALSE_COLOR: return new GpuFilter.FalseColor();
            case COLOR_BALANCE: return new GpuFilter.ColorBalance();
            default: return new GpuFilter.Levels();
        }
    }

    public interface Adjuster {
        void adjust(int percent);
    }

    public static float range(int percent, float start, float end) {
        return (end - start) * percent / 100f + start;
    }

    /**
     * callback stays null for filters with nothing to adjust.
     */
    public static class FilterIntensity {
        public Adjuster callback;

        public FilterIntensity(GpuFilter f) {
            if (f instanceof GpuFilter.Contrast c) callback = p -> c.setContrast(range(p, 0f, 2f));
            else if (f instanceof GpuFilter.Brightness b) callback = p -> b.setBrightness(range(p, -1f, 1f));
            else if (f instanceof GpuFilter.Saturation s) callback = p -> s.setSaturation(range(p, 0f, 2f));
            else if (f instanceof GpuFilter.Sharpen s) callback = p -> s.setSharpness(range(p, -4f, 4f));
            else if (f instanceof GpuFilter.Sepia s) callback = p -> s.setIntensity(range(p, 0f, 2f));
            else if (f instanceof GpuFilter.Hue h) callback = p -> h.setHue(range(p, 0f, 360f));
            else if (f instanceof GpuFilter.Pixelation x) callback = p -> x.setPixel(range(p, 1f, 100f));
            else if (f instanceof GpuFilter.Gamma g) callback = p -> g.setGamma(range(p, 0f, 3f));
            else if (f instanceof GpuFilter.Posterize x) callback = p -> x.setColorLevels((int) range(p, 1f, 50f));
            else if (f instanceof GpuFilter.Emboss e) callback = p -> e.setIntensity(range(p, 0f, 4f));
            else if (f instanceof GpuFilter.HighlightShadow h) callback = p -> h.setShadows(range(p, 0f, 1f));
            else if (f instanceof GpuFilter.Rgb r) callback = p -> r.setRed(range(p, 0f, 1f));
            else if (f instanceof GpuFilter.Monochrome m) callback = p -> m.setIntensity(range(p, 0f, 1f));
            else if (f instanceof GpuFilter.WhiteBalance w) callback = p -> w.setTemperature(range(p, 2000f, 8000f));
            else if (f instanceof GpuFilter.Vignette v) callback = p -> v.setVignetteStart(range(p, 0f, 1f));
            else if (f instanceof GpuFilter.GaussianBlur g) callback = p -> g.setBlurSize(range(p, 0f, 1f));
            else if (f instanceof GpuFilter.Dilation d) callback = p -> d.setRadius((int) range(p, 1f, 4f));
            else if (f instanceof GpuFilter.Kuwahara k) callback = p -> k.setRadius((int) range(p, 1f, 10f));
            else if (f instanceof GpuFilter.RgbDilation d) callback = p -> d.setRadius((int) range(p, 1f, 4f));
            else if (f instanceof GpuFilter.BulgeDistortion b) callback = p -> b.setRadius(range(p, 0f, 1f));
            else if (f instanceof GpuFilter.Exposure e) callback = p -> e.setExposure(range(p, -10f, 10f));
            else if (f instanceof GpuFilter.Swirl s) callback = p -> s.setAngle(range(p, 0f, 2f));
            else if (f instanceof GpuFilter.Levels l) callback = p -> l.setMid(range(p, 0f, 1f));
        }

        public boolean canAdjust() {
            return callback != null;
        }

        public void adjust(int percent) {
            if (callback != null) callback.adjust(percent);
        }
    }
}
