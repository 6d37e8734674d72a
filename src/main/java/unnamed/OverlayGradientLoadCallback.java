/*
 * Subclass that only forwards its arguments, so gradient tiles hide their spinner exactly as
 * overlay tiles do.
 */
package unnamed;

import com.evronix.multiplephotomixer.activity.EditActivity;

/** The same spinner callback as OverlayLoadCallback. */
public class OverlayGradientLoadCallback extends OverlayLoadCallback {
    public OverlayGradientLoadCallback(EditActivity.OverlayAdapter adapter, EditActivity.OverlayViewHolder holder) {
        super(adapter, holder);
    }
}
