/*
 * Slider handler on the main screen that passes each progress value to the current filter's
 * adjuster and then redraws.
 */
package unnamed;

import android.widget.SeekBar;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class IntensityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public IntensityChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without an adjuster, only the redraw happens, and progress changes made in code act the
        // same as drags.
        if (activity.filterAdjuster != null) activity.filterAdjuster.adjust(progress);
        activity.gpuImageView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
