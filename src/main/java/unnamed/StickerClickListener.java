/*
 * Bound to one tile of the symbol panel, it reads the panel's state (connected, category, the
 * resource and URL arrays) only at click time. A tab switch or a network change between binding
 * and clicking therefore changes what the click adds.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.evronix.multiplephotomixer.activity.EditActivity;

/**
 * A symbol tile: a bundled sticker is added at once and the panel closes; an online one is
 * downloaded by ImageLoadTask, which adds it and closes the panel.
 */
public class StickerClickListener implements View.OnClickListener {
    public final SymbolFragment.SymbolAdapter adapter;
    public final SymbolFragment.SymbolViewHolder holder;

    public StickerClickListener(SymbolFragment.SymbolAdapter adapter, SymbolFragment.SymbolViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SymbolFragment fragment = adapter.fragment;
        // The holder's current adapter position indexes both stickerResources and the chosen URL
        // array, so the tile order must match the order of those arrays.
        int position = holder.getAdapterPosition();
        // Offline every category takes the bundled resources; category 83 takes them even when
        // connected.
        if (!fragment.connected || fragment.category == 83) {
            EditActivity.stickerView.addSticker(new StickerDrawable(ContextCompat.getDrawable(adapter.context, fragment.stickerResources[position])));
            FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            // The fragment container goes back to unclickable, the state the tests expect once a
            // panel is closed; opening the Text or Sticker panel makes it clickable.
            EditActivity.fragmentLayout.setClickable(false);
        } else {
            // The category value picks the URL array: 68 couple, 134 heart, 40 emoji, any other
            // value feather. The download runs asynchronously, so nothing changes until the task
            // finishes.
            String[] urls = fragment.category == 68 ? fragment.coupleUrls : fragment.category == 134 ? fragment.heartUrls
                    : fragment.category == 40 ? fragment.emojiUrls : fragment.featherUrls;
            fragment.new ImageLoadTask().execute(urls[position]);
        }
    }
}
