// Stand-in for an ad library's stored fingerprint record (not served).
package unnamed;

public class FingerprintRecord {
    public String fingerprint;
    public String previousFingerprint;
    public String verticalHash;
}
