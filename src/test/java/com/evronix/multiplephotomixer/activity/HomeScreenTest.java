/*
 * Robolectric tests of the home screen, MainActivity, built fresh in each test through home() and
 * checked through its views, its dialogs and the intents it starts. Before every test, grant()
 * grants the storage permission and clears the static ResourceCatalog.rateDialogPending flag, so
 * one test cannot leave the rate dialog armed for the next. The rate, exit and album buttons are
 * clicked directly, and assertOpens reads the resulting start. Each read removes that intent from
 * the queue, so every check must follow the click that caused it.
 */
package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronix.multiplephotomixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppListAdapter;
import unnamed.ResourceCatalog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The page that every rate button must open with ACTION_VIEW; assertOpens compares it with the
     * started intent's data string.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer";

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The flag is static and survives between tests, so it is reset here rather than trusting
        // the previous test to finish cleanly.
        ResourceCatalog.rateDialogPending = false;
    }

    MainActivity home() {
        // setupActivity drives create, start, resume and visible; the idle that follows runs
        // whatever startup posted to the main looper before any assertion looks at the screen.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Waits.idle();
        return activity;
    }

    static void assertOpens(android.app.Activity activity, String uri) {
        // getNextStartedActivity removes the intent it returns, so a second assertOpens needs a
        // second start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getDataString());
    }

    @Test
    public void homeOpensWithViewsAppListAndEmptyAdSlot() {
        MainActivity activity = home();
        assertNotNull(ResourceCatalog.fontTypeface);
        // The very same Typeface instance, not an equal one, must be set on the titles.
        assertSame(ResourceCatalog.fontTypeface, ((TextView) activity.findViewById(R.id.main_start_text1)).getTypeface());
        assertSame(ResourceCatalog.fontTypeface, activity.myAlbumText.getTypeface());
        RecyclerView apps = activity.findViewById(R.id.main_apprecyclerview1);
        assertTrue(apps.getAdapter() instanceof AppListAdapter);
        // The app list is laid out as a grid of three columns.
        assertEquals(3, ((GridLayoutManager) apps.getLayoutManager()).getSpanCount());
        // The ad slot has no child views after startup.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertNull("no rate dialog unless armed", ShadowDialog.getLatestDialog());
    }

    @Test
    public void armedRateDialogShowsOnceAndItsButtonsWork() {
        // Armed before the activity is built, because the dialog is decided during startup.
        ResourceCatalog.rateDialogPending = true;
        MainActivity activity = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog clears the flag, which is why the next home() below shows nothing.
        assertFalse(ResourceCatalog.rateDialogPending);
        dialog.findViewById(R.id.rate_dialog_rate).performClick();
        assertOpens(activity, STORE);
        assertFalse(dialog.isShowing());

        // Forgets earlier dialogs so that getLatestDialog can only return one shown by the next
        // activity.
        ShadowDialog.reset();
        home();
        assertNull("shown once", ShadowDialog.getLatestDialog());

        // Later and no each dismiss the dialog without starting anything; the flag is re-armed on
        // every pass because each showing clears it.
        for (int button : new int[] {R.id.rate_dailog_later, R.id.rate_dialog_no}) {
            ResourceCatalog.rateDialogPending = true;
            activity = home();
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void myAlbumAndRateButtons() {
        MainActivity activity = home();
        activity.findViewById(R.id.main_my_album_text1).performClick();
        assertEquals(MyAlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.main_rate_text1).performClick();
        assertOpens(activity, STORE);
    }

    @Test
    public void cropAndHomeMenuItemsDoNothing() {
        // crops run in their own screen, so there is no crop fragment to act on
        MainActivity activity = home();
        // Both menu items are clicked and the looper drained; the screen must neither finish nor
        // start another activity.
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Waits.idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsExitDialogWithRateYesNo() {
        MainActivity activity = home();
        // Back opens the exit dialog instead of leaving; its rate button opens the store page and
        // dismisses the dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_dialog_rate).performClick();
        assertOpens(activity, STORE);
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Yes sends the user to the launcher with a MAIN/HOME intent, and the activity is not
        // finished by it.
        dialog.findViewById(R.id.exit_dialog_yes).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        // No only dismisses the dialog.
        dialog.findViewById(R.id.exit_dialog_no).performClick();
        assertFalse(dialog.isShowing());
    }
}
