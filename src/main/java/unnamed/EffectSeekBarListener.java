/*
 * Feeds seek bar progress into the activity's current filter intensity when there is one, and
 * re-renders the GPU image view on every change, whether from the user or from code. The start and
 * stop tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoMixerActivity activity;

    public EffectSeekBarListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.filterIntensity != null) activity.filterIntensity.adjust(progress);
        activity.gpuImageView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
