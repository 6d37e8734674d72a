/*
 * Home screen of a photo app and the filter step that follows it. On start it creates a DCIM
 * subfolder, or asks for the storage permission it needs to do so. It also registers a
 * connectivity receiver, loads a native ad and an interstitial ad, and fills a three-column app
 * grid. Tapping start launches an image picker; the picked image goes to UCrop, and the cropped
 * result opens a full-screen dialog. In that dialog the bitmap is fitted to the screen, each of 25
 * effect buttons gets a filtered thumbnail, and the chosen GPU filter is previewed with an
 * intensity slider. The static sourceBitmap is the working image read by the flip tasks, the
 * thumbnails and the capture step, so showFilterDialog must have run before any of them.
 */
package com.evronix.multiplephotomixer.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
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
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.RateNoListener;
import unnamed.MainEmbossClickListener;
import unnamed.FlipVerticalListener;
import unnamed.MainHighlightShadowClickListener;
import unnamed.MainSepiaClickListener;
import unnamed.MainRgbClickListener;
import unnamed.MainHueClickListener;
import androidx.fragment.app.FragmentTransaction;
import unnamed.MainMonochromeClickListener;
import unnamed.MainPixelationClickListener;
import unnamed.ResourceCatalog;
import unnamed.MainWhiteBalanceClickListener;
import unnamed.MainGrayscaleClickListener;
import unnamed.MainVignetteClickListener;
import unnamed.MainGammaClickListener;
import unnamed.DimensionUtils;
import unnamed.MainToneCurveClickListener;
import unnamed.MainPosterizeClickListener;
import unnamed.MainLookupAmatorkaClickListener;
import unnamed.MainGaussianBlurClickListener;
import unnamed.MainDilationClickListener;
import unnamed.MainKuwaharaClickListener;
import unnamed.MainRgbDilationClickListener;
import unnamed.MainToonClickListener;
import unnamed.MainBulgeDistortionClickListener;
import unnamed.MainExposureClickListener;
import unnamed.MainSwirlClickListener;
import unnamed.MainFalseColorClickListener;
import unnamed.AppListAdapter;
import unnamed.MainColorBalanceClickListener;
import unnamed.MobileAdsSdk;
import unnamed.MainLevelsClickListener;
import unnamed.IntensityChangeListener;
import unnamed.FlipHorizontalListener;
import unnamed.FilterFactory;
import unnamed.AdRequest;
import androidx.fragment.app.FragmentActivity;
import unnamed.ApplyFilterListener;
import unnamed.CancelFilterListener;
import unnamed.RateClickListener;
import unnamed.DebugLog;
import unnamed.RateLaterListener;
import unnamed.InterstitialAdHelper;
import unnamed.FilterRenderer;

/**
 * Hosts the home screen and, while the filter dialog is open, the views and state the effect,
 * flip, slider and done listeners reach through the public fields. It implements
 * UCropFragmentCallback so a UCropFragment, if one is attached, can report its loading state and
 * its result here.
 */
@SuppressLint("WrongConstant")
public class MainActivity extends FragmentActivity implements UCropFragmentCallback
{
    /**
     * Built and given a load request in onCreate. It is shown only if isLoaded() reports true,
     * either when the album opens or after SaveAndOpenTask finishes.
     */
    public InterstitialAdHelper interstitialAd;
    /**
     * Written only through setConnected by ConnectivityReceiver: true once any network reports
     * CONNECTED, false when none does. It starts false until the first broadcast arrives.
     */
    public boolean connected = false;
    public ConnectivityReceiver connectivityReceiver;
    public TextView rateText;
    public TextView myAlbumText;
    public TextView startText;
    public ScrollView scrollView;
    public RecyclerView appRecyclerView;
    /**
     * Static working image for the filter dialog. showFilterDialog replaces it with a copy fitted
     * to the screen, and each flip task replaces it with a mirrored copy. Every reader sees the
     * latest assignment.
     */
    public static Bitmap sourceBitmap;
    public Dialog filterDialog;
    /**
     * Reused by setFilterThumbnails for each thumbnail in turn: scaled, then filtered, then
     * bordered. After the loop it holds the last button's bordered image.
     */
    public Bitmap scratchBitmap;
    public GPUImageView gpuImageView;
    public ImageView previewImage;
    public int mimeTypesValue = 100;
    /**
     * Request code for the gallery pick; onActivityResult compares it against the incoming code to
     * tell a pick apart from a UCrop result.
     */
    public int pickImageRequestCode = 1;
    public RelativeLayout doneLayout;
    public RelativeLayout cancelLayout;
    /**
     * Uri of the cropped file reported by UCrop; showFilterDialog decodes sourceBitmap from it.
     */
    public Uri outputUri;
    /**
     * Area the fitted image may use, recomputed on each showFilterDialog call: display width minus
     * 2dp and display height minus 107dp.
     */
    public int maxImageWidth;
    public int maxImageHeight;
    public SeekBar intensitySeekBar;
    /**
     * Effect buttons e1 to e25 of the filter dialog. Each one receives a thumbnail in
     * setFilterThumbnails and a click listener in showFilterDialog, and both follow the same
     * order, sepia first and levels last.
     */
    public Button effectButton1;
    public Button effectButton2;
    public Button effectButton3;
    public Button effectButton4;
    public Button effectButton5;
    public Button effectButton6;
    public Button effectButton7;
    public Button effectButton8;
    public Button effectButton9;
    public Button effectButton10;
    public Button effectButton11;
    public Button effectButton12;
    public Button effectButton13;
    public Button effectButton14;
    public Button effectButton15;
    public Button effectButton16;
    public Button effectButton17;
    public Button effectButton18;
    public Button effectButton19;
    public Button effectButton20;
    public Button effectButton21;
    public Button effectButton22;
    public Button effectButton23;
    public Button effectButton24;
    public Button effectButton25;
    /**
     * Recreated on every setFilterThumbnails call and used to render the 200x200 thumbnails off
     * screen.
     */
    public FilterRenderer filterRenderer;
    /**
     * Filter currently set on gpuImageView. applyFilter compares its class with the new filter's
     * class to decide whether anything changes.
     */
    public GPUImageFilter currentFilter;
    /**
     * Wraps currentFilter so the slider's 0-100 progress can drive it; rebuilt each time
     * applyFilter switches the filter.
     */
    public FilterFactory.FilterIntensity filterAdjuster;

