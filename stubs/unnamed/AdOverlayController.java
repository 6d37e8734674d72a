// Stand-in for an ad library's overlay controller (not served).
package unnamed;

public class AdOverlayController {
    public Host adView;

    public interface Host {
        void onDismiss();

        AdOverlay getAdOverlay();
    }
}
