/*
 * Tells the owner's ad view it was dismissed. Then, only if that view has an overlay, it removes
 * the overlay's content view from its container and closes the overlay.
 */
package unnamed;

public final class OverlayDismissRunnable implements Runnable {
    public final AdOverlayController owner;

    public OverlayDismissRunnable(AdOverlayController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdOverlayController controller = owner;
        controller.adView.onDismiss();

        AdOverlay adOverlayLayout = controller.adView.getAdOverlay();
        if (adOverlayLayout != null) {
            adOverlayLayout.container.removeView(adOverlayLayout.contentView);
            adOverlayLayout.close(true);
        }
    }
}
