/*
 * Shows the mixed photo saved at ResourceCatalog.savedImagePath, lets the user send it to other
 * apps, and fills a native ad slot. onCreate measures the screen and reserves an image height 220
 * dp shorter than it. It then starts ImageLoadTask to decode and scale the file off the main
 * thread, and begins loading the ad, whose listener calls showNativeAd. NetworkReceiver is
 * registered in onCreate and unregistered in onDestroy, and keeps hasInternet in step with
 * connectivity broadcasts for FinalRate5 to read. The share handlers each build an ACTION_SEND
 * intent carrying the saved file and a fixed text, and both back paths return to MainActivity.
 */
package com.evronix.multiplephotomixer.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.evronix.multiplephotomixer.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import unnamed.DimensionUtils;
import unnamed.AppListAdapter;
import unnamed.PostLoadTask;
import unnamed.ReceiverDelayTask;
import unnamed.ResourceCatalog;

/**
 * In this activity, user sees the mixed photo and can share it on social network sites
 */

@SuppressLint("WrongConstant")
public class FinalActivity extends FragmentActivity {

    /**
     * Views and state of the screen*/
    public ImageView image;
    /**
     * Decoded and then resized photo. It is written on the background thread in doInBackground and
     * stays null when decoding fails.
     */
    public Bitmap bitmap;
    /**
     * Screen height minus 220 dp, set in onCreate before the load task starts. It is the height
     * passed to the resize step.
     */
    public int imageHeight;
    /**
     * Screen width in pixels, used both as a decode size candidate and as the resize width.
     */
    public int screenWidth;
    public RelativeLayout mainLayout;
    public RelativeLayout contentLayout;
    public RecyclerView appRecyclerView;
    public FinalActivity.NetworkReceiver networkReceiver;
    /**
     * Stays false until the receiver sees a connected network. It keeps the wait dialog from
     * reopening on repeated connected broadcasts, and it gates FinalRate5.
     */
    public boolean hasInternet = false;
    /** Instances variable for ad*/
    public NativeAd nativeAd;
    /**
     * Container found and filled by showNativeAd. It stays null until an ad has loaded.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * Ad row inflated into nativeAdLayout each time showNativeAd runs.
     */
    public LinearLayout adView;

