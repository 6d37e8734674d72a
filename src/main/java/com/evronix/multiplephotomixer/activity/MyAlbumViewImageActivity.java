/*
 * Shows the album's saved images as swipeable pages and lets the user delete, share or rate the
 * app from the current page. onCreate decodes every path in MyAlbumActivity.imagePaths into a
 * downsampled bitmap, wraps each one in an ImageView and hands the list to ImagePagerAdapter, so
 * page index i maps to imagePaths.get(i); the delete and share handlers rely on that by reading
 * pager.getCurrentItem(). A nested receiver keeps isConnected current from connectivity
 * broadcasts, and the rate handler reads that flag. The receiver is registered in onCreate and
 * unregistered in onDestroy, and both back and delete leave by starting MyAlbumActivity and
 * finishing this screen.
 */
package com.evronix.multiplephotomixer.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.evronix.multiplephotomixer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AdRequest;
import android.app.AlertDialog;
import unnamed.ResourceCatalog;
import androidx.fragment.app.FragmentActivity;
import unnamed.ImagePagerAdapter;

public class MyAlbumViewImageActivity extends FragmentActivity {
    /**
     * One view per entry of MyAlbumActivity.imagePaths, added in the same order, so positions here
     * match positions in the path list.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    public NetworkStateReceiver networkReceiver;
    /**
     * Scratch slot for the decode loop in onCreate: it holds the bitmap decoded for the current
     * file, or null when reading that file threw IOException.
     */
    public Bitmap bitmap;
    public static boolean albumChanged = false;

    public AlertDialog.Builder dialogBuilder;
    public AdHelper adHelper;
    public ViewPager pager;
    public AdView adView;

