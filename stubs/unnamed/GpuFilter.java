// Stand-in for the GPUImage library's filters (GPUImageFilter and one kind per FilterFactory type).
// GPUImage renders with OpenGL ES, which cannot run on this host: these are plain holders that keep
// the last value their setter got in `value`; nothing is drawn and the picture passes through.
package unnamed;

public class GpuFilter {
    public float value;

    public static class Contrast extends GpuFilter { public void setContrast(float v) { value = v; } }
    public static class Brightness extends GpuFilter { public void setBrightness(float v) { value = v; } }
    public static class Saturation extends GpuFilter { public void setSaturation(float v) { value = v; } }
    public static class Sharpen extends GpuFilter { public void setSharpness(float v) { value = v; } }
    public static class Sepia extends GpuFilter { public void setIntensity(float v) { value = v; } }
    public static class Hue extends GpuFilter { public void setHue(float v) { value = v; } }
    public static class Pixelation extends GpuFilter { public void setPixel(float v) { value = v; } }
    public static class Grayscale extends GpuFilter {}
    public static class Gamma extends GpuFilter { public void setGamma(float v) { value = v; } }
    public static class Posterize extends GpuFilter { public void setColorLevels(int v) { value = v; } }
    public static class Emboss extends GpuFilter { public void setIntensity(float v) { value = v; } }
    public static class HighlightShadow extends GpuFilter { public void setShadows(float v) { value = v; } }
    public static class Rgb extends GpuFilter { public void setRed(float v) { value = v; } }
    public static class Monochrome extends GpuFilter { public void setIntensity(float v) { value = v; } }
    public static class WhiteBalance extends GpuFilter { public void setTemperature(float v) { value = v; } }
    public static class Vignette extends GpuFilter { public void setVignetteStart(float v) { value = v; } }
    public static class ToneCurve extends GpuFilter {}
    public static class Lookup extends GpuFilter {}
    public static class GaussianBlur extends GpuFilter { public void setBlurSize(float v) { value = v; } }
    public static class Dilation extends GpuFilter { public void setRadius(int v) { value = v; } }
    public static class Kuwahara extends GpuFilter { public void setRadius(int v) { value = v; } }
    public static class RgbDilation extends GpuFilter { public void setRadius(int v) { value = v; } }
    public static class Toon extends GpuFilter {}
    public static class BulgeDistortion extends GpuFilter { public void setRadius(float v) { value = v; } }
    public static class Exposure extends GpuFilter { public void setExposure(float v) { value = v; } }
    public static class Swirl extends GpuFilter { public void setAngle(float v) { value = v; } }
    public static class FalseColor extends GpuFilter {}
    public static class ColorBalance extends GpuFilter {}
    public static class Levels extends GpuFilter { public void setMid(float v) { value = v; } }
}
