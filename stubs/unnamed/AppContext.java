// Stand-in for an ad library's app-wide state (not served); only the orphan first-commit files
// FingerprintBundleCallable and JsonResponseConverter use it.
package unnamed;

import android.os.Bundle;
import org.json.JSONException;
import org.json.JSONObject;

public class AppContext {
    public static final AppContext instance = new AppContext();
    public final Tracker tracker = new Tracker();
    public final State state = new State();
    public final BundleSerializer bundleSerializer = new BundleSerializer();

    public static class State {
        private final Store store = new Store();

        public Store getStore() {
            return store;
        }
    }

    public static class Store {
        public DeviceSession session;
        public String fingerprint;
        public String verticalHash;
        public boolean fingerprintLocked;
        public boolean verticalLocked;

        public DeviceSession getSession() {
            return session;
        }

        public boolean isFingerprintLocked() {
            return fingerprintLocked;
        }

        public boolean isVerticalLocked() {
            return verticalLocked;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public String getVerticalHash() {
            return verticalHash;
        }

        public void setVerticalHash(String verticalHash) {
            this.verticalHash = verticalHash;
        }
    }

    public static class BundleSerializer {
        public JSONObject toJson(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) json.put(key, JSONObject.wrap(bundle.get(key)));
            return json;
        }
    }
}