    /**
     * Leaves the same way as the system back key, through onBackPressed, which reopens the album
     * list.
     */
    public void ViewImageBack7(View view)
    {
        onBackPressed();
    }
    /**
     * Builds and shows a confirmation dialog; only the YES button touches the file system, and the
     * catch clauses only print a trace if building or showing the dialog throws.
     */
    @SuppressLint({"ResourceType"})
    public void ViewImageDelete7(View view)
    {
        try
        {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Confirm Delete...");
            dialogBuilder.setMessage("Are you sure you want to delete this file permanently?");
            dialogBuilder.setIcon(R.drawable.delete_black);
            dialogBuilder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // The current page index doubles as the index into imagePaths, which holds
                    // because onCreate built the pages in path order.
                    new File(MyAlbumActivity.imagePaths.get(pager.getCurrentItem())).delete();
                    // Asks the media scanner to rescan that same path so the media store can catch
                    // up with the removal.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(MyAlbumActivity.imagePaths.get(pager.getCurrentItem())))));
                    // Reopens the album list and finishes here instead of removing the page from
                    // this pager, whose views still include the deleted image.
                    startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
                    finish();
                }
            });
            dialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogBuilder.create().show();
        }
        catch (IllegalArgumentException illegalArgumentException)
        {
            illegalArgumentException.printStackTrace();
        }
        catch (Resources.NotFoundException notFoundException)
        {
            notFoundException.printStackTrace();
        }
        catch (InflateException inflateException)
        {
            inflateException.printStackTrace();
        }
        catch (NullPointerException nullPointerException)
        {
            nullPointerException.printStackTrace();
        }
        catch (OutOfMemoryError outOfMemoryError)
        {
            outOfMemoryError.printStackTrace();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
    /**
     * Shares the current image to one specific app package. getPackageInfo serves as the install
     * check: for a missing package it throws NameNotFoundException, which becomes a toast, and
     * nothing is launched.
     */
    public void ViewImageFacebook7(View view)
    {
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
            intent.setPackage("com.facebook.katana");
            // The inner catches keep a failed path lookup from aborting the share; the intent then
            // goes out with only the text extra.
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(MyAlbumActivity.imagePaths.get(pager.getCurrentItem()))));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Multiple Photo Mixer").append(" Create By : ").append("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer").toString());
            // Because setPackage was called, the chooser is narrowed to that one app.
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (PackageManager.NameNotFoundException e4) {
            Toast.makeText(getApplicationContext(), "FaceBook have not been installed", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * isConnected starts false and only changes when NetworkStateReceiver gets a broadcast, so
     * this check is only as fresh as the last connectivity event. ActivityNotFoundException is
     * raised when no installed app can handle the view intent.
     */
    public void ViewImageRate7(View view)
    {
        if (isConnected) {
            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "App Not Found", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "You don't have Internet connection", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same intent as the app-specific handlers but with no package set and no install check, so
     * the chooser lists every app that accepts an image send.
     */
    public void ViewImageShare7(View view) {
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(MyAlbumActivity.imagePaths.get(pager.getCurrentItem()))));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Multiple Photo Mixer").append(" Create By : ").append("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer").toString());
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Resources.NotFoundException e4) {
            e4.printStackTrace();
        }
    }
    /**
     * Same flow as ViewImageFacebook7; only the target package and the not-installed message
     * differ.
     */
    public void ViewImageTwitter7(View view) {
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            getPackageManager().getPackageInfo("com.twitter.android", PackageManager.GET_META_DATA);
            intent.setPackage("com.twitter.android");
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(MyAlbumActivity.imagePaths.get(pager.getCurrentItem()))));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Multiple Photo Mixer").append(" Create By : ").append("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer").toString());
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (PackageManager.NameNotFoundException e4) {
            Toast.makeText(getApplicationContext(), "Twitter have not been installed", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as ViewImageFacebook7; only the target package and the not-installed message
     * differ.
     */
    public void ViewImageWhatsapp7(View view) {
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            intent.setPackage("com.whatsapp");
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(MyAlbumActivity.imagePaths.get(pager.getCurrentItem()))));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Multiple Photo Mixer").append(" Create By : ").append("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer").toString());
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (PackageManager.NameNotFoundException e4) {
            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does not call super, so back never just pops this screen; it always starts a new album list
     * activity and finishes this one.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
        finish();
    }
    /**
     * Reused as the loop variable in onCreate, so after the loop it points at the view for the
     * last path.
     */
    public ImageView img;
    /**
     * Written by NetworkStateReceiver and read by ViewImageRate7; false until a broadcast reports
     * a connected network.
     */
    public boolean isConnected=false;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myalbum_viewimage);


        // The receiver is registered before any button handler can read isConnected and stays
        // registered until onDestroy.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver= new NetworkStateReceiver();
        this.registerReceiver(networkReceiver, filter);
        adHelper = new AdHelper(this);
        adView = findViewById(R.id.adView);
        adHelper.init();
        adView.loadAd(new AdRequest.Builder().build());
        pager = findViewById(R.id.viewimage_viewpager7);
        TextView titleText = findViewById(R.id.viewimage_text7);
        titleText.setTypeface(ResourceCatalog.fontTypeface);

        // Each file is decoded twice: first with inJustDecodeBounds, which reads only its size,
        // then with a power-of-two inSampleSize so large photos load at reduced resolution.
        for (int i = 0; i < MyAlbumActivity.imagePaths.size(); i++) {
            img = new ImageView(this);
            File file = new File(MyAlbumActivity.imagePaths.get(i));
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;

                FileInputStream fs = new FileInputStream(file);
                BitmapFactory.decodeStream(fs, null, o);
                fs.close();

                // halve the sample size until the image would drop below 300px
                int s = 1;
                // Example: a 1200x900 photo gives 600 and 450 at s=1, both at least 300, so s
                // becomes 2; at s=2 the height gives 225, below 300, so it stops and the photo
                // decodes at about 600x450. If the bounds pass cannot decode the file, outWidth
                // and outHeight are -1 and s stays 1.
                while (o.outWidth / s / 2 >= 300 && o.outHeight / s / 2 >= 300) {
                    s *= 2;
                }
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = s;
                fs = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fs, null, o2);
                fs.close();

            } catch (IOException e) {
                bitmap = null;
            }

            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setImageBitmap(bitmap);

            imageViews.add(img);
        }

        pager.setAdapter(new ImagePagerAdapter(imageViews));


        // Opens on the image picked in the album list, read from shared static state in
        // ResourceCatalog.
        pager.setCurrentItem(ResourceCatalog.selectedAlbumPosition);


        // The interstitial belongs to MyAlbumActivity; after 500 ms it is shown only if it exists
        // and has finished loading, otherwise nothing happens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAd interstitialAd = MyAlbumActivity.interstitialAd;
                if(interstitialAd != null && interstitialAd.isAdLoaded()) {
                    MyAlbumActivity.interstitialAd.show();
                }
            }
        }, 500);
    }

    /**
     * Sets isConnected true as soon as any network reports CONNECTED and returns. If the service
     * is null, the array is null, or no network is connected, control falls through to the end and
     * the flag becomes false.
     */
    public class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("CheckNetworkStatus", "Receieved notification about network status");

                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm!=null)
                {
                    NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
                if(allNetworkInfo!=null) {
                    for (int i = 0; i < allNetworkInfo.length; i++) {
                        if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            // Logs only on the change from disconnected to connected; repeated
                            // connected broadcasts leave the flag as it is.
                            if (!isConnected) {
                                Log.v("CheckNetworkStatus", "Now you are connected to Internet!");
                                isConnected = true;

                            }
                            return;
                        }
                    }
                }
                }
                    Log.v("CheckNetworkStatus", "You are not connected to Internet!");
                    isConnected = false;

        }
    }

    /**
     * Unregistering here balances the registration in onCreate so the receiver does not outlive
     * the activity.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}
