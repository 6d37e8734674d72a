// Stand-in for a media library's NAL unit constants (not served).
package unnamed;

public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};
}
