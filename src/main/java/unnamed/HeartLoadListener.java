/*
 * Subclass that passes its symbol adapter and holder straight to CoupleLoadListener.
 */
package unnamed;

/** The same spinner callback as CoupleLoadListener. */
public class HeartLoadListener extends CoupleLoadListener {
    public HeartLoadListener(SymbolFragment.SymbolAdapter adapter, SymbolFragment.SymbolViewHolder holder) {
        super(adapter, holder);
    }
}
