/*
 * Robolectric tests of the album grid and the single-picture viewer. Pictures are written with
 * Waits.saved, MyAlbumActivity is started and waited on until its progress dialog closes, and the
 * intent recorded after a tile tap is replayed to build MyAlbumViewImageActivity. Static fields on
 * the activities and ResourceCatalog outlive a test, so the ones that steer the album are reset
 * before each test.
 */
package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronix.multiplephotomixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceCatalog;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
    /**
     * Files written by this test, in writing order; the index given to viewerAt refers to this
     * list, not to the album's own order.
     */
    List<File> files = new ArrayList<>();
    /**
     * Kept so that a test can drive the viewer's lifecycle further, for example destroy it and
     * check that its receiver was unregistered.
     */
    ActivityController<MyAlbumViewImageActivity> viewerController;

    @Before
    public void reset() {
        // Both static fields carry over from an earlier test; starting each test from false and 0
        // keeps the results independent of run order.
        MyAlbumViewImageActivity.albumChanged = false;
        ResourceCatalog.selectedAlbumPosition = 0;
    }

    MyAlbumActivity album() throws InterruptedException {
        MyAlbumActivity activity = Robolectric.setupActivity(MyAlbumActivity.class);
        // The album finishes loading asynchronously behind ResourceCatalog.progressDialog, so
        // imagePaths and the grid are only complete once the dialog has closed.
        Waits.until(() -> !ResourceCatalog.progressDialog.isShowing());
        return activity;
    }

    /** The album as the app shows it, then a tap on the tile of the given picture. */
    MyAlbumViewImageActivity viewerAt(int index) throws Exception {
        // The three pictures are 200, 201 and 202 pixels wide and 100 high, so the width of a
        // decoded picture tells which one the viewer shares.
        for (int i = 0; i < 3; i++) {
            files.add(Waits.saved("p" + i + ".png", 200 + i, 100));
        }
        MyAlbumActivity album = album();
        // The album may list pictures in another order than they were written, so the tile
        // position is looked up by absolute path.
        int position = MyAlbumActivity.imagePaths.indexOf(files.get(index).getAbsolutePath());
        Waits.tile(album.findViewById(R.id.my_album_recyclerview6), position).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(MyAlbumViewImageActivity.class.getName(), open.getComponent().getClassName());
        // The tap only records the started intent; the viewer is built from that same intent, as
        // the system would launch it, so it sees the extras the album put there.
        viewerController = Robolectric.buildActivity(MyAlbumViewImageActivity.class, open).setup();
        Waits.idle();
        return viewerController.get();
    }

    @Test
    public void albumListsFolderAsGridAndItsButtons() throws Exception {
        files.add(Waits.saved("a.png", 300, 200));
        files.add(Waits.saved("b.png", 300, 200));
        MyAlbumActivity activity = album();
        RecyclerView grid = activity.findViewById(R.id.my_album_recyclerview6);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(MyAlbumActivity.imagePaths.contains(files.get(1).getAbsolutePath()));

        // Waits.tap finds the buttons by their label. More opens the developer's store page and
        // Back starts MainActivity; both are read back from the recorded intents.
        Waits.tap(activity, "More");
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"),
                shadowOf(activity).getNextStartedActivity().getData());
        Waits.tap(activity, "Back");
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFolderHidesList() throws Exception {
        RecyclerView grid = album().findViewById(R.id.my_album_recyclerview6);
        // With no pictures the grid is hidden rather than shown empty, and imagePaths stays empty.
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(MyAlbumActivity.imagePaths.isEmpty());
    }

    @Test
    public void viewerStartsAtTappedPictureAndSharesIt() throws Exception {
        MyAlbumViewImageActivity viewer = viewerAt(2);
        // The pager holds all three album pictures, not only the tapped one, and opens on the
        // tapped picture's position in imagePaths.
        assertEquals(3, viewer.pager.getAdapter().getCount());
        String tapped = files.get(2).getAbsolutePath();
        assertEquals(tapped, MyAlbumActivity.imagePaths.get(viewer.pager.getCurrentItem()));

        // The share-to-app button first checks whether its app is installed and only toasts when
        // it is not; Rate checks the network first, and the test environment reports no
        // connection.
        Waits.tap(viewer, "Twitter");
        assertEquals("Twitter have not been installed", ShadowToast.getTextOfLatestToast());
        Waits.tap(viewer, "Rate");
        assertEquals("You don't have Internet connection", ShadowToast.getTextOfLatestToast());
        Waits.tap(viewer, "Share");
        // Share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT
        // extra.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // the stream opens, as the chosen app would open it, to the tapped picture (202x100)
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A width of 202 means the stream is the third picture written, the one that was tapped.
        assertEquals(202, BitmapFactory.decodeStream(viewer.getContentResolver().openInputStream(stream)).getWidth());
        Waits.tap(viewer, "Back");
        assertEquals(MyAlbumActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        // Back both starts the album and finishes the viewer.
        assertTrue(viewer.isFinishing());
        viewerController.destroy();
        // After destroy, no receiver registered with the application is the viewer's
        // networkReceiver, so the viewer unregisters it on the way out.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(registered -> registered.broadcastReceiver == viewer.networkReceiver));
    }

    @Test
    public void deleteAsksAndYesDeletesAndReturnsToAlbum() throws Exception {
        MyAlbumViewImageActivity viewer = viewerAt(1);
        File tapped = files.get(1);

        Waits.tap(viewer, "Delete");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete...", shadowOf(confirm).getTitle().toString());
        // The negative button leaves both the file and the viewer as they were.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Waits.idle();
        assertTrue(tapped.exists());
        assertFalse(viewer.isFinishing());

        Waits.tap(viewer, "Delete");
        // Yes deletes only the shown picture, then finishes the viewer and starts the album again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.idle();
        assertFalse(tapped.exists());
        assertTrue(files.get(0).exists());
        assertTrue(viewer.isFinishing());
        assertEquals(MyAlbumActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());

        // Reopening the album rescans the folder: two paths remain and the deleted one is no
        // longer among them.
        album();
        assertEquals(2, MyAlbumActivity.imagePaths.size());
        assertFalse(MyAlbumActivity.imagePaths.contains(tapped.getAbsolutePath()));
    }
}
