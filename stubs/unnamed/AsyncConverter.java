// Stand-in for an ad library's asynchronous converter (not served).
package unnamed;

import java.io.IOException;

public interface AsyncConverter {
    PendingResult convert(Object value) throws IOException;
}
