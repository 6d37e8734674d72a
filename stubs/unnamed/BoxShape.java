// Stand-in for the SpinKit library's RectSprite (not served by any registry): a filled box.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class BoxShape extends AnimatedShape {

    @Override
    public void drawShape(Canvas canvas, Rect bounds, Paint paint) {
        canvas.drawRect(bounds, paint);
    }
}
