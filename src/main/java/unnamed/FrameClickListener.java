/*
 * Chooses what a border tile does from two values: its adapter position at tap time and the
 * activity's frameType.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.evronix.multiplephotomixer.activity.EditActivity;

/**
 * A border tile: the first (canceled) tile clears the border, an online tile downloads its image,
 * an offline tile shows its bundled image, and the last offline tile (more_frame) needs the network.
 */
public class FrameClickListener implements View.OnClickListener {
    public final EditActivity.FrameAdapter adapter;
    public final EditActivity.FrameViewHolder holder;

    public FrameClickListener(EditActivity.FrameAdapter adapter, EditActivity.FrameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EditActivity activity = (EditActivity) adapter.context;
        // The position is read on each click rather than stored, so it stays right after the list
        // shifts.
        int position = holder.getAdapterPosition();
        if (position == 0) {
            activity.borderImage.setImageDrawable(null);
        } else if (activity.frameType == 67) {
            activity.new LoadBorderImageTask().execute(ResourceCatalog.borderUrls[position]);
        } else if (position == activity.frameType - 1) {
            Toast.makeText(activity, "Internet Connection Fail", Toast.LENGTH_SHORT).show();
        } else {
            // Any remaining tile sets the drawable at its own index in
            // ResourceCatalog.borderIcons.
            activity.borderImage.setImageResource(ResourceCatalog.borderIcons[position]);
        }
    }
}
