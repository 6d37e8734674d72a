/*
 * Album tile handler that stores the position it was built with in the static
 * ResourceCatalog.selectedAlbumPosition, then starts MyAlbumViewImageActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evronix.multiplephotomixer.activity.MyAlbumActivity;
import com.evronix.multiplephotomixer.activity.MyAlbumViewImageActivity;

/** Album tile: opens the viewer at the tapped picture. */
public class ItemClickListener implements View.OnClickListener {

    public MyAlbumActivity.AlbumAdapter adapter;
    public int position;

    public ItemClickListener(MyAlbumActivity.AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This is set before startActivity, so the field already holds this tile's index when the
        // viewer starts.
        ResourceCatalog.selectedAlbumPosition = position;
        v.getContext().startActivity(new Intent(v.getContext(), MyAlbumViewImageActivity.class));
    }
}
