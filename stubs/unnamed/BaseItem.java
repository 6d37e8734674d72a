// Stand-in for a UI library's item base class (not served): only its type is used.
package unnamed;

public abstract class BaseItem {
}
