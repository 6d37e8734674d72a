/*
 * Wraps a response body stream in a JSON reader and returns it as an already-completed result,
 * with the request's extras attached as a JSON string.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class JsonResponseConverter implements AsyncConverter {

    public final RequestParams source;

    public JsonResponseConverter(RequestParams source) {
        this.source = source;
    }

    @Override
    public final PendingResult convert(Object value) throws IOException {
        // value must be an InputStream, or the cast throws ClassCastException.
        JsonResponseReader response = new JsonResponseReader(new JsonReader(new InputStreamReader((InputStream) value)));
        Bundle bundle = this.source.extras;

        try {
            response.requestJson = AppContext.instance.bundleSerializer.toJson(bundle).toString();
        } catch (JSONException e) {
            response.requestJson = "{}";
        }

        return DimensionUtils.immediateFuture(response);
    }
}
