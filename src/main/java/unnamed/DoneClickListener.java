/*
 * On click, captures the GPU image view's filtered frame as a bitmap, adds it to the activity as a
 * new image layer, then closes the dialog. An interrupted capture adds nothing, but the dialog
 * still closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class DoneClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;
    public final Dialog dialog;

    public DoneClickListener(PhotoMixerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.addImageLayer(activity.gpuImageView.capture());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
