/*
 * Size comes from the StaticLayout, so getWidth, getHeight and draw all need update() to have run
 * after text is set; before that, layout is null. A change to the text, or to textPaint's size or
 * typeface, changes the measured size only after update() runs again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** A text sticker: text laid out with textPaint and alignment; update() lays it out again. */
public class TextSticker extends TransformableBounds {
    public String text;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public StaticLayout layout;

    public TextSticker(Context context) {
        // The default size is 32sp converted to pixels for this display; with font scale 1 and a
        // density of 2 that is 64 px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
    }

    public void update() {
        // The layout width is the measured width of the text, rounded up, so the sticker is
        // exactly as wide as its text; a desired width of 87.3 px becomes 88.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        // The width is clamped to at least 1, so empty text still builds a layout. A spacing
        // multiplier of 1 with no extra spacing keeps the font's own line height, and includepad
        // false leaves out the font's extra top and bottom padding.
        layout = new StaticLayout(text, textPaint, Math.max(width, 1), alignment, 1f, 0f, false);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    public Drawable getDrawable() {
        // Text has no Drawable, so callers of getDrawable must handle null for text stickers.
        return null;
    }

    /** Sets the opacity, 0 to 255. */
    @Override
    public TransformableBounds setAlpha(int alpha) {
        // Alpha goes on the paint the layout was built with, so it takes effect on the next draw
        // without calling update().
        textPaint.setAlpha(alpha);
        return this;
    }
}
