package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronix.multiplephotomixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceCatalog;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
    List<File> files = new ArrayList<>();

    @Before
    public void reset() {
        MyAlbumViewImageActivity.adShown = false;
        ResourceCatalog.selectedFrame = 0;
    }

    MyAlbumActivity album() throws InterruptedException {
        MyAlbumActivity activity = Robolectric.setupActivity(MyAlbumActivity.class);
        Waits.until(() -> !ResourceCatalog.progressDialog.isShowing());
        return activity;
    }

    /** The album as the app shows it, then a tap on the tile of the given picture. */
    MyAlbumViewImageActivity viewerAt(int index) throws Exception {
        for (int i = 0; i < 3; i++) {
            files.add(FinalScreenTest.picture("p" + i + ".png", 200 + i, 100));
        }
        MyAlbumActivity album = album();
        RecyclerView grid = album.findViewById(R.id.my_album_recyclerview6);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        int position = MyAlbumActivity.imagePaths.indexOf(files.get(index).getAbsolutePath());
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frame_image).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(MyAlbumViewImageActivity.class.getName(), open.getComponent().getClassName());
        MyAlbumViewImageActivity viewer = Robolectric.buildActivity(MyAlbumViewImageActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    @Test
    public void albumListsFolderAsGridAndItsButtons() throws Exception {
        files.add(FinalScreenTest.picture("a.png", 300, 200));
        files.add(FinalScreenTest.picture("b.png", 300, 200));
        MyAlbumActivity activity = album();
        RecyclerView grid = activity.findViewById(R.id.my_album_recyclerview6);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(MyAlbumActivity.imagePaths.contains(files.get(1).getAbsolutePath()));

        activity.MyAlbumMore6(null);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"),
                shadowOf(activity).getNextStartedActivity().getData());
        activity.MyAlbumBack6(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFolderHidesList() throws Exception {
        RecyclerView grid = album().findViewById(R.id.my_album_recyclerview6);
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(MyAlbumActivity.imagePaths.isEmpty());
    }

    @Test
    public void viewerStartsAtTappedPictureAndSharesIt() throws Exception {
        MyAlbumViewImageActivity viewer = viewerAt(2);
        assertEquals(3, viewer.pager.getAdapter().getCount());
        String tapped = files.get(2).getAbsolutePath();
        assertEquals(tapped, MyAlbumActivity.imagePaths.get(viewer.pager.getCurrentItem()));

        viewer.ViewImageTwitter7(null);
        assertEquals("Twitter have not been installed", ShadowToast.getTextOfLatestToast());
        viewer.ViewImageRate7(null);
        assertEquals("You don't have Internet connection", ShadowToast.getTextOfLatestToast());
        viewer.ViewImageShare7(null);
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(tapped), send.getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.ViewImageBack7(null);
        assertEquals(MyAlbumActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAsksAndYesDeletesAndReturnsToAlbum() throws Exception {
        MyAlbumViewImageActivity viewer = viewerAt(1);
        File tapped = files.get(1);

        viewer.ViewImageDelete7(null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete...", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tapped.exists());
        assertFalse(viewer.isFinishing());

        viewer.ViewImageDelete7(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tapped.exists());
        assertTrue(files.get(0).exists());
        assertTrue(viewer.isFinishing());
        assertEquals(MyAlbumActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());

        album();
        assertEquals(2, MyAlbumActivity.imagePaths.size());
        assertFalse(MyAlbumActivity.imagePaths.contains(tapped.getAbsolutePath()));
    }
}
