package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class EffectButtonListener6 implements View.OnClickListener {
    public final MainActivity activity;

    public EffectButtonListener6(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.POSTERIZE));
        activity.gpuImageView.requestRender();
    }
}
