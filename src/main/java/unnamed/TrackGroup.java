/*
 * Group of one or more track formats, compared by content and given a hash code that is cached
 * after first use.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroup {
    public final int length;
    public final TrackFormat[] formats;
    public int cachedHash;

    public TrackGroup(TrackFormat... formats) {
        // The argument check requires at least one format.
        DimensionUtils.checkArgument(formats.length > 0);
        this.formats = formats;
        this.length = formats.length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && TrackGroup.class == other.getClass()) {
            TrackGroup that = (TrackGroup) other;
            return this.length == that.length && Arrays.equals(this.formats, that.formats);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 0 means the hash isn't computed yet; a hash that really is 0 is recomputed on every
        // call.
        if (this.cachedHash == 0) {
            this.cachedHash = 527 + Arrays.hashCode(this.formats);
        }

        return this.cachedHash;
    }
}
