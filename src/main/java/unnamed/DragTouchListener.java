/*
 * Works in raw screen coordinates: at touch-down it records the gap between the layer's position
 * and the finger, and each move puts the layer at the finger plus that gap, so the layer keeps its
 * grip point.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

/**
 * Drags a mixer layer (original view at child 0, feathered view at child 1). A touch makes the
 * layer current, so the adjust and eraser panels act on it. An active (erasing) layer takes its
 * touches itself, so it is not dragged.
 */
public class DragTouchListener implements View.OnTouchListener {
    public float offsetX, offsetY;

    @Override
    public boolean onTouch(View layer, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The layer must be a ViewGroup whose children 0 and 1 are EditableImageViews, or
            // these casts fail.
            PhotoMixerActivity.currentImageView = (EditableImageView) ((ViewGroup) layer).getChildAt(1);
            // the side blur is rebuilt from this layer's unfeathered image
            PhotoMixerActivity.originalBitmap = ((BitmapDrawable) ((EditableImageView) ((ViewGroup) layer).getChildAt(0)).getDrawable()).getBitmap();
            // Layer at x 200 and finger at raw x 250 gives an offset of -50, so a move to raw x
            // 300 puts the layer at 250.
            offsetX = layer.getX() - event.getRawX();
            offsetY = layer.getY() - event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            layer.setX(event.getRawX() + offsetX);
            layer.setY(event.getRawY() + offsetY);
        }
        return true;
    }
}
