/*
 * Reaches the picker fragment through the adapter's fragment field and writes the tapped typeface
 * to two places there.
 */
package unnamed;

import android.view.View;

/** A font tile: its typeface becomes the sticker's font and styles the preview. */
public class FontClickListener implements View.OnClickListener {
    public final FontPickerFragment.FontAdapter adapter;
    public final FontPickerFragment.FontViewHolder holder;

    public FontClickListener(FontPickerFragment.FontAdapter adapter, FontPickerFragment.FontViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The typeface is read from the holder at click time, so a recycled holder applies
        // whatever it was last bound with.
        adapter.fragment.typeface = holder.typeface;
        adapter.fragment.previewText.setTypeface(holder.typeface);
    }
}
