/*
 * Picasso callback for one overlay tile row; success and failure both hide that row's spinner, so
 * the spinner never outlasts the load either way.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.EditActivity;
import com.squareup.picasso.Callback;

/** Hides the row's spinner once Picasso has loaded the tile, or failed to. */
public class OverlayLoadCallback implements Callback {
    public final EditActivity.OverlayViewHolder holder;

    public OverlayLoadCallback(EditActivity.OverlayAdapter adapter, EditActivity.OverlayViewHolder holder) {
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
