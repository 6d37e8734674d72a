// Stand-in for an ad library's future (not served).
package unnamed;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
}
