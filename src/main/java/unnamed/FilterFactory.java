/*
 * Turns a FilterType into a fresh GPUImage filter and, for the adjustable ones, into a callback
 * that maps a 0..100 slider value onto one parameter of that filter. createFilter and
 * FilterIntensity work as a pair: the caller builds a filter, wraps it in FilterIntensity, and
 * passes slider progress to adjust, which calls the setter picked by the filter's class. Every
 * createFilter call builds a new object, so callers never share filter state.
 */
package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Makes the filters the effect buttons and adjust bars name, one filter class per type, and maps a
 * 0..100 slider onto each filter's parameter range.
 */
public class FilterFactory {

    /**
     * LEVELS_FILTER_MIN has no case of its own and reaches the default branch, as would any new
     * constant added without a case.
     */
    public enum FilterType {
        CONTRAST, BRIGHTNESS, SATURATION, SHARPEN, SEPIA, HUE, PIXELATION, GRAYSCALE, GAMMA, POSTERIZE, EMBOSS,
        HIGHLIGHT_SHADOW, RGB, MONOCHROME, WHITE_BALANCE, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, GAUSSIAN_BLUR,
        DILATION, KUWAHARA, RGB_DILATION, TOON, BULGE_DISTORTION, EXPOSURE, SWIRL, FALSE_COLOR, COLOR_BALANCE,
        LEVELS_FILTER_MIN
    }

    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case CONTRAST: return new GPUImageContrastFilter();
            case BRIGHTNESS: return new GPUImageBrightnessFilter();
            case SATURATION: return new GPUImageSaturationFilter();
            case SHARPEN: return new GPUImageSharpenFilter();
            case SEPIA: return new GPUImageSepiaToneFilter();
            case HUE: return new GPUImageHueFilter();
            case PIXELATION: return new GPUImagePixelationFilter();
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case GAMMA: return new GPUImageGammaFilter();
            case POSTERIZE: return new GPUImagePosterizeFilter();
            case EMBOSS: return new GPUImageEmbossFilter();
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter();
            case RGB: return new GPUImageRGBFilter();
            case MONOCHROME: return new GPUImageMonochromeFilter();
            case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter();
            case VIGNETTE: return new GPUImageVignetteFilter();
            // Built with the library's default settings; FilterIntensity has no branch for it, so
            // it has nothing to adjust.
            case TONE_CURVE: return new GPUImageToneCurveFilter();
            case LOOKUP_AMATORKA: return new GPUImageLookupFilter();
            case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
            case DILATION: return new GPUImageDilationFilter();
            case KUWAHARA: return new GPUImageKuwaharaFilter();
            case RGB_DILATION: return new GPUImageRGBDilationFilter();
            case TOON: return new GPUImageToonFilter();
            case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
            case EXPOSURE: return new GPUImageExposureFilter();
            case SWIRL: return new GPUImageSwirlFilter();
            case FALSE_COLOR: return new GPUImageFalseColorFilter();
            case COLOR_BALANCE: return new GPUImageColorBalanceFilter();
            // Any type not matched above gets a levels filter, which FilterIntensity adjusts
            // through setMin.
            default: return new GPUImageLevelsFilter();
        }
    }

    public interface Adjuster {
        void adjust(int percent);
    }

    /**
     * Linear map: 0 gives start, 100 gives end and 50 the midpoint, so range(25, -1, 1) = 2 * 0.25
     * - 1 = -0.5. Values outside 0..100 go past the ends.
     */
    public static float range(int percent, float start, float end) {
        return (end - start) * percent / 100f + start;
    }

    /**
     * callback stays null for filters with nothing to adjust.
     */
    public static class FilterIntensity {
        /**
         * Set once in the constructor; each lambda captures the cast filter, so adjust always acts
         * on the instance passed in.
         */
        public Adjuster callback;

        public FilterIntensity(GPUImageFilter f) {
            // The first instanceof that matches wins. Contrast at 50 becomes 1.0, the middle of
            // 0..2, and hue at 25 becomes 90. The int casts truncate, so posterize at 50 gives
            // (int) 25.5 = 25 levels. Some filters expose only one setting here: RGB only red,
            // highlight/shadow only shadows, levels only the middle argument of setMin. Grayscale,
            // tone curve, lookup, toon, false colour, colour balance and both dilation filters
            // match no branch, so their callback stays null.
            if (f instanceof GPUImageContrastFilter c) callback = p -> c.setContrast(range(p, 0f, 2f));
            else if (f instanceof GPUImageBrightnessFilter b) callback = p -> b.setBrightness(range(p, -1f, 1f));
            else if (f instanceof GPUImageSaturationFilter s) callback = p -> s.setSaturation(range(p, 0f, 2f));
            else if (f instanceof GPUImageSharpenFilter s) callback = p -> s.setSharpness(range(p, -4f, 4f));
            else if (f instanceof GPUImageSepiaToneFilter s) callback = p -> s.setIntensity(range(p, 0f, 2f));
            else if (f instanceof GPUImageHueFilter h) callback = p -> h.setHue(range(p, 0f, 360f));
            else if (f instanceof GPUImagePixelationFilter x) callback = p -> x.setPixel(range(p, 1f, 100f));
            else if (f instanceof GPUImageGammaFilter g) callback = p -> g.setGamma(range(p, 0f, 3f));
            else if (f instanceof GPUImagePosterizeFilter x) callback = p -> x.setColorLevels((int) range(p, 1f, 50f));
            else if (f instanceof GPUImageEmbossFilter e) callback = p -> e.setIntensity(range(p, 0f, 4f));
            else if (f instanceof GPUImageHighlightShadowFilter h) callback = p -> h.setShadows(range(p, 0f, 1f));
            else if (f instanceof GPUImageRGBFilter r) callback = p -> r.setRed(range(p, 0f, 1f));
            else if (f instanceof GPUImageMonochromeFilter m) callback = p -> m.setIntensity(range(p, 0f, 1f));
            else if (f instanceof GPUImageWhiteBalanceFilter w) callback = p -> w.setTemperature(range(p, 2000f, 8000f));
            else if (f instanceof GPUImageVignetteFilter v) callback = p -> v.setVignetteStart(range(p, 0f, 1f));
            else if (f instanceof GPUImageGaussianBlurFilter g) callback = p -> g.setBlurSize(range(p, 0f, 1f));
            // The dilation filters take their radius only in the constructor: nothing to adjust.
            else if (f instanceof GPUImageKuwaharaFilter k) callback = p -> k.setRadius((int) range(p, 1f, 10f));
            else if (f instanceof GPUImageBulgeDistortionFilter b) callback = p -> b.setRadius(range(p, 0f, 1f));
            else if (f instanceof GPUImageExposureFilter e) callback = p -> e.setExposure(range(p, -10f, 10f));
            else if (f instanceof GPUImageSwirlFilter s) callback = p -> s.setAngle(range(p, 0f, 2f));
            else if (f instanceof GPUImageLevelsFilter l) callback = p -> l.setMin(0f, range(p, 0f, 1f), 1f);
        }

        /**
         * True only when the constructor found a matching branch.
         */
        public boolean canAdjust() {
            return callback != null;
        }

        /**
         * Does nothing when no branch matched, so callers can pass progress without checking
         * canAdjust first.
         */
        public void adjust(int percent) {
            if (callback != null) callback.adjust(percent);
        }
    }
}
