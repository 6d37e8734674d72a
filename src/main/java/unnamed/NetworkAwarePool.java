package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.squareup.picasso.Picasso;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A {@link java.util.concurrent.ThreadPoolExecutor} that dynamically changes the number of threads used to execute
 * submitted tasks. The number of threads is based on the type of network that is currently connected
 * (wifi/mobile). If no network is connected it is equivalent to a fixed thread pool with size
 * {@link #MIN_POOL_SIZE}.
 */
public class NetworkAwarePool extends ThreadPoolExecutor {
    private static final int MIN_POOL_SIZE = 3;
    private static final int WIFI_POOL_SIZE = MIN_POOL_SIZE + 1;
    private static final int MOBILE_POOL_SIZE = MIN_POOL_SIZE;

    /**
     * The PriorityBlockingQueue is unbounded, so threads beyond the core size are never started.
     * Queued tasks must be Comparable, which is why submit wraps them.
     */
    public NetworkAwarePool() {
        // Creates a fixed thread pool with a min size of MIN_POOL_SIZE
        super(MIN_POOL_SIZE, MIN_POOL_SIZE, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(),
                new LoaderUtils.WorkerThreadFactory());
    }

    /**
     * Updates the size of the thread pool based on the network information.
     *
     * @param networkInfo the network information used to get the network type
     */
    public void updatePoolSize(NetworkInfo networkInfo) {
        // Core and maximum are always set to the same value, so the pool stays fixed-size at every
        // network state.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            // Set to minimum pool sized
            setCorePoolSize(MIN_POOL_SIZE);
            setMaximumPoolSize(MIN_POOL_SIZE);
        } else {
            int type = networkInfo.getType();
            switch (type) {
                case ConnectivityManager.TYPE_ETHERNET:
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_WIMAX:
                    // Ethernet, wifi and WiMAX get 4 threads, one more than the minimum.
                    setCorePoolSize(WIFI_POOL_SIZE);
                    setMaximumPoolSize(WIFI_POOL_SIZE);
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    updatePoolSizeForMobileNetwork(networkInfo);
                    break;
                default:
                    // Default to min pool size if it is some other type
                    setCorePoolSize(MIN_POOL_SIZE);
                    setMaximumPoolSize(MIN_POOL_SIZE);
                    break;
            }
        }
    }

    /**
     * Updates the pool size based on the mobile network subtype.
     *
     * @param networkInfo the network information used to get the mobile subtype
     */
    private void updatePoolSizeForMobileNetwork(NetworkInfo networkInfo) {
        // Slower mobile links get fewer threads: GPRS and EDGE get 1; UMTS, CDMA and EVDO get 2;
        // LTE, eHRPD and HSPA+ get 3. Unknown subtypes also get 3.
        int networkSubType = networkInfo.getSubtype();
        switch (networkSubType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                setCorePoolSize(1);
                setMaximumPoolSize(1);
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                setCorePoolSize(2);
                setMaximumPoolSize(2);
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                setCorePoolSize(3);
                setMaximumPoolSize(3);
                break;
            default:
                setCorePoolSize(MOBILE_POOL_SIZE);
                setMaximumPoolSize(MOBILE_POOL_SIZE);
        }
    }

    @Override
    public Future<?> submit(Runnable task) {
        // Only LoadTask instances may be submitted; any other Runnable fails the cast. The wrapper
        // makes queued tasks comparable by priority.
        PriorityFutureTask futureTask = new PriorityFutureTask((LoadTask) task);
        execute(futureTask);
        return futureTask;
    }

    /**
     * A wrapper class used to compare tasks based on priority and FIFO ordering.
     */
    public static final class PriorityFutureTask extends FutureTask<LoadTask> implements Comparable {
        public final LoadTask task;

        public PriorityFutureTask(LoadTask task) {
            super(task, null);
            this.task = task;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int compareTo(Object other) {
            PriorityFutureTask otherTask = (PriorityFutureTask) other;
            Picasso.Priority p1 = task.getPriority();
            Picasso.Priority p2 = otherTask.task.getPriority();
            // The higher priority ordinal sorts first. For ordinals 2 and 0 this returns 0 - 2 =
            // -2, so the ordinal-2 task is taken first. Equal priorities run lowest sequence
            // first.
            return (p1 == p2 ? task.sequence - otherTask.task.sequence : p2.ordinal() - p1.ordinal());
        }
    }
}
