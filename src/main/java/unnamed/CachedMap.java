/*
 * Keeps a mutable cache map and hands out a read-only copy of it, built on the first getMap call
 * and reused afterwards.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CachedMap {

    public final Map<String, String> cache = new HashMap<>();

    public Map<String, String> unmodifiable;

    public final synchronized Map<String, String> getMap() {
        if (this.unmodifiable == null) {
            // Copies cache, so entries added after this snapshot stay hidden until unmodifiable is
            // set back to null.
            this.unmodifiable = Collections.unmodifiableMap(new HashMap<>(this.cache));
        }

        return this.unmodifiable;
    }
}
