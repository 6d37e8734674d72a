// Stand-in for the GPUImage library's off-screen renderer (GPUImage with getBitmapWithFilterApplied).
// It needs OpenGL ES, which cannot run on this host: render returns the picture unchanged.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterRenderer {
    public GPUImageFilter filter;

    public FilterRenderer(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap render(Bitmap bitmap) {
        // The same bitmap comes back and the stored filter is never used, whereas GPUImage renders
        // a new bitmap through the set filter.
        return bitmap;
    }
}
