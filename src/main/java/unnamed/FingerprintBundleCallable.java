/*
 * Builds a FingerprintResult whose Bundle carries the current fingerprint and vertical hash, but
 * only when a DeviceSession exists and at least one of the two values is unlocked in the store.
 * The session is refreshed first if it is flagged, and then its record for the session key is
 * looked up. A record's values take priority and are written back into the store; without a
 * record, the store's saved values are used. The result wraps a null Bundle when there is no
 * session, when both values are locked, or when nothing was added.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class FingerprintBundleCallable implements Callable {
    public final FingerprintSource fingerprintSource;

    public FingerprintBundleCallable(FingerprintSource fingerprintSource) {
        this.fingerprintSource = fingerprintSource;
    }

    @Override
    public final Object call() {
        String fingerprint = null;
        String previousFingerprint = null;
        String verticalHash = null;
        Tracker tracker = AppContext.instance.tracker;
        DeviceSession session = AppContext.instance.state.getStore().getSession();
        Bundle bundle = null;
        // Work is skipped when there is no session or when both the fingerprint and the vertical
        // hash are locked, and the result then holds null.
        if (session != null && (!AppContext.instance.state.getStore().isFingerprintLocked() || !AppContext.instance.state.getStore().isVerticalLocked())) {
            if (session.needsRefresh) {
                session.refresh();
            }
            FingerprintRecord record = session.records.find(session.key);
            if (record != null) {
                previousFingerprint = record.previousFingerprint;
                fingerprint = record.fingerprint;
                verticalHash = record.verticalHash;
                // Only non-null record values overwrite the store, so a record missing one value
                // keeps the store's older copy of it.
                if (fingerprint != null) AppContext.instance.state.getStore().setFingerprint(fingerprint);
                if (verticalHash != null) AppContext.instance.state.getStore().setVerticalHash(verticalHash);
            } else {
                fingerprint = AppContext.instance.state.getStore().getFingerprint();
                verticalHash = AppContext.instance.state.getStore().getVerticalHash();
            }
            bundle = new Bundle(1);
            if (!AppContext.instance.state.getStore().isVerticalLocked()) {
                // When the vertical hash is unlocked the key is always written, using the marker
                // "no_hash" if the hash is null or empty, so the bundle cannot be empty in that
                // case.
                if (verticalHash != null && !TextUtils.isEmpty(verticalHash)) bundle.putString("v_fp_vertical", verticalHash);
                else bundle.putString("v_fp_vertical", "no_hash");
            }
            if (fingerprint != null && !AppContext.instance.state.getStore().isFingerprintLocked()) {
                bundle.putString("fingerprint", fingerprint);
                // v_fp is added only when the fingerprint changed; if previousFingerprint is null,
                // equals returns false and null is stored under v_fp.
                if (!fingerprint.equals(previousFingerprint)) bundle.putString("v_fp", previousFingerprint);
            }
            // An empty bundle is possible only when the vertical hash is locked and the
            // fingerprint is null; it is turned into null so callers see no data.
            if (bundle.isEmpty()) {
                bundle = null;
            }
        }
        return new FingerprintResult(bundle);
    }
}
