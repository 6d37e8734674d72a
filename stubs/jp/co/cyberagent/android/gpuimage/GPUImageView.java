// Stand-in for the GPUImage library's GPUImageView. GPUImage renders with OpenGL ES, which cannot
// run on this host: this plain view draws the image unchanged (the filter is kept, not applied),
// and capture() returns a copy of it.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends View {
    public Bitmap image;
    public GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void requestRender() {
        postInvalidate();
    }

    /**
     * Returns the unfiltered image at its own size, or null if none is set; GPUImage captures the
     * rendered, filtered frame.
     */
    public Bitmap capture() throws InterruptedException {
        return image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
