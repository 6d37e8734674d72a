// Stand-in for an image loader's utilities (not served): the worker thread factory.
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class LoaderUtils {
    public static class WorkerThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            // This is a plain thread, whereas Picasso's factory lowers each worker to background
            // priority.
            return new Thread(runnable, "loader-worker");
        }
    }
}
