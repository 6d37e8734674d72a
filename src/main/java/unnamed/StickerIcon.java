/*
 * Handles differ only by the Event plugged into iconEvent, for example ResizeIconEvent. Event's
 * three callbacks default to doing nothing, so an implementation overrides just the phases of the
 * touch it needs, and StickerView passes itself and the MotionEvent to each.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.evronix.multiplephotomixer.sticker.StickerView;

/**
 * A handle drawn at one corner of the current sticker: 0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right. A touch on it runs iconEvent.
 */
public class StickerIcon {
    public Drawable drawable;
    public int position;
    public Event iconEvent;
    public float radius = 30;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public interface Event {
        default void onActionDown(StickerView view, MotionEvent event) {
        }

        default void onActionMove(StickerView view, MotionEvent event) {
        }

        default void onActionUp(StickerView view, MotionEvent event) {
        }
    }
}
