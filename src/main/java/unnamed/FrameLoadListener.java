/*
 * Picasso callback for one frame tile on the photo mixer screen; both outcomes hide that row's
 * frameSpinner, so a failed download never leaves it running.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;
import com.squareup.picasso.Callback;

/** Hides the frame row's spinner once Picasso has loaded the tile, or failed to. */
public class FrameLoadListener implements Callback {
    public final PhotoMixerActivity.FrameViewHolder holder;

    public FrameLoadListener(PhotoMixerActivity.FrameAdapter adapter, PhotoMixerActivity.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.frameSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        holder.frameSpinner.setVisibility(View.GONE);
    }
}
