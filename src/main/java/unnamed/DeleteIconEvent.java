/*
 * Icon action that removes the current sticker when the finger lifts, not when it touches down.
 */
package unnamed;

import android.view.MotionEvent;

import com.evronix.multiplephotomixer.sticker.StickerView;

public class DeleteIconEvent implements StickerIcon.Event {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
