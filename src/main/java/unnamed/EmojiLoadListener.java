/*
 * Adds nothing to its parent; both Picasso outcomes hide the row's spinner the same way.
 */
package unnamed;

/** The same spinner callback as CoupleLoadListener. */
public class EmojiLoadListener extends CoupleLoadListener {
    public EmojiLoadListener(SymbolFragment.SymbolAdapter adapter, SymbolFragment.SymbolViewHolder holder) {
        super(adapter, holder);
    }
}
