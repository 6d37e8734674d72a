// Stand-in for an ad library's fingerprint source (not served): only its type is used.
package unnamed;

public interface FingerprintSource {
}
