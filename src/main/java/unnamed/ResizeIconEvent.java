/*
 * Only the move callback is overridden; down and up keep the empty defaults of StickerIcon.Event,
 * and the geometry is left to StickerView.
 */
package unnamed;

import android.view.MotionEvent;

import com.evronix.multiplephotomixer.sticker.StickerView;

/** Dragging the handle scales and rotates the sticker about its centre. */
public class ResizeIconEvent implements StickerIcon.Event {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }
}
