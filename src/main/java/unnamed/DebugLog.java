/*
 * Small logging helpers: log joins label, first, separator and second into one info line under the
 * given tag.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {

    public static void log(String label, float first, String separator, float second, String tag) {
        Log.i(tag, label + first + separator + second);
    }

    public static StringBuilder message(String start) {
        return new StringBuilder(start);
    }
}
