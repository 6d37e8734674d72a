// Stand-in for an ad library's event tracker (not served): only its type is used.
package unnamed;

public class Tracker {
}
