// Stand-in for an ad library's bundle writer (not served).
package unnamed;

public interface BundleWriter {
    void writeToBundle(Object bundle);
}