    public static final String logTag = MainActivity.class.getSimpleName();
    public UCropFragment cropFragment;
    /**
     * Set by loadingProgress; onPrepareOptionsMenu shows the loader item when it is true and the
     * crop item when it is false.
     */
    public boolean loadingInProgress;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    public int storagePermissionRequestCode = 123;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdView;

    /**
     * Static accessor for the filter dialog, used by SaveAndOpenTask to dismiss the dialog once
     * the captured frame has been handed on.
     */
    public static Dialog getFilterDialog(MainActivity mainActivity)
    {
        return mainActivity.filterDialog;
    }

    /**
     * Static accessor for the interstitial helper, used by SaveAndOpenTask to show the ad after
     * PhotoMixerActivity starts.
     */
    public static InterstitialAdHelper getInterstitialAd(MainActivity mainActivity)
    {
        return mainActivity.interstitialAd;
    }

    /**
     * Sets up the screen in this order: folder or permission request, connectivity receiver, ads,
     * the one-time rate dialog, fonts and the app grid, then the native ad load. The native ad
     * listener is attached before loadAd, so a fast load still reaches showNativeAd.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Holds one permission, so the loop below decides whether the DCIM folder can be created
        // right away.
        String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        boolean allGranted = true;

        for (String permission : permissions) {
            // One missing permission is enough to skip creating the folder.
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        // When the permission is held, the folder is created now; mkdirs returns false rather than
        // throwing if the folder exists or cannot be made. On M and later a missing permission
        // triggers a request, and onRequestPermissionsResult tries mkdirs again. Below M nothing
        // more happens here.
        if (allGranted) {
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Multiple Photo Mixer").mkdirs();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(permissions, storagePermissionRequestCode);
            }
        }

        // CONNECTIVITY_ACTION broadcasts drive ConnectivityReceiver for as long as this activity
        // lives. onDestroy unregisters the receiver to match this call.
        IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, connectivityFilter);

        // Placement id handed to NativeAd. The ad is only requested after the listener is attached
        // at the end of onCreate.
        String placementId = "YOUR_PLACEMENT_ID";
        nativeAd = new NativeAd(this, placementId);

        // The ads SDK is initialised before the interstitial helper is created and given its unit
        // id and a first load request. isLoaded() is checked later, before any show.
        MobileAdsSdk.getInstance().initialize(this, "YOUR_ADMOB_APP_ID", null);
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.adManager.loadAd(adRequest.internalRequest);

        // The static flag is cleared before the dialog is built, so one pending request shows the
        // rate dialog once even if onCreate runs again.
        if (ResourceCatalog.rateDialogPending) {
            ResourceCatalog.rateDialogPending = false;
            Dialog rateDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            rateDialog.setCancelable(true);
            rateDialog.setContentView(R.layout.rate_alery_dialog);
            TextView rate_text = (TextView) rateDialog.findViewById(R.id.rate_dialog_rate);
            TextView later_text = (TextView) rateDialog.findViewById(R.id.rate_dailog_later);
            TextView no_text = (TextView) rateDialog.findViewById(R.id.rate_dialog_no);
            // Each of the three choices gets its own listener, and each listener holds the dialog
            // so it can close it.
            rate_text.setOnClickListener(new RateClickListener(this, rateDialog));
            later_text.setOnClickListener(new RateLaterListener(this, rateDialog));
            no_text.setOnClickListener(new RateNoListener(this, rateDialog));
            rateDialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
            rateDialog.show();
        }

        // The typeface is loaded from assets and stored in the static ResourceCatalog.fontTypeface
        // slot, which the three labels below then use.
        ResourceCatalog.fontTypeface = Typeface.createFromAsset(getAssets(), "appfonts.otf");
        appRecyclerView = (RecyclerView) findViewById(R.id.main_apprecyclerview1);
        scrollView = (ScrollView) findViewById(R.id.main_scrollview1);
        // Starts the home scroll view at the top.
        scrollView.smoothScrollTo(0, 0);
        startText = (TextView) findViewById(R.id.main_start_text1);
        startText.setTypeface(ResourceCatalog.fontTypeface);
        myAlbumText = (TextView) findViewById(R.id.main_my_album_text1);
        myAlbumText.setTypeface(ResourceCatalog.fontTypeface);
        rateText = (TextView) findViewById(R.id.main_rate_text1);
        rateText.setTypeface(ResourceCatalog.fontTypeface);
        // The adapter gets this activity as its context; the layout manager set below arranges its
        // items.
        appRecyclerView.setAdapter(new AppListAdapter(this));

        // The grid has three columns, vertical, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        appRecyclerView.setLayoutManager(gridLayoutManager);

        // Only onAdLoaded acts; the other callbacks are left empty, so load errors, clicks and
        // impressions do nothing here.
        final NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                MainActivity activity = MainActivity.this;
                NativeAd loadedAd = activity.nativeAd;
                // The loaded ad is drawn only if it is the same object as the activity's current
                // nativeAd, so a callback from any other ad is ignored.
                if (loadedAd != null && loadedAd == ad) {
                    activity.showNativeAd(loadedAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // The connectivity receiver registered in onCreate goes with the screen.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * Inflates item_native_ad into native_ad_container, fills the texts from the ad, and registers
     * the title and call-to-action button as the clickable views. The ad choices container is
     * emptied before the options view goes in, so it only ever holds one, while the ad view itself
     * is appended to its container on each call.
     */
    public final void showNativeAd(NativeAd ad) {
        // Unregister last ad
        ad.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.item_native_ad, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when the ad has
        // no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }



    /**
     * Called from the layout with the tapped view. Opens the app's store page through ACTION_VIEW,
     * with no try/catch around startActivity.
     */
    public void MainRate1(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer")));
    }

    /**
     * Called from the layout. Opens an image picker; the chosen image comes back in
     * onActivityResult under pickImageRequestCode and is sent on to UCrop.
     */
    public void MainStart1(View view) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK).setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, this.mimeTypesValue);
        this.startActivityForResult(pickIntent, this.pickImageRequestCode);
    }

    /**
     * Starts the album screen first, then shows the interstitial over it if one has loaded. If
     * none has loaded it only logs; no new load is requested here.
     */
    public void MainMyAlbum1(View view) {
        startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.adManager.show();
        } else Log.d("TAG", "The interstitial wasn't loaded yet.");

    }


    /**
     * UCropFragmentCallback hook: the flag is stored and the menu invalidated, so
     * onPrepareOptionsMenu switches between the crop item and the loader item.
     */
    @Override
    public void loadingProgress(boolean showLoader) {
        this.loadingInProgress = showLoader;
        this.supportInvalidateOptionsMenu();
    }

    /**
     * Two successful results are handled. A pick starts UCrop on the chosen uri, and a
     * UCrop.REQUEST_CROP result opens the filter dialog with the crop data. A pick that returns no
     * uri shows a toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful picks and crops continue.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.pickImageRequestCode) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // The crop destination is a single fixed file in the cache directory, so each
                    // new crop overwrites the previous one.
                    UCrop crop = UCrop.of(imageUri, Uri.fromFile(new File(this.getCacheDir(), "Multiple Photo Mixer")));
                    UCrop.Options options = new UCrop.Options();
                    // With free-style crop disabled, the user cannot drag the crop frame's edges
                    // freely.
                    options.setFreeStyleCropEnabled(false);
                    crop.withOptions(options).start(this);

                } else Toast.makeText(this.getApplicationContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();

            } else if (requestCode == UCrop.REQUEST_CROP) this.showFilterDialog(data);
        }

        // UCrop's error result is checked outside the RESULT_OK branch and regardless of request
        // code.
        if (resultCode == UCrop.RESULT_ERROR) this.handleCropError(data);
    }

    /**
     * Runs mkdirs whatever the grant results are. If permission was refused, mkdirs returns false
     * and no folder is created.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Multiple Photo Mixer")
                .mkdirs();
    }

    /**
     * Builds the full-screen filter dialog around the cropped image. It decodes the image, fits it
     * to the space left on the display, sizes a centred container to the result, renders the 25
     * thumbnails and wires every control. If the crop has no output uri, or decoding fails, it
     * shows a toast and the dialog is not shown.
     */
    public final void showFilterDialog(Intent cropData) {

        this.outputUri = UCrop.getOutput(cropData);
        if (this.outputUri != null) {

            // A new dialog is built on every call, and this field then points to it.
            // SaveAndOpenTask dismisses whichever dialog the field holds.
            this.filterDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            this.filterDialog.setContentView(R.layout.filter_fragment);

            this.doneLayout = (RelativeLayout) this.filterDialog.findViewById(R.id.add_effect_done4);
            this.cancelLayout = (RelativeLayout) this.filterDialog.findViewById(R.id.add_effect_cancel4);
            TextView effectText = (TextView) this.filterDialog.findViewById(R.id.add_effect_text4);
            this.intensitySeekBar = (SeekBar) this.filterDialog.findViewById(R.id.edit_effect_seekbar4);
            this.previewImage = (ImageView) this.filterDialog.findViewById(R.id.edit_effect_image4);
            RelativeLayout mainLayout = (RelativeLayout) this.filterDialog.findViewById(R.id.edit_effect_main_layout4);
            this.gpuImageView = (GPUImageView) this.filterDialog.findViewById(R.id.edit_effect_gpu_imageview4);
            RelativeLayout flipHorizontalLayout = (RelativeLayout) this.filterDialog.findViewById(R.id.edit_effect_flip_horizontal4);
            RelativeLayout flipVerticalLayout = (RelativeLayout) this.filterDialog.findViewById(R.id.edit_effect_flip_vertical4);

            this.effectButton1 = (Button) this.filterDialog.findViewById(R.id.e1);
            this.effectButton2 = (Button) this.filterDialog.findViewById(R.id.e2);
            this.effectButton3 = (Button) this.filterDialog.findViewById(R.id.e3);
            this.effectButton4 = (Button) this.filterDialog.findViewById(R.id.e4);
            this.effectButton5 = (Button) this.filterDialog.findViewById(R.id.e5);
            this.effectButton6 = (Button) this.filterDialog.findViewById(R.id.e6);
            this.effectButton7 = (Button) this.filterDialog.findViewById(R.id.e7);
            this.effectButton8 = (Button) this.filterDialog.findViewById(R.id.e8);
            this.effectButton9 = (Button) this.filterDialog.findViewById(R.id.e9);
            this.effectButton10 = (Button) this.filterDialog.findViewById(R.id.e10);
            this.effectButton11 = (Button) this.filterDialog.findViewById(R.id.e11);
            this.effectButton12 = (Button) this.filterDialog.findViewById(R.id.e12);
            this.effectButton13 = (Button) this.filterDialog.findViewById(R.id.e13);
            this.effectButton14 = (Button) this.filterDialog.findViewById(R.id.e14);
            this.effectButton15 = (Button) this.filterDialog.findViewById(R.id.e15);
            this.effectButton16 = (Button) this.filterDialog.findViewById(R.id.e16);
            this.effectButton17 = (Button) this.filterDialog.findViewById(R.id.e17);
            this.effectButton18 = (Button) this.filterDialog.findViewById(R.id.e18);
            this.effectButton19 = (Button) this.filterDialog.findViewById(R.id.e19);
            this.effectButton20 = (Button) this.filterDialog.findViewById(R.id.e20);
            this.effectButton21 = (Button) this.filterDialog.findViewById(R.id.e21);
            this.effectButton22 = (Button) this.filterDialog.findViewById(R.id.e22);
            this.effectButton23 = (Button) this.filterDialog.findViewById(R.id.e23);
            this.effectButton24 = (Button) this.filterDialog.findViewById(R.id.e24);
            this.effectButton25 = (Button) this.filterDialog.findViewById(R.id.e25);
            // Decodes the cropped file at full size. On IOException the method returns before
            // show(), so the new dialog stays hidden and the other fields keep their old values.
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), this.outputUri);
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(this.getApplicationContext(), R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                return;
            }
            // Available area example: a 1080x1920 display at density 1.0 gives 1080-2 = 1078 wide
            // and 1920-107 = 1813 high.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            maxImageWidth = metrics.widthPixels - DimensionUtils.dpToPx(this, 2);
            maxImageHeight = metrics.heightPixels - DimensionUtils.dpToPx(this, 107);
            Bitmap original = sourceBitmap;
            Bitmap scaled;
            if (original == null) {
                scaled = null;
            } else {
                // Fit the bitmap inside the available area, keeping its aspect ratio
                float targetWidth = maxImageWidth;
                float targetHeight = maxImageHeight;
                float bitmapWidth = original.getWidth();
                float bitmapHeight = original.getHeight();
                Log.i("testings", targetWidth + "  " + targetHeight + "  and  " + bitmapWidth + "  " + bitmapHeight);
                // widthRatio and heightRatio are reciprocals; for a 2000x1500 image they are 1.333
                // and 0.75. The branches below overwrite one target side so the output keeps this
                // ratio.
                float widthRatio = bitmapWidth / bitmapHeight;
                float heightRatio = bitmapHeight / bitmapWidth;

                // Too wide: fit to the width first. Example with a 1078x1813 target and a
                // 2000x1500 image: scaledHeight = 1078 * 0.75 = 808.5, which fits, so the result
                // is 1078x808 after the int cast. Only if that height were above 1813 would the
                // height be kept and the width recomputed instead.
                if (bitmapWidth > targetWidth) {
                    float scaledHeight = targetWidth * heightRatio;
                    DebugLog.log("if (wd > wr) ", targetWidth, "  ", scaledHeight, "testings");
                    if (scaledHeight > targetHeight) {
                        targetWidth = targetHeight * widthRatio;
                        DebugLog.log("  if (he > hr) ", targetWidth, "  ", targetHeight, "testings");
                    } else {
                        DebugLog.log(" in else ", targetWidth, "  ", scaledHeight, "testings");
                        targetHeight = scaledHeight;
                    }
                } else if (bitmapHeight > targetHeight) {
                    float scaledWidth = targetHeight * widthRatio;
                    DebugLog.log("  if (he > hr) ", scaledWidth, "  ", targetHeight, "testings");
                    if (scaledWidth > targetWidth) {
                        targetHeight = targetWidth * heightRatio;
                    } else {
                        DebugLog.log(" in else ", scaledWidth, "  ", targetHeight, "testings");
                        targetWidth = scaledWidth;
                    }
                } else if (widthRatio > 0.75F) {
                    targetHeight = targetWidth * heightRatio;
                    Log.i("testings", " if (rat1 > .75f) ");
                } else if (heightRatio > 1.5F) {
                    targetWidth = targetHeight * widthRatio;
                    Log.i("testings", " if (rat2 > 1.5f) ");
                } else {
                    targetHeight = targetWidth * heightRatio;
                    Log.i("testings", " in else ");
                }
                // The int casts truncate the fractions. With filter set to false, the scaling
                // samples pixels without smoothing.
                scaled = Bitmap.createScaledBitmap(original, (int) targetWidth, (int) targetHeight, false);
            }
            // From here on sourceBitmap is the fitted copy. Thumbnails, flips and the GPU view all
            // work at screen size, not at the size of the cropped file.
            sourceBitmap = scaled;

            this.gpuImageView.setImage(sourceBitmap);
            this.previewImage.setImageBitmap(sourceBitmap);
            // The live GPU view is what the user sees, while the preview keeps its space and
            // receives the frames captured in applyFilter.
            this.previewImage.setVisibility(View.INVISIBLE);
            // The container is sized to the fitted bitmap and centred. This way the GPU view and
            // the preview image on top of it match the image's pixel size.
            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight()));
            // The container's parameters are replaced a second time so CENTER_IN_PARENT can be
            // added to the size set just above.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainLayout.setLayoutParams(layoutParams);

            // Each flip listener receives this activity, the owner of the static bitmap and the
            // views the flip tasks refresh.
            flipHorizontalLayout.setOnClickListener(new FlipHorizontalListener(this));
            flipVerticalLayout.setOnClickListener(new FlipVerticalListener(this));
            // Thumbnails are rendered after sourceBitmap has its final size and before the
            // listeners are set, and all on the UI thread, so the dialog opens with every button
            // image filled in.
            this.setFilterThumbnails();
            // Listener order matches the thumbnail order in setFilterThumbnails. Button N shows
            // the effect that its listener applies.
            this.effectButton1.setOnClickListener(new MainSepiaClickListener(this));
            this.effectButton2.setOnClickListener(new MainHueClickListener(this));
            this.effectButton3.setOnClickListener(new MainPixelationClickListener(this));
            this.effectButton4.setOnClickListener(new MainGrayscaleClickListener(this));
            this.effectButton5.setOnClickListener(new MainGammaClickListener(this));
            this.effectButton6.setOnClickListener(new MainPosterizeClickListener(this));
            this.effectButton7.setOnClickListener(new MainEmbossClickListener(this));
            this.effectButton8.setOnClickListener(new MainHighlightShadowClickListener(this));
            this.effectButton9.setOnClickListener(new MainRgbClickListener(this));
            this.effectButton10.setOnClickListener(new MainMonochromeClickListener(this));
            this.effectButton11.setOnClickListener(new MainWhiteBalanceClickListener(this));
            this.effectButton12.setOnClickListener(new MainVignetteClickListener(this));
            this.effectButton13.setOnClickListener(new MainToneCurveClickListener(this));
            this.effectButton14.setOnClickListener(new MainLookupAmatorkaClickListener(this));
            this.effectButton15.setOnClickListener(new MainGaussianBlurClickListener(this));
            this.effectButton16.setOnClickListener(new MainDilationClickListener(this));
            this.effectButton17.setOnClickListener(new MainKuwaharaClickListener(this));
            this.effectButton18.setOnClickListener(new MainRgbDilationClickListener(this));
            this.effectButton19.setOnClickListener(new MainToonClickListener(this));
            this.effectButton20.setOnClickListener(new MainBulgeDistortionClickListener(this));
            this.effectButton21.setOnClickListener(new MainExposureClickListener(this));
            this.effectButton22.setOnClickListener(new MainSwirlClickListener(this));
            this.effectButton23.setOnClickListener(new MainFalseColorClickListener(this));
            this.effectButton24.setOnClickListener(new MainColorBalanceClickListener(this));
            this.effectButton25.setOnClickListener(new MainLevelsClickListener(this));
            // The slider, done and cancel listeners share this activity's fields: currentFilter,
            // filterAdjuster, gpuImageView and filterDialog.
            this.intensitySeekBar.setOnSeekBarChangeListener(new IntensityChangeListener(this));
            this.doneLayout.setOnClickListener(new ApplyFilterListener(this));
            this.cancelLayout.setOnClickListener(new CancelFilterListener(this));
            this.filterDialog.show();
        } else Toast.makeText(this.getApplicationContext(), R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses UCrop's menu resource. The loader item's icon is mutated so starting its animation
        // does not change other users of the same drawable.
        this.getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem loaderItem = menu.findItem(R.id.menu_loader);
        Drawable icon = loaderItem.getIcon();
        if (icon != null) {
            try {
                icon.mutate();
                loaderItem.setIcon(icon);
            } catch (IllegalStateException ex) {
                String tag = MainActivity.class.getName();
                String hint = this.getString(R.string.ucrop_mutate_exception_hint);
                String message = String.format("%s - %s", ex.getMessage(), hint);
                Log.i(tag, message);
            }

            icon = loaderItem.getIcon();
            ((Animatable) icon).start();
        }

        // Returns true so the menu is shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_crop) {
            // cropAndSaveImage runs only while the fragment is attached. Crops here run in
            // UCropActivity (see onActivityResult), so no fragment is set and this does nothing.
            if (this.cropFragment != null && this.cropFragment.isAdded()) this.cropFragment.cropAndSaveImage();

        } else if (item.getItemId() == android.R.id.home) this.removeCropFragment();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_crop);
        // The crop item and the loader are never visible at the same time.
        menuItem.setVisible(!this.loadingInProgress);
        menuItem = menu.findItem(R.id.menu_loader);
        menuItem.setVisible(this.loadingInProgress);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The transaction is committed asynchronously, so the fragment is still attached right after
     * this call returns.
     */
    public void removeCropFragment() {
        // Without a crop fragment (crops run in UCropActivity) there is nothing to remove.
        if (this.cropFragment == null) return;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.remove(this.cropFragment);
        transaction.commit();
    }

    /**
     * RESULT_OK opens the filter dialog and UCrop.RESULT_ERROR reports the error, while any other
     * code does nothing more. The fragment is removed in every case.
     */
    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // The cases below cover RESULT_OK and UCrop.RESULT_ERROR only, and the second has no break
        // because it is the last case.
        switch(result.mResultCode) {
            case Activity.RESULT_OK:
                this.showFilterDialog(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                this.handleCropError(result.mResultData);
        }
        this.removeCropFragment();
    }

    /**
     * Shows the error message that UCrop put in the intent and logs its stack trace. If the intent
     * carries no error, a generic toast is shown instead.
     */
    public final void handleCropError(Intent result) {
        Throwable error = UCrop.getError(result);

        if(error != null) {
            Log.e(logTag, "handleCropError: ", error);
            Toast.makeText(this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * super.onBackPressed is never called, so back never closes this screen directly. Each press
     * builds and shows a new exit dialog with rate, yes and no choices.
     */
    @Override
    public void onBackPressed() {
        Dialog exit_dialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        exit_dialog.setCancelable(true);
        exit_dialog.getActionBar();
        exit_dialog.setContentView(R.layout.exit_alert_dialog);
        TextView rate_text = (TextView) exit_dialog.findViewById(R.id.exit_dialog_rate);
        TextView yes_text = (TextView) exit_dialog.findViewById(R.id.exit_dialog_yes);
        TextView no_text = (TextView) exit_dialog.findViewById(R.id.exit_dialog_no);

        // The dialog closes only after the store activity starts. If no app can open the link, a
        // toast is shown and the dialog stays open.
        rate_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                    MainActivity.this.startActivity(storeIntent);
                    exit_dialog.dismiss();
                } catch (ActivityNotFoundException ex) {
                    // Every other exception caught below is only printed, and the dialog stays
                    // open.
                    Toast.makeText(MainActivity.this.getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
                }catch(InflateException ex)
                {
                    ex.printStackTrace();
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }catch (OutOfMemoryError outofmemory){
                    outofmemory.printStackTrace();
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        yes_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" sends the user to the home screen instead of finishing. The activity and
                // the dialog stay as they are in the background.
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.startActivity(homeIntent);
            }
        });

        // Closes the dialog and leaves the user on the home screen.
        no_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit_dialog.dismiss();
            }
        });

        // The custom window animation is set before show(), so it already applies when the dialog
        // opens.
        exit_dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
        exit_dialog.show();

    }

    /**
     * Captures the filtered frame and opens PhotoMixerActivity. The bitmap is handed over through
     * the static PhotoMixerActivity.workingBitmap, not through the intent, which carries no
     * extras.
     */
    public class SaveAndOpenTask extends AsyncTask<String, Object, Bitmap> {

        /**
         * Runs on the UI thread before the capture. It fills the shared
         * ResourceCatalog.progressDialog slot with a new, non-cancelable dialog, and onPostExecute
         * dismisses it.
         */
        @Override
        public void onPreExecute() {

            super.onPreExecute();
            ResourceCatalog.progressDialog = new ProgressDialog(MainActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @SuppressLint("WrongThread")
        @Override
        public Bitmap doInBackground(String... paths) {
            try {
                // If the capture is interrupted, workingBitmap keeps whatever it held before, and
                // that is what gets returned.
                PhotoMixerActivity.workingBitmap = MainActivity.this.gpuImageView.capture();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            return PhotoMixerActivity.workingBitmap;
        }

        /**
         * Runs on the UI thread. It starts PhotoMixerActivity, shows the interstitial if one has
         * loaded, then closes the progress dialog and the filter dialog. The result parameter is
         * not read; the bitmap travels only through the static field.
         */
        @Override
        public void onPostExecute(Bitmap result) {
            Intent intent = new Intent(MainActivity.this.getApplicationContext(), PhotoMixerActivity.class);
            MainActivity.this.startActivity(intent);
            if(MainActivity.getInterstitialAd(MainActivity.this).isLoaded()) {
                MainActivity.getInterstitialAd(MainActivity.this).adManager.show();
            }else Log.d("TAG", "The interstitial wasn't loaded yet.");

            ResourceCatalog.progressDialog.dismiss();
            getFilterDialog(MainActivity.this).dismiss();

        }
    }

    /**
     * Mirrors sourceBitmap left to right in the background, then pushes the result into the GPU
     * view, the preview and the effect thumbnails on the UI thread. A new non-cancelable progress
     * dialog replaces whatever ResourceCatalog.progressDialog held, and onPostExecute dismisses it.
     */
    public class FlipHorizontalTask extends AsyncTask<String,Object,String> {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            ResourceCatalog.progressDialog=new ProgressDialog( MainActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }
        /**
         * preScale(-1, 1) mirrors along the x axis. createBitmap applies the matrix over the whole
         * image and returns a new bitmap of the same size, so pixel column 0 ends up at width-1.
         * The true flag smooths the transformed pixels.
         */
        @SuppressLint({ "NewApi", "WrongThread" })
        @Override
        public String doInBackground(String... paths)
        {
            Matrix matrix = new Matrix();
            matrix.preScale(-1.0F, 1.0F);
            Bitmap original = MainActivity.sourceBitmap;
            MainActivity.sourceBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), MainActivity.sourceBitmap.getHeight(), matrix, true);
            return null;
        }

        /**
         * Runs on the UI thread. It pushes the flipped bitmap to the GPU view and the preview,
         * then rebuilds all 25 thumbnails, so they show the flipped image too.
         */
        @Override
        public void onPostExecute(String result)
        {
            MainActivity.this.gpuImageView.setImage(MainActivity.sourceBitmap);
            MainActivity.this.previewImage.setImageBitmap(MainActivity.sourceBitmap);
            setFilterThumbnails();
            ResourceCatalog.progressDialog.dismiss();

        }
    }
    /**
     * Same flow as FlipHorizontalTask, but preScale(1, -1) turns the image upside down: row 0
     * moves to height-1. Both tasks use the single ResourceCatalog.progressDialog slot.
     */
    public class FlipVerticalTask extends AsyncTask<String,Object,String>
    {
        @Override
        public void onPreExecute()
        {
            // The progress dialog is non-cancelable, which blocks the dialog's controls until
            // onPostExecute dismisses it.
            super.onPreExecute();
            ResourceCatalog.progressDialog=new ProgressDialog( MainActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @SuppressLint({ "NewApi", "WrongThread" })
        @Override
        public String doInBackground(String... paths)
        {
            // The mirrored bitmap replaces the static field, so each later flip starts from the
            // already flipped image, and two vertical flips restore the original.
            Matrix matrix = new Matrix();
            matrix.preScale(1.0F, -1.0F);
            Bitmap original = MainActivity.sourceBitmap;
            MainActivity.sourceBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), MainActivity.sourceBitmap.getHeight(), matrix, true);
            return null;
        }

        @Override
        public void onPostExecute(String result)
        {
            // The thumbnails are rebuilt after the image is set, because each one is derived from
            // the new sourceBitmap.
            MainActivity.this.gpuImageView.setImage(MainActivity.sourceBitmap);
            MainActivity.this.previewImage.setImageBitmap(MainActivity.sourceBitmap);
            setFilterThumbnails();
            ResourceCatalog.progressDialog.dismiss();
        }
    }

    /**
     * Switches the live filter only when none is set yet, or when the new filter belongs to a
     * different class. With Sepia active, tapping Sepia again changes nothing and the slider keeps
     * its position, while tapping Hue switches the filter. A null filter never replaces an
     * existing one.
     */
    public static void applyFilter(final MainActivity mainActivity, final GPUImageFilter gpuFilter) {

        GPUImageFilter previousFilter = mainActivity.currentFilter;
        // && binds tighter than ||, so this reads: previous is null, OR (new is non-null AND the
        // classes differ).
        if (previousFilter == null || gpuFilter != null && !previousFilter.getClass().equals(gpuFilter.getClass())) {
            mainActivity.currentFilter = gpuFilter;
            mainActivity.gpuImageView.setFilter(mainActivity.currentFilter);
            // The adjuster wraps the new filter. canAdjust decides whether the slider is visible,
            // and adjust applies the starting value.
            mainActivity.filterAdjuster = new FilterFactory.FilterIntensity(mainActivity.currentFilter);
            // For filters with nothing to adjust, the slider disappears and takes no space.
            mainActivity.intensitySeekBar.setVisibility(mainActivity.filterAdjuster.canAdjust() ? View.VISIBLE : View.GONE);
            // Every filter switch starts at the middle of the slider. The value is applied at
            // once, so the first render already uses the filter at intensity 50.
            mainActivity.intensitySeekBar.setProgress(50);
            mainActivity.filterAdjuster.adjust(mainActivity.intensitySeekBar.getProgress());
            mainActivity.gpuImageView.requestRender();
            // The capture goes into the hidden preview image. If it is interrupted, the exception
            // is printed and the preview keeps its previous bitmap.
            try {
                mainActivity.previewImage.setImageBitmap(mainActivity.gpuImageView.capture());
            }
            catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns a new bitmap with the same config, larger by the border on every side, filled with
     * color and with the source drawn at (border, border). A 200x200 thumbnail with border 3
     * becomes 206x206 with a 3-pixel white frame. The source bitmap is left unchanged.
     */
    public final Bitmap addBorder(Bitmap resource, int border, int color)
    {
        int width = resource.getWidth() + border * 2;
        int height = resource.getHeight() + border * 2;
        Bitmap ret = Bitmap.createBitmap(width, height, resource.getConfig());
        Canvas canvas = new Canvas(ret);
        canvas.drawColor(color);
        canvas.drawBitmap(resource, (float)border, (float)border, null);
        return ret;
    }

    /**
     * Renders one thumbnail per effect button. Each block scales sourceBitmap to a fixed 200x200,
     * which ignores its aspect ratio, runs it through a new FilterRenderer with the matching
     * FilterFactory filter, adds a 3-pixel white border and sets the result as the button's
     * background. It runs on the UI thread, after the buttons have been looked up in
     * showFilterDialog.
     */
    public void setFilterThumbnails() {
        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        // A new renderer is made on every call; its filter is then swapped before each thumbnail.
        this.filterRenderer = new FilterRenderer(getApplicationContext());
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.SEPIA));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton1.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        // Each block starts again from sourceBitmap rather than from scratchBitmap, so the filters
        // never stack on top of each other.
        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.HUE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton2.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.PIXELATION));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton3.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.GRAYSCALE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton4.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.GAMMA));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton5.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.POSTERIZE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton6.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.EMBOSS));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton7.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.HIGHLIGHT_SHADOW));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton8.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.RGB));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton9.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.MONOCHROME));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton10.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.WHITE_BALANCE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton11.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.VIGNETTE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton12.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.TONE_CURVE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton13.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.LOOKUP_AMATORKA));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        // Buttons keep the fixed order sepia, hue, pixelation … levels, which must stay aligned
        // with the listener list in showFilterDialog.
        this.effectButton14.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.GAUSSIAN_BLUR));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton15.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.DILATION));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton16.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.KUWAHARA));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton17.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.RGB_DILATION));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton18.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.TOON));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton19.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.BULGE_DISTORTION));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton20.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.EXPOSURE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton21.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.SWIRL));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton22.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.FALSE_COLOR));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton23.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.COLOR_BALANCE));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton24.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

        scratchBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        // The last button uses LEVELS_FILTER_MIN, which pairs with MainLevelsClickListener on
        // effectButton25.
        this.filterRenderer.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.LEVELS_FILTER_MIN));
        scratchBitmap = this.filterRenderer.render(scratchBitmap);
        scratchBitmap = this.addBorder(scratchBitmap, 3, Color.WHITE);
        this.effectButton25.setBackground(new BitmapDrawable(this.getResources(), this.scratchBitmap));

    }

    /**
     * On each connectivity broadcast it scans every network that ConnectivityManager reports. The
     * first one in CONNECTED state makes the activity connected and ends the scan. If there is no
     * manager, no list or no connected network, connected is set to false.
     */
    public class ConnectivityReceiver extends BroadcastReceiver

    {
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                if (networkInfos != null)
                    for (int i = 0; i < networkInfos.length; ++i) {
                        // Example: Wi-Fi DISCONNECTED and mobile CONNECTED, in that order. The
                        // loop reaches mobile, sets connected to true and returns.
                        NetworkInfo.State networkState = networkInfos[i].getState();
                        if (networkState == NetworkInfo.State.CONNECTED) {
                            // The field is written only when it changes from false to true. Either
                            // way, the method returns before the false assignment at its end.
                            if (!MainActivity.this.connected) MainActivity.setConnected(MainActivity.this, true);

                            return;
                        }
                    }

            }
            MainActivity.setConnected(MainActivity.this, false);
        }
    }

    /**
     * Sets the flag and returns the same value; the result is not used in this class.
     */
    public static boolean setConnected(MainActivity mainActivity, boolean isConnected) {
        mainActivity.connected = isConnected;
        return isConnected;
    }

}
