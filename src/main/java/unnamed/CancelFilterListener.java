/*
 * On click, gets this activity's filter dialog through MainActivity.getFilterDialog and dismisses
 * it, without applying anything.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class CancelFilterListener implements View.OnClickListener {
    public final MainActivity activity;

    public CancelFilterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.getFilterDialog(activity).dismiss();
    }
}
