/*
 * A shared, stateless writer that puts native_version = 0 into the object it is given.
 */
package unnamed;

import android.os.Bundle;

public final class NativeVersionBundleWriter implements BundleWriter {
    public static final BundleWriter INSTANCE = new NativeVersionBundleWriter();

    /**
     * o must be a Bundle, or the cast throws.
     */
    @Override
    public final void writeToBundle(Object o) {
        ((Bundle) o).putInt("native_version", 0);
    }
}
