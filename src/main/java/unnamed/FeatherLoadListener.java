/*
 * Only a separate type: success and error both hide the row's spinner, exactly as the parent does.
 */
package unnamed;

/** The same spinner callback as CoupleLoadListener. */
public class FeatherLoadListener extends CoupleLoadListener {
    public FeatherLoadListener(SymbolFragment.SymbolAdapter adapter, SymbolFragment.SymbolViewHolder holder) {
        super(adapter, holder);
    }
}
