// Stand-in for an ad library's JSON response holder (not served).
package unnamed;

import android.util.JsonReader;

public class JsonResponseReader {
    public final JsonReader reader;
    public String requestJson;

    public JsonResponseReader(JsonReader reader) {
        this.reader = reader;
    }
}
