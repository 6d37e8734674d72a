package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class EffectButtonListener14 implements View.OnClickListener {
    public final MainActivity activity;

    public EffectButtonListener14(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.LOOKUP_AMATORKA));
        activity.gpuImageView.requestRender();
    }
}
