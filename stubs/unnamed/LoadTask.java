// Stand-in for an image loader's queued load (not served): NetworkAwarePool
// orders these by priority, then by sequence.
package unnamed;

import com.squareup.picasso.Picasso;

public abstract class LoadTask implements Runnable {
    public int sequence;

    public abstract Picasso.Priority getPriority();
}
