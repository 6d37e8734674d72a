/*
 * Puts its permissions list into the Bundle passed to writeToBundle under the key
 * android_permissions; o must be a Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleWriter implements BundleWriter {
    public final ArrayList permissions;

    public PermissionsBundleWriter(ArrayList permissions) {
        this.permissions = permissions;
    }

    @Override
    public final void writeToBundle(Object o) {
        Bundle bundle = (Bundle) o;
        bundle.putStringArrayList("android_permissions", this.permissions);
    }
}
