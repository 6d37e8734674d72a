/*
 * Keeps erase strokes as paths with matching paints in two parallel lists, plus a count of how
 * many are shown. Drawing replays the first shownStrokes paths over the image inside an offscreen
 * layer. While active, touch events build the newest path. Undo and redo only move the count, so a
 * redone stroke is the same object that was undone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

import java.util.ArrayList;

/**
 * A mixer layer's image. While active, touches erase it: each stroke clears the pixels under it,
 * as wide as the eraser panel's clear bar. Strokes stay over any image set later (side blur), and
 * undo/redo step through them.
 */
public class EditableImageView extends ImageView {
    public boolean active;
    public final ArrayList<Path> strokes = new ArrayList<>();
    public final ArrayList<Paint> strokePaints = new ArrayList<>();
    // strokes below this count are shown; the rest wait for redo
    public int shownStrokes;
    /**
     * The path being drawn, which is also the last list entry; it is null between strokes.
     */
    public Path stroke;

    public EditableImageView(Context context) {
        super(context);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** True while a stroke is being drawn. */
    public boolean hasContent() {
        return stroke != null;
    }

    public void undo() {
        if (shownStrokes > 0) {
            shownStrokes--;
            invalidate();
        }
    }

    public void redo() {
        if (shownStrokes < strokes.size()) {
            shownStrokes++;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // a new stroke drops the undone ones
            strokes.subList(shownStrokes, strokes.size()).clear();
            // Kept in step with strokes, so index i pairs each path with its paint.
            strokePaints.subList(shownStrokes, strokePaints.size()).clear();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The width is read at touch-down, so moving the bar during a stroke does not change
            // that stroke.
            paint.setStrokeWidth(PhotoMixerActivity.clearSeekBar.getProgress());
            // CLEAR makes the stroked pixels fully transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            stroke = new Path();
            stroke.moveTo(event.getX(), event.getY());
            strokes.add(stroke);
            strokePaints.add(paint);
            shownStrokes = strokes.size();
        } else if (stroke != null) {
            stroke.lineTo(event.getX(), event.getY());
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                stroke = null;
            }
        }
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer limits CLEAR to this view's image, so pixels already drawn beneath
        // the view are not erased.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        for (int i = 0; i < shownStrokes; i++) {
            canvas.drawPath(strokes.get(i), strokePaints.get(i));
        }
        canvas.restoreToCount(layer);
    }
}
