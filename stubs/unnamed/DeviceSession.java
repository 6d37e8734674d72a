// Stand-in for an ad library's device session (not served): holds fingerprint records by key.
package unnamed;

import java.util.HashMap;

public class DeviceSession {
    public boolean needsRefresh;
    public String key;
    public final Records records = new Records();

    public void refresh() {
        needsRefresh = false;
    }

    public static class Records {
        public final HashMap<String, FingerprintRecord> byKey = new HashMap<>();

        public FingerprintRecord find(String key) {
            return byKey.get(key);
        }
    }
}