    /** Background task that loads the mixed photo*/
    @SuppressLint("StaticFieldLeak")
    public class ImageLoadTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in a shared static so onPostExecute can dismiss it. It is not
            // cancelable, so the user waits until the load ends, whether it succeeds or fails.
            ResourceCatalog.progressDialog = new ProgressDialog(FinalActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                // The saved path is wrapped as a file Uri so it can go through the content
                // resolver below.
                Uri inputUri = Uri.fromFile(new File(ResourceCatalog.savedImagePath));
                // The larger of screen width and reserved height is the decode target. Example:
                // width 1080 and imageHeight 1680 give 1680.
                int bitmapSize = (screenWidth > imageHeight) ? screenWidth : imageHeight;
                String inputPath = null;
                try {
                    // If the resolver returns no cursor for the file Uri, the Uri's own path is
                    // used.
                    Cursor returnCursor = getContentResolver().query(inputUri, null, null, null, null);
                    if (returnCursor == null) {
                        inputPath = inputUri.getPath();
                    } else {
                        returnCursor.moveToFirst();
                        // The DATA column holds the file path when the resolver does return a row.
                        int pathIndex = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        inputPath = returnCursor.getString(pathIndex);
                        returnCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in the query falls back to the Uri's full string form, not just
                    // its path.
                    inputPath = inputUri.toString();
                }
                try {
                    // A decode failure leaves bitmap null, and onPostExecute reports that to the
                    // user.
                    bitmap = DimensionUtils.decodeBitmap(inputPath, bitmapSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                // Runs only when decoding gave a bitmap. The result is scaled to the screen width
                // and the reserved imageHeight.
                if (bitmap != null) {
                    bitmap = DimensionUtils.resizeBitmap(FinalActivity.this.bitmap, screenWidth, imageHeight);
                }
            } catch (IOException e2) {
                // An IOException from the helpers is logged, and whatever bitmap holds at that
                // point is returned.
                e2.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Object result) {
            // The result is the bitmap field's value at the end of doInBackground, or null.
            Bitmap bitmap = (Bitmap) result;
            if (bitmap == null) {
                // The picture could not be read: the dialog goes and the user is told.
                ResourceCatalog.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                return;
            }
            image.setImageBitmap(bitmap);
            // The main layout is sized exactly to the bitmap. The content layout gets 30 extra
            // pixels of height.
            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
            contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight() + 30));
            // PostLoadTask receives this task and runs 500 ms later on the main thread, because
            // onPostExecute runs there.
            new Handler().postDelayed(new PostLoadTask(this), 500L);
            // The dialog is dismissed right after the delayed step is posted, without waiting for
            // it to run.
            ResourceCatalog.progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.networkReceiver = new FinalActivity.NetworkReceiver();
        // Must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(this.networkReceiver, intentFilter);
        this.nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        // Sets a shared flag in ResourceCatalog each time this screen is created.
        ResourceCatalog.rateDialogPending = true;
        image = (ImageView) findViewById(R.id.final_image5);
        mainLayout = (RelativeLayout) findViewById(R.id.final_main_layout5);
        contentLayout = (RelativeLayout) findViewById(R.id.final_layout5);
        appRecyclerView = (RecyclerView) findViewById(R.id.final_app_recyclerview5);
        ((TextView) findViewById(R.id.final_text5)).setTypeface(ResourceCatalog.fontTypeface);
        DisplayMetrics deviceDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(deviceDisplayMetrics);
        int screenHeight = deviceDisplayMetrics.heightPixels;
        this.screenWidth = deviceDisplayMetrics.widthPixels;
        // Example: a 2340 px tall screen at density 3 reserves 660 px, leaving 1680 for the image.
        this.imageHeight = screenHeight - DimensionUtils.dpToPx(this, 220);
        this.appRecyclerView.setAdapter(new AppListAdapter(this));
        // Three columns, scrolling vertically.
        this.appRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // Started only after screenWidth and imageHeight are set, because doInBackground reads
        // both.
        new FinalActivity.ImageLoadTask().execute(new String[0]);
        this.nativeAd.setAdListener(new NativeAdListener() {
            public void onAdLoaded(Ad ad) {
                // Reacts only to this activity's own ad instance, then binds it to the views.
                if (nativeAd != null && nativeAd == ad) {
                    showNativeAd(nativeAd);
                }
            }

            // Load errors are ignored, so the ad container stays empty.
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }
        });
        // Called after the listener is set, so the loaded callback is not missed.
        this.nativeAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown. Doing this without the matching register in
        // onCreate would throw.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Internet receiver class for check internet state
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("CheckNetworkStatus", "Receieved notification about network status");
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Scans every network the manager reports. The first one in CONNECTED state ends
                // the scan.
                NetworkInfo[] netInfo = cm.getAllNetworkInfo();

                if (netInfo != null) {
                    for (int i = 0; i < netInfo.length; i++) {
                        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            // The dialog is shown only on a change from offline to online, not on
                            // every connected broadcast.
                            if (!hasInternet) {
                                //Show load dialog
                                ResourceCatalog.waitDialog = new ProgressDialog(FinalActivity.this);
                                ResourceCatalog.waitDialog.setMessage("Please Wait");
                                ResourceCatalog.waitDialog.setCancelable(false);
                                ResourceCatalog.waitDialog.show();
                                // ReceiverDelayTask receives this receiver and runs 2000 ms later.
                                new Handler().postDelayed(new ReceiverDelayTask(this), 2000);
                                hasInternet = true;
                            }
                            // The return skips the reset to false below.
                            return;
                        }
                    }
                }
            }
            Log.v("CheckNetworkStatus", "You are not connected to Internet!");
            // Reached when there is no manager, no network list, or no connected network.
            hasInternet = false;
        }
    }

    /**
     * Back press opens the main screen
     */
    public void onBackPressed() {
        // Starts MainActivity and finishes, so this activity does not stay below it.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /**
     * Back button
     *
     * @param v View
     */
    public void FinalBack5(View v) {
        // The on-screen back button follows the same path as the system back press.
        onBackPressed();
    }

    /**
     * Share on Facebook button
     *
     * @param v View
     */
    public void FinalFacebook5(View v) {
        PackageManager pkManager = getPackageManager();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Throws NameNotFoundException when the package is not installed. That jumps straight
            // to the toast, before any chooser is built.
            pkManager.getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
            // Limits the chooser to that one package.
            intent.setPackage("com.facebook.katana");
            try {
                // The saved file goes out as a file Uri, which the chosen app can open.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ResourceCatalog.savedImagePath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // The MIME type is declared as JPEG whatever the saved file actually contains.
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, "Multiple Photo Mixer" + " Create By : " + "https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            // The chooser opens even when only the one targeted app can handle the intent.
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getApplicationContext(), "FaceBook have not been installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Share on Twitter button
     *
     * @param v View
     */
    public void FinalTwitter5(View v) {
        PackageManager pkManager = getPackageManager();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Same installed-package check as FinalFacebook5, for a different package name.
            pkManager.getPackageInfo("com.twitter.android", PackageManager.GET_META_DATA);
            intent.setPackage("com.twitter.android");
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ResourceCatalog.savedImagePath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, "Multiple Photo Mixer" + " Create By : " + "https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            // Shown only when the package lookup above fails.
            Toast.makeText(getApplicationContext(), "Twitter have not been installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Share on Whatsapp button
     *
     * @param v View
     */
    public void FinalWhatsapp5(View v) {
        PackageManager pkManager = getPackageManager();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Same installed-package check as the other targeted share handlers.
            pkManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            intent.setPackage("com.whatsapp");
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ResourceCatalog.savedImagePath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, "Multiple Photo Mixer" + " Create By : " + "https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Share on Hike button
     *
     * @param v View
     */
    public void FinalHike5(View v) {
        PackageManager pkManager = getPackageManager();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Same installed-package check as the other targeted share handlers.
            pkManager.getPackageInfo("com.bsb.hike", PackageManager.GET_META_DATA);
            intent.setPackage("com.bsb.hike");
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ResourceCatalog.savedImagePath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, "Multiple Photo Mixer" + " Create By : " + "https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Hike have not been installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rate button
     *
     * @param v View
     */
    public void FinalRate5(View v) {
        // hasInternet is kept current by NetworkReceiver, so rating is offered only while online.
        if (hasInternet) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(rateIntent);
                return;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "App Not Found", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Reached only when hasInternet is false.
        Toast.makeText(getApplicationContext(), "You don't have Internet connection", Toast.LENGTH_LONG).show();
    }

    /**
     * Share button
     *
     * @param v View
     */
    public void FinalShare5(View v) {
        try {
            // No target package is set, so the chooser lists any app that accepts the intent.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ResourceCatalog.savedImagePath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, "Multiple Photo Mixer" + " Create By : " + "https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the native ad layout with the loaded ad
     * @param nativeAd the loaded ad
     */
    public final void showNativeAd(NativeAd nativeAd) {
        // Clears any earlier interaction registration before the ad is bound again.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the row gets the container's layout params, then
        // added explicitly.
        adView = (LinearLayout) inflater.inflate(R.layout.item_native_ad, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Empties the choices container first, so repeated calls do not stack option views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Ties the inflated row, media view and icon to the ad so the library can track clicks and
        // impressions.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
