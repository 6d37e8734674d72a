/*
 * Deprecated base item whose subclasses supply a title; Marker is an empty nested interface.
 */
package unnamed;

@Deprecated
public abstract class TitledItem extends BaseItem {
    public interface Marker {
    }

    public abstract CharSequence getTitle();
}
