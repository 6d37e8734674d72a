// Stand-in for a media library's parser exception (not served).
package unnamed;

import java.io.IOException;

public class ParsingException extends IOException {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
