/*
 * Picasso callback for one border tile row that hides that row's spinner on success and on
 * failure, so no finished load leaves it spinning.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.EditActivity;
import com.squareup.picasso.Callback;

/** Hides the row's spinner once Picasso has loaded the tile, or failed to. */
public class FrameLoadCallback implements Callback {
    public final EditActivity.FrameViewHolder holder;

    public FrameLoadCallback(EditActivity.FrameAdapter adapter, EditActivity.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        holder.spinner.setVisibility(View.GONE);
    }
}
