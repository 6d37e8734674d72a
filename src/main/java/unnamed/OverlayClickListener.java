/*
 * Chooses what an overlay or gradient tile does from its adapter position at tap time and the
 * activity's frameType, picking from URL and icon tables in ResourceCatalog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.evronix.multiplephotomixer.activity.EditActivity;

/**
 * An overlay or gradient tile: the first (canceled) tile clears the overlay, an online tile
 * downloads its image, an offline tile shows its bundled image, and the last offline tile
 * (more_frame) needs the network.
 */
public class OverlayClickListener implements View.OnClickListener {
    public final EditActivity.OverlayAdapter adapter;
    public final EditActivity.OverlayViewHolder holder;

    public OverlayClickListener(EditActivity.OverlayAdapter adapter, EditActivity.OverlayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EditActivity activity = (EditActivity) adapter.context;
        int position = holder.getAdapterPosition();
        if (position == 0) {
            activity.overlayImage.setImageDrawable(null);
        } else if (activity.frameType == 151 || activity.frameType == 100) {
            activity.new LoadOverlayImageTask().execute(activity.frameType == 151 ? ResourceCatalog.overlayUrls[position] : ResourceCatalog.gradientUrls[position]);
        } else if (position == activity.frameType - 1) {
            Toast.makeText(activity, "Internet Connection Fail", Toast.LENGTH_SHORT).show();
        } else {
            // The overlay slider is reset to 61 before each bundled image is set.
            activity.overlaySeek.setProgress(61);
            // Any frameType other than 9 that reaches this point uses gradientIcons.
            activity.overlayImage.setImageResource(activity.frameType == 9 ? ResourceCatalog.overlayIcons[position] : ResourceCatalog.gradientIcons[position]);
        }
    }
}
