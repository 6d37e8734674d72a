/*
 * Both outcomes set the spinner to GONE rather than INVISIBLE, so it stops taking up space in the
 * row, and a failed load ends the same way as a successful one.
 */
package unnamed;

import android.view.View;

import com.squareup.picasso.Callback;

/** Hides the row's spinner once Picasso has loaded the tile, or failed to. */
public class CoupleLoadListener implements Callback {
    public final SymbolFragment.SymbolViewHolder holder;

    public CoupleLoadListener(SymbolFragment.SymbolAdapter adapter, SymbolFragment.SymbolViewHolder holder) {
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
