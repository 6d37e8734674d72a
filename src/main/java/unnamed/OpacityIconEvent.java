/*
 * Sticker icon action that shows or hides the static EditActivity.symbolSeekBar when the finger
 * lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.evronix.multiplephotomixer.activity.EditActivity;
import com.evronix.multiplephotomixer.sticker.StickerView;

/** Shows or hides the symbol slider, which sets the current sticker's opacity. */
public class OpacityIconEvent implements StickerIcon.Event {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        View bar = EditActivity.symbolSeekBar;
        // INVISIBLE counts as hidden and becomes VISIBLE, while VISIBLE becomes GONE, which also
        // frees the bar's layout space.
        bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
