package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class EffectButtonListener3 implements View.OnClickListener {
    public final MainActivity activity;

    public EffectButtonListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.PIXELATION));
        activity.gpuImageView.requestRender();
    }
}
