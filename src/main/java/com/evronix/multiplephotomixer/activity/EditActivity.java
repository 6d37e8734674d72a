/*
 * Runs the photo editing screen: it loads the prepared image from ResourceCatalog into a
 * GPUImageView and lets the user apply adjustment bars and preset GPU filters, pick overlays,
 * gradients and borders from horizontal lists, add text and symbols through fragments, and save
 * the visible layout as a PNG. Each filter change renders on the GPUImageView, and its capture is
 * copied into a plain ImageView and stored in PhotoMixerActivity.workingBitmap, or in sourceBitmap
 * for presets. Five static hidden flags keep at most one tool panel open. ConnectivityReceiver and
 * those flags set frameType, which decides both the data source and the item count of the two list
 * adapters. Saving passes a storage permission check, then SaveImageTask and saveLayoutToFile, and
 * then opens FinalActivity.
 */
package com.evronix.multiplephotomixer.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.evronix.multiplephotomixer.R;
import com.evronix.multiplephotomixer.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import unnamed.DeleteIconEvent;
import unnamed.DimensionUtils;
import unnamed.FilterFactory;
import unnamed.FilterRenderer;
import unnamed.FlipIconEvent;
import unnamed.FontPickerFragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FrameClickListener;
import unnamed.FrameLoadCallback;
import com.squareup.picasso.Picasso;
import unnamed.InitRunnable;
import unnamed.InterstitialAdHelper;
import unnamed.OpacityIconEvent;
import unnamed.OverlayClickListener;
import unnamed.OverlayLoadCallback;
import unnamed.OverlayGradientLoadCallback;
import androidx.core.app.ActivityCompat;
import unnamed.ProgressSpinnerDrawable;
import unnamed.ResizeIconEvent;
import unnamed.ResourceCatalog;
import unnamed.AdHelper;
import unnamed.AdRequest;
import unnamed.MobileAdsSdk;
import unnamed.StickerIcon;
import unnamed.SymbolFragment;

public class EditActivity extends FragmentActivity{

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * that arrive with any other code are ignored there.
     */
    private static final int REQUEST_PERMISSION = 7;

    /**
     * All view fields below are looked up once in onCreate, so code that uses them assumes
     * onCreate has already run.
     */
    public TextView editText;
    public RelativeLayout copyLayout;
    /**
     * Static view fields are reassigned by each onCreate, so they point to the views of the most
     * recently created EditActivity instance.
     */
    public static RelativeLayout saveLayout;
    /**
     * Visible only while copyLayout is held down, laid over the edited picture for comparison.
     */
    public ImageView compareImage;

    public static SeekBar symbolSeekBar;

    /**
     * Shown while a LoadOverlayImageTask or LoadBorderImageTask download runs. Both tasks share
     * this one bar, so whichever finishes first hides it.
     */
    public ProgressBar progressBar;

    public static RelativeLayout adjustLayout;
    public SeekBar contrastSeek;
    public TextView contrastText;
    public SeekBar brightnessSeek;
    public TextView brightnessText;
    public SeekBar saturationSeek;
    public TextView saturationText;
    public SeekBar sharpnessSeek;
    public TextView sharpnessText;

    /**
     * Holds the single current filter; its capture is what editImage displays after each change.
     */
    public GPUImageView gpuImageView;
    /**
     * Shows the scaled start image after InitImageTask, then the latest capture from gpuImageView.
     */
    public ImageView editImage;

    public static RelativeLayout filterLayout;
    /**
     * Drives the current filter's strength through filterAdjuster. applyFilter hides it for
     * filters that cannot be adjusted and resets it to 50 for each new preset.
     */
    public SeekBar filterSeek;

    public static LinearLayout overlayLayout;
    /**
     * Picture laid over the image; overlaySeek sets its alpha.
     */
    public ImageView overlayImage;

    /**
     * Shared by the overlay and gradient panels. frameType decides which list OverlayAdapter shows
     * in it.
     */
    public RecyclerView overlayRecycler;
    public SeekBar overlaySeek;

    /**
     * The border list is also the border panel itself, since EditBoder4 toggles this view's
     * visibility directly.
     */
    public static RecyclerView borderRecyclerView;
    public ImageView borderImage;

    /**
     * Container that receives FontPickerFragment and SymbolFragment.
     */
    public static RelativeLayout fragmentLayout;

    public static StickerView stickerView;

    /**
     * Panel flags, where true means hidden. Opening a panel sets its own flag false and the other
     * four true, so at most one is false; closing a panel sets only its own flag back to true.
     * They are static, and InitImageTask resets all five to true.
     */
    public static boolean adjustHidden;
    public static boolean filterHidden;
    public static boolean overlayHidden;
    public static boolean gradientHidden;
    public static boolean borderHidden;

    /**
     * Both are set in InitImageTask.onPostExecute from the display metrics and form the box the
     * start image is fitted into.
     */
    public int screenWidth;
    public int imageHeight;

    /**
     * Set from ResourceCatalog.sourceBitmap at start-up and replaced by applyFilter's capture.
     * buildFilterThumbnails() builds thumbnails from it.
     */
    public Bitmap sourceBitmap;
    /**
     * Only saveLayoutToFile touches these two; cachedBitmap is the capture it returned last, and
     * previousBitmap is the one before it.
     */
    public Bitmap previousBitmap = null;
    public Bitmap cachedBitmap = null;

    /**
     * The filter on gpuImageView and the adapter that changes its strength. applyFilterTo and
     * applyFilter replace both together, and only when the filter class changes, so repeated seek
     * bar moves keep driving the same instance.
     */
    public GPUImageFilter filter;
    public FilterFactory.FilterIntensity filterAdjuster;
    /**
     * Written by the doInBackground of both download tasks; it is null after a failed or
     * undecodable download.
     */
    public Bitmap loadedBitmap;

    /**
     * This is replaced in each onCreate and registered for connectivity changes there, and
     * unregistered in onDestroy.
     */
    public ConnectivityReceiver connectivityReceiver;
    /**
     * True while the last connectivity broadcast found a connected network. It starts false, so a
     * panel opened before the first broadcast uses the offline lists.
     */
    public boolean connected = false;

    /**
     * Chooses what the adapters show and how many items they list: 151, 100 and 67 read overlay,
     * gradient and border URLs when connected; 9, 10 and 8 read the bundled icon arrays when
     * offline.
     */
    public int frameType;

    // facebook ad.
    public static InterstitialAd interstitialAd;

    /**
     * Banner view, loaded once in onCreate.
     */
    public AdView adView;
    public AdHelper adHelper;

    /**
     * Interstitials shown when the symbol and overlay tools are opened, but only if their load has
     * already finished.
     */
    public InterstitialAdHelper symbolAd;
    public InterstitialAdHelper overlayAd;

    /**
     * Renderer used for the filter thumbnails; buildFilterThumbnails makes a new one on each call.
     */
    public FilterRenderer gpuHelper;
    public final String logTag = EditActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or the lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // Each onCreate registers a fresh receiver and onDestroy unregisters this same instance.
        // CONNECTIVITY_ACTION is a sticky broadcast, so onReceive also runs soon after
        // registration with the current network state.
        connectivityReceiver = new EditActivity.ConnectivityReceiver();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Ad setup order: the helper is initialised, the banner starts loading, the interstitial
        // is created, and the SDK is initialised before the two interstitial helpers start
        // loading.
        adHelper = new AdHelper(this);
        adHelper.init();

        // banner ad
        adView = (AdView) findViewById(R.id.adView);
        // The same builder also makes the two interstitial requests below, whose internalRequest
        // goes to each helper's adManager.
        adView.loadAd(new AdRequest.Builder().build());

        // facebook ad
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");

        // admob ad init
        MobileAdsSdk.getInstance().initialize(this, "YOUR_ADMOB_APP_ID", null);
        // symbol ad
        symbolAd = new InterstitialAdHelper(this);
        symbolAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        symbolAd.adManager.loadAd(new AdRequest.Builder().build().internalRequest);
        // overlay ad
        overlayAd = new InterstitialAdHelper(this);
        overlayAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        overlayAd.adManager.loadAd(new AdRequest.Builder().build().internalRequest);

        progressBar = (ProgressBar) findViewById(R.id.edit_progressbar4);
        // Hidden until a download task starts.
        progressBar.setVisibility(View.GONE);

        editText = (TextView) findViewById(R.id.edit_text4);
        // Text views here take the shared typeface from ResourceCatalog.
        editText.setTypeface(ResourceCatalog.fontTypeface);

        copyLayout = (RelativeLayout) findViewById(R.id.edit_copy4);
        compareImage = (ImageView) findViewById(R.id.edit_compare_image4);
        // applyFilter later replaces the activity's sourceBitmap field but not ResourceCatalog's,
        // so the compare view keeps showing the image as it arrived.
        compareImage.setImageBitmap(ResourceCatalog.sourceBitmap);

        adjustLayout = (RelativeLayout) findViewById(R.id.edit_adjast_layout4);
        contrastSeek = (SeekBar) findViewById(R.id.edit_contrast_seek4);
        contrastText = (TextView) findViewById(R.id.edit_contrast_text4);
        contrastText.setTypeface(ResourceCatalog.fontTypeface);
        brightnessSeek = (SeekBar) findViewById(R.id.edit_brightness_seek4);
        brightnessText = (TextView) findViewById(R.id.edit_brightness_text4);
        brightnessText.setTypeface(ResourceCatalog.fontTypeface);
        saturationSeek = (SeekBar) findViewById(R.id.edit_saturation_seek4);
        saturationText = (TextView) findViewById(R.id.edit_saturation_text4);
        saturationText.setTypeface(ResourceCatalog.fontTypeface);
        sharpnessSeek = (SeekBar) findViewById(R.id.edit_sharpness_seek4);
        sharpnessText = (TextView) findViewById(R.id.edit_sharpness_text4);
        sharpnessText.setTypeface(ResourceCatalog.fontTypeface);

        gpuImageView = (GPUImageView) findViewById(R.id.edit_gpuimageview4);
        editImage = (ImageView) findViewById(R.id.edit_image4);
        saveLayout = (RelativeLayout) findViewById(R.id.edit_save_layout4);
        stickerView = (StickerView) findViewById(R.id.edit_stickerview4);

        filterLayout = (RelativeLayout) findViewById(R.id.edit_filter_layout4);
        filterSeek = (SeekBar) findViewById(R.id.edit_filter_seekbar4);

        overlayLayout = (LinearLayout) findViewById(R.id.edit_overlay_layout4);
        overlayImage = (ImageView) findViewById(R.id.edit_overlay_image4);
        overlayRecycler = (RecyclerView) findViewById(R.id.edit_overlay_recyclerview4);
        overlaySeek = (SeekBar) findViewById(R.id.edit_overlay_seekbar4);

        borderRecyclerView = (RecyclerView) findViewById(R.id.edit_boder_recyclerview4);
        borderImage = (ImageView) findViewById(R.id.edit_boder_image4);

        fragmentLayout = (RelativeLayout) findViewById(R.id.edit_filter_fragment4);

        symbolSeekBar = (SeekBar) findViewById(R.id.edit_symbole_seekbar4);

        // Each sticker icon is paired with its event object, and the four are handed to
        // stickerView in one list.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_delete), 0);
        deleteIcon.iconEvent = new DeleteIconEvent();
        StickerIcon resizeIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_resize), 3);
        resizeIcon.iconEvent = new ResizeIconEvent();
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_flip), 1);
        flipIcon.iconEvent = new FlipIconEvent();
        StickerIcon opacityIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_opacity), 2);
        opacityIcon.iconEvent = new OpacityIconEvent();

        stickerView.setIcons(Arrays.asList(deleteIcon, resizeIcon, flipIcon, opacityIcon));

        // InitImageTask shows a blocking dialog, resets the panel flags and sizes the views; the
        // listeners below are attached while it is still pending.
        new InitImageTask().execute();

        // seekbar controller
        contrastSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The bar's own filter is put in place first, so the raw progress goes to its adjust
            // callback.
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Example: dragging contrast from 10 to 11. The first event already installed a
                // contrast filter, so this call finds the same class and changes nothing, and only
                // the adjust call moves the value. Moving another adjust bar afterwards replaces
                // the contrast filter, because gpuImageView holds one filter at a time.
                applyFilterTo(EditActivity.this, FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.CONTRAST));
                if (filterAdjuster != null && filterAdjuster.callback != null) filterAdjuster.callback.adjust(value);

                try {
                    // capture blocks the main thread until a frame is read back. If it is
                    // interrupted, the previous workingBitmap and the displayed image stay as they
                    // were, and the requestRender below still schedules a frame with the new
                    // value.
                    PhotoMixerActivity.workingBitmap = gpuImageView.capture();
                    editImage.setImageBitmap(PhotoMixerActivity.workingBitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gpuImageView.requestRender();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Same steps as the contrast bar, using a brightness filter; switching to this bar
                // after contrast drops the contrast filter and its effect.
                applyFilterTo(EditActivity.this, FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.BRIGHTNESS));
                if (filterAdjuster != null && filterAdjuster.callback != null) filterAdjuster.callback.adjust(value);

                try {
                    PhotoMixerActivity.workingBitmap = gpuImageView.capture();
                    editImage.setImageBitmap(PhotoMixerActivity.workingBitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gpuImageView.requestRender();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        saturationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Same steps again, using a saturation filter.
                applyFilterTo(EditActivity.this, FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.SATURATION));
                if (filterAdjuster != null && filterAdjuster.callback != null) filterAdjuster.callback.adjust(value);

                try {
                    PhotoMixerActivity.workingBitmap = gpuImageView.capture();
                    editImage.setImageBitmap(PhotoMixerActivity.workingBitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gpuImageView.requestRender();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sharpnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Same steps again, using a sharpen filter.
                applyFilterTo(EditActivity.this, FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.SHARPEN));
                if (filterAdjuster != null && filterAdjuster.callback != null) filterAdjuster.callback.adjust(value);

                try {
                    PhotoMixerActivity.workingBitmap = gpuImageView.capture();
                    editImage.setImageBitmap(PhotoMixerActivity.workingBitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gpuImageView.requestRender();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        filterSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // No filter is installed here. The value goes to whichever filter is current, a
                // preset from applyFilter or one set by an adjust bar. Before any filter exists,
                // filterAdjuster is null and only the capture runs.
                if (filterAdjuster != null && filterAdjuster.callback != null) filterAdjuster.callback.adjust(value);

                try {
                    PhotoMixerActivity.workingBitmap = gpuImageView.capture();
                    editImage.setImageBitmap(PhotoMixerActivity.workingBitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gpuImageView.requestRender();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        overlaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // ImageView.setAlpha(int) takes 0 to 255. LoadOverlayImageTask sets this bar to
                // 61, giving an overlay about 24 percent opaque (61 / 255), provided the bar's max
                // reaches 61.
                overlayImage.setAlpha(value);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        copyLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true keeps the gesture coming to this listener, so ACTION_UP arrives.
                // Actions other than down and up leave the compare view as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        compareImage.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        compareImage.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });

        symbolSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is stored in the shared ResourceCatalog.symbolProgress before
                // stickerView refreshes its symbols.
                ResourceCatalog.symbolProgress = progress;
                stickerView.refreshSymbols();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        });

        // Load the interstitial ad
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * The View argument is not read; this opens the same save prompt as the back key.
     */
    public void EditBack4(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed(){
        // Back never finishes the activity directly; it always opens this dialog. Because the
        // dialog is cancelable, back dismisses it again.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.back_save_alert_dialog);
        TextView save = (TextView) dialog.findViewById(R.id.back_save_dialog_save);
        TextView yes = (TextView) dialog.findViewById(R.id.back_save_dialog_yes);
        TextView no = (TextView) dialog.findViewById(R.id.back_save_dialog_no);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving checks storage permission first. Without it the request is made, and
                // onRequestPermissionsResult starts the save once both permissions are granted.
                if (hasStoragePermission()) {
                    try {
                        new SaveImageTask().execute("/sdcard/a.png");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    requestStoragePermission();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started without finishing this activity, so the editor stays on
                // the back stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
        dialog.show();
    }

    /**
     * Reacts to connectivity changes by rebuilding whichever overlay, gradient or border list is
     * open, using its online or offline frameType. It runs on the main thread, as receivers
     * registered through registerReceiver without a handler do, so it can touch the views
     * directly.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        public ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Every network is scanned; the first one in CONNECTED state counts as online and
                // ends the method through the return below.
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            // Only an offline-to-online change rebuilds a list; later connected
                            // broadcasts return without touching anything. Example: overlay panel
                            // open and offline (frameType 9), then a network connects: frameType
                            // becomes 151 and a new OverlayAdapter lists 151 URLs.
                            if(!connected) {
                                // Flags are checked in the order overlay, gradient, border. At
                                // most one is false, so at most one list is rebuilt; with no panel
                                // open, only connected changes.
                                if(!overlayHidden){
                                    frameType = 151;
                                    overlayRecycler.setAdapter(new OverlayAdapter(EditActivity.this));
                                    overlayRecycler.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
                                }else if(!gradientHidden){
                                    frameType = 100;
                                    overlayRecycler.setAdapter(new OverlayAdapter(EditActivity.this));
                                    overlayRecycler.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
                                }else if(!borderHidden){
                                    frameType = 67;
                                    borderRecyclerView.setAdapter(new FrameAdapter(EditActivity.this));
                                    borderRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
                                }
                                connected = true;
                            }
                            return;
                        }
                    }
                }
            }
            // Reached when no network is connected, or when the service or the network list is
            // null. Unlike the online branch, this runs on every such broadcast and rebuilds the
            // open panel's list even if it was already offline.
            if(!overlayHidden){
                frameType = 9;
                overlayRecycler.setAdapter(new OverlayAdapter(EditActivity.this));
                overlayRecycler.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
            }else if(!gradientHidden){
                frameType = 10;
                overlayRecycler.setAdapter(new OverlayAdapter(EditActivity.this));
                overlayRecycler.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
            }else if(!borderHidden){
                frameType = 8;
                borderRecyclerView.setAdapter(new FrameAdapter(EditActivity.this));
                borderRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
            }
            connected = false;
        }
    }

    /**
     * Example: pressing adjust twice. The first press opens it, hides the filter, overlay and
     * border views and marks them hidden; the second hides it again and sets only adjustHidden
     * back to true.
     */
    public void EditAdjust4(View view){
        if (adjustHidden) {
            adjustLayout.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            borderRecyclerView.setVisibility(View.GONE);

            adjustHidden = false;
            filterHidden = true;
            overlayHidden = true;
            gradientHidden = true;
            borderHidden = true;
        } else {
            adjustLayout.setVisibility(View.GONE);

            adjustHidden = true;
        }
    }

    /**
     * Opening the filter panel also rebuilds all 25 thumbnails synchronously on the main thread
     * from the current sourceBitmap, so a preset chosen earlier shows in them.
     */
    public void EditFilter4(View view){
        if (filterHidden){
            filterLayout.setVisibility(View.VISIBLE);
            adjustLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            borderRecyclerView.setVisibility(View.GONE);

            adjustHidden = true;
            filterHidden = false;
            overlayHidden = true;
            gradientHidden = true;
            borderHidden = true;
            buildFilterThumbnails();
        }else{
            filterLayout.setVisibility(View.GONE);

            filterHidden = true;
        }

    }
    /**
     * The overlay interstitial is shown on every press when loaded, including presses that close
     * the panel.
     */
    public void EditOverlay4(View view){
        if (overlayAd.isLoaded()) {
            overlayAd.adManager.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Overlay and gradient share overlayLayout and overlayRecycler. Pressing overlay while
        // gradient is open finds overlayHidden true, so the layout stays visible and only
        // frameType and the adapter change.
        if (overlayHidden) {
            overlayLayout.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.GONE);
            adjustLayout.setVisibility(View.GONE);
            borderRecyclerView.setVisibility(View.GONE);

            adjustHidden = true;
            filterHidden = true;
            overlayHidden = false;
            gradientHidden = true;
            borderHidden = true;
            // frameType is set before the adapter is made, because the adapter reads it live from
            // the activity for its item count and data source.
            if(connected){
                frameType = 151;
            }else{
                frameType = 9;
            }
            // A new adapter is set instead of notifying the old one, so the list re-reads
            // frameType for its count.
            overlayRecycler.setAdapter(new OverlayAdapter(EditActivity.this));
            overlayRecycler.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
        } else {
            // Closing sets only overlayHidden; gradientHidden is already true, since opening the
            // overlay panel set it.
            overlayLayout.setVisibility(View.GONE);

            overlayHidden = true;
        }
    }

    /**
     * Same steps as EditOverlay4 with the gradient lists, 100 items online or 10 offline, and
     * without an interstitial.
     */
    public void EditGradiant4(View view){
        if (gradientHidden) {
            overlayLayout.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.GONE);
            adjustLayout.setVisibility(View.GONE);
            borderRecyclerView.setVisibility(View.GONE);

            adjustHidden = true;
            filterHidden = true;
            overlayHidden = true;
            gradientHidden = false;
            borderHidden = true;

            if(connected){
                frameType = 100;
            }else{
                frameType = 10;
            }
            overlayRecycler.setAdapter(new OverlayAdapter(EditActivity.this));
            overlayRecycler.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
        } else {
            // Closing the gradient panel hides the same shared layout the overlay panel uses.
            overlayLayout.setVisibility(View.GONE);

            gradientHidden = true;
        }
    }

    /**
     * The border panel is the RecyclerView itself, listing 67 URLs online or 8 bundled icons
     * offline.
     */
    public void EditBoder4(View view){

        if (borderHidden) {
            borderRecyclerView.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.GONE);
            adjustLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            adjustHidden = true;
            filterHidden = true;
            overlayHidden = true;
            gradientHidden = true;
            borderHidden = false;
            if (connected){
                frameType = 67;
            }else{
                frameType = 8;
            }

            // A new FrameAdapter makes the list pick up the new frameType.
            borderRecyclerView.setAdapter(new FrameAdapter(EditActivity.this));
            borderRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
        } else {
            borderRecyclerView.setVisibility(View.GONE);

            borderHidden = true;
        }
    }

    /**
     * Each press adds another FontPickerFragment into the container, and nothing here removes an
     * earlier one. The container is made clickable so that it takes touches itself.
     */
    public void EditText4(View view){
        fragmentLayout.setClickable(true);
        FontPickerFragment fontFragment = new FontPickerFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.edit_filter_fragment4, fontFragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows the symbol interstitial when it is loaded, then adds a SymbolFragment the same way
     * EditText4 adds the font picker.
     */
    public void EditSymbole4(View view){
        if (symbolAd.isLoaded()) {
            symbolAd.adManager.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        fragmentLayout.setClickable(true);
        SymbolFragment symbolFragment = new SymbolFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.edit_filter_fragment4, symbolFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same permission gate as the save choice in the back dialog.
     */
    public void EditSave4(View view){
        if (hasStoragePermission()) {
            try {
                new SaveImageTask().execute("/sdcard/a.png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            requestStoragePermission();
        }
    }

    /**
     * Both read and write must be granted; if either is missing this returns false and the caller
     * asks for both.
     */
    public boolean hasStoragePermission(){
        int permissionRead = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return (permissionRead == PackageManager.PERMISSION_GRANTED) &&
                (permissionWrite == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Asks for both storage permissions in one request; the answer arrives in
     * onRequestPermissionsResult with REQUEST_PERMISSION.
     */
    public final void requestStoragePermission(){
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The save starts only when both results are granted; a denial leaves the user in the
        // editor with no message. An empty result, which arrives when the request is interrupted,
        // is skipped.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0) {

            boolean readPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            // grantResults follows the order of the array in requestStoragePermission: index 0 is
            // read and index 1 is write.
            boolean writePermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);

            if (readPermission && writePermission) {
                try {
                    new SaveImageTask().execute("/sdcard/a.png");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used by the adjust bars. It swaps the filter only when none is set or the new one has a
     * different class. With the same class it does nothing, so the caller's new filter object is
     * dropped and the existing adjuster keeps its value. A null filter is ignored once a filter is
     * set. After a swap it renders and captures into the shared PhotoMixerActivity.workingBitmap.
     */
    public static void applyFilterTo(EditActivity activity, GPUImageFilter filter) {
        if (activity.filter == null || (filter != null && !activity.filter.getClass().equals(filter.getClass()))) {
            activity.filter = filter;
            activity.gpuImageView.setFilter(activity.filter);
            // A fresh adjuster wraps the new filter, so the seek bars' adjust calls reach it
            // instead of the replaced one.
            activity.filterAdjuster = new FilterFactory.FilterIntensity(activity.filter);

            activity.gpuImageView.requestRender();
            try {
                PhotoMixerActivity.workingBitmap = activity.gpuImageView.capture();
                activity.editImage.setImageBitmap(PhotoMixerActivity.workingBitmap);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the same swap rule as applyFilterTo, plus two extras: it resets the intensity bar to
     * 50 for every new filter type, and it writes the capture to sourceBitmap instead of the
     * shared workingBitmap. Thumbnails built by buildFilterThumbnails() afterwards start from this
     * filtered capture.
     */
    public final void applyFilter(GPUImageFilter filter) {
        if (this.filter == null || (filter != null && !this.filter.getClass().equals(filter.getClass()))) {
            this.filter = filter;
            gpuImageView.setFilter(this.filter);
            this.filterAdjuster = new FilterFactory.FilterIntensity(this.filter);
            // The bar is hidden for filters whose adjuster reports nothing to adjust.
            filterSeek.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE : View.GONE);
            // setProgress fires filterSeek's listener only when the value changes, so if the bar
            // already sits at 50 no callback runs. The direct adjust call below makes each new
            // preset start at 50 either way.
            filterSeek.setProgress(50);
            filterAdjuster.adjust(filterSeek.getProgress());

            gpuImageView.requestRender();
            try {
                sourceBitmap = gpuImageView.capture();
                editImage.setImageBitmap(sourceBitmap);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each preset handler maps one button to one filter type, in the same order
     * buildFilterThumbnails puts thumbnails on edit_filter4_1 to edit_filter4_25. Pressing the
     * preset already applied only requests another render, because applyFilter skips a filter of
     * the same class.
     */
    public void EditFiltter4_1(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.SEPIA));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_2(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.HUE));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_3(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.PIXELATION));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_4(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.GRAYSCALE));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_5(View view){
        // Presets that cannot be adjusted hide filterSeek through applyFilter; the others show it
        // at 50.
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.GAMMA));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_6(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.POSTERIZE));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_7(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.EMBOSS));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_8(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.HIGHLIGHT_SHADOW));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_9(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.RGB));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_10(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.MONOCHROME));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_11(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.WHITE_BALANCE));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_12(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.VIGNETTE));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_13(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.TONE_CURVE));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_14(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.LOOKUP_AMATORKA));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_15(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.GAUSSIAN_BLUR));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_16(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.DILATION));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_17(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.KUWAHARA));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_18(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.RGB_DILATION));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_19(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.TOON));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_20(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.BULGE_DISTORTION));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_21(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.EXPOSURE));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_22(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.SWIRL));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_23(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.FALSE_COLOR));
        gpuImageView.requestRender();
    }
    public void EditFiltter4_24(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.COLOR_BALANCE));
        gpuImageView.requestRender();
    }
    /**
     * The 25th preset, whose thumbnail sits on edit_filter4_25.
     */
    public void EditFiltter4_25(View view){
        applyFilter(FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.LEVELS_FILTER_MIN));
        gpuImageView.requestRender();
    }

    /**
     * This saves the visible editing area, saveLayout, to DCIM/Multiple Photo Mixer under a random
     * name, then opens FinalActivity if the file was written.
     */
    public class SaveImageTask extends AsyncTask {
        /**
         * Blocks input from onPreExecute until onPostExecute dismisses it.
         */
        public ProgressDialog progressDialog;
        /**
         * Chosen once per task instance, so each save writes a new file and does not overwrite an
         * earlier one.
         */
        public String filename = UUID.randomUUID().toString() + ".png";
        /**
         * What saveLayoutToFile returned in onPreExecute: null when the write failed.
         */
        public Bitmap savedBitmap;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(EditActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            // The stickers are locked while the layout is captured, so the picture shows no
            // sticker border or icons, and then get back the lock state they had. The capture
            // draws the views through their drawing cache, so it runs here on the main thread.
            boolean locked = stickerView.isLocked();
            stickerView.setLocked(true);
            // The same path expression is rebuilt in doInBackground, so both refer to the same
            // file.
            savedBitmap = saveLayoutToFile(saveLayout, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                    "/Multiple Photo Mixer/" + filename);
            stickerView.setLocked(locked);
        }

        @Override
        public Object doInBackground(Object[] params) {
            // A failed write publishes no path.
            if (savedBitmap == null) {
                return null;
            }
            // Published only after a successful write, and only through this shared
            // ResourceCatalog field.
            ResourceCatalog.savedImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                    "/Multiple Photo Mixer/" + filename;

            return ResourceCatalog.savedImagePath;
        }

        @Override
        public void onPostExecute(Object result) {
            // FinalActivity is started only for a written file; after a failed write (null) the
            // editor stays open.
            if (result != null) {
                startActivity(new Intent(getApplicationContext(), FinalActivity.class));
            }

            // The dialog is dismissed after startActivity, whether or not the save worked.
            progressDialog.dismiss();
        }
    }

    /**
     * This captures the layout through its drawing cache and writes it as PNG to filename. It
     * returns the captured bitmap, or null when the write fails. It keeps one earlier capture in
     * previousBitmap and recycles it once a different one replaces it.
     */
    public Bitmap saveLayoutToFile(RelativeLayout destinationLayout, String filename) {
        // Building the cache draws the layout into a bitmap that getDrawingCache returns. If the
        // layout has no size, that bitmap can be null; compress then throws, and the catch below
        // returns null.
        destinationLayout.setDrawingCacheEnabled(true);
        destinationLayout.buildDrawingCache();

        // The fields are shifted before the new capture is read, so previousBitmap holds the
        // capture from the previous save.
        previousBitmap = cachedBitmap;
        cachedBitmap = destinationLayout.getDrawingCache();

        try {
            // FileOutputStream does not create missing parent directories, so the DCIM subfolder
            // is made first. If mkdirs fails, the open below throws and the catch returns null.
            File directory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Multiple Photo Mixer" + File.separator);
            directory.mkdirs();

            // try-with-resources closes the stream on every path, including the early return on a
            // failed compress.
            try (FileOutputStream out = new FileOutputStream(filename)) {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                // compress answers false when the stream fails, e.g. on a full storage.
                if (!cachedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
                out.flush();
            }
        } catch (Exception e) {
            // A failed write returns null, so the caller publishes no path.
            return null;
        } finally {
            // finally releases the layout's drawing cache on every path, including the early
            // returns.
            destinationLayout.destroyDrawingCache();
        }

        // The identity check stops the bitmap about to be returned from being recycled when the
        // cache gives back the same object, and isRecycled avoids recycling it twice.
        if (previousBitmap != null && previousBitmap != cachedBitmap && !previousBitmap.isRecycled()) {
            previousBitmap.recycle();
            previousBitmap = null;

        }

        // Asks the runtime for a collection after the large capture; it is only a hint.
        System.gc();
        return cachedBitmap;
    }

    /**
     * This prepares the editing image from ResourceCatalog.sourceBitmap and sizes the views to fit
     * it. The progress dialog is kept in ResourceCatalog and blocks input until onPostExecute.
     */
    public class InitImageTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Shown on the main thread before the work starts and dismissed at the end of
            // onPostExecute.
            ResourceCatalog.progressDialog = new ProgressDialog(EditActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Runs on a worker thread: it resets all five panel flags so every panel starts
            // closed, and copies the image reference from ResourceCatalog.
            adjustHidden = true;
            filterHidden = true;
            overlayHidden = true;
            gradientHidden = true;
            borderHidden = true;
            sourceBitmap = ResourceCatalog.sourceBitmap;

            return sourceBitmap;
        }

        @Override
        public void onPostExecute(Object result) {
            // result is the bitmap doInBackground returned, the same object as
            // ResourceCatalog.sourceBitmap.
            Bitmap bitmap = (Bitmap) result;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Example: on a 1080 by 1920 screen where dpToPx gives 600 px for 200 dp, imageHeight
            // is 1920 - 600 = 1320, and the image goes to fitBitmap with the box 1080 by 1320.
            int height = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
            imageHeight = height - DimensionUtils.dpToPx(EditActivity.this, 200);

            Bitmap scaledBitmap = DimensionUtils.fitBitmap(bitmap, screenWidth, imageHeight);
            // The same scaled bitmap feeds the GPU view and the ImageView, so later captures and
            // the display share one size.
            gpuImageView.setImage(scaledBitmap);
            editImage.setImageBitmap(scaledBitmap);

            // saveLayout gets the scaled bitmap's size, so a saved capture covers exactly the
            // image area.
            saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(scaledBitmap.getWidth(),scaledBitmap.getHeight()));
            // The Handler is created here on the main thread, so InitRunnable runs there 500 ms
            // later, after the dialog below has been dismissed.
            new Handler().postDelayed(new InitRunnable(this), 500);
            ResourceCatalog.progressDialog.dismiss();
        }

    }

    /**
     * Downloads one overlay bitmap from the URL string passed to execute and shows it in
     * overlayImage after resetting the overlay bar.
     */
    public class LoadOverlayImageTask extends AsyncTask {

        public LoadOverlayImageTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public Object doInBackground(Object[] params) {
            // params[0] must be a String URL. For http and https, URL.getContent returns an
            // InputStream, which try-with-resources closes.
            String url = (String) params[0];
            try (InputStream in = (InputStream) new URL(url).getContent()) {
                // decodeStream gives null when the bytes are not an image, and that null reaches
                // onPostExecute the same way as a failed download.
                loadedBitmap = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                e.printStackTrace();
                // A failed download returns null, not what an earlier load left in loadedBitmap.
                loadedBitmap = null;
            }

            return loadedBitmap;
        }

        @Override
        public void onPostExecute(Object result) {
            Bitmap downloadedBitmap = (Bitmap) result;

            if(downloadedBitmap != null) {
                try {
                    // The bar is set first, which fires its listener, so the new overlay appears
                    // at alpha 61 and not at the previous overlay's alpha.
                    overlaySeek.setProgress(61);
                    overlayImage.setImageBitmap(downloadedBitmap);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                }
            }

            // Runs after success and failure alike, so the bar is hidden in both cases.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same download steps as LoadOverlayImageTask, shown in borderImage, with no opacity change.
     */
    public class LoadBorderImageTask extends AsyncTask {

        public LoadBorderImageTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] params) {
            String url = (String) params[0];

            try (InputStream in = (InputStream) new URL(url).getContent()) {
                loadedBitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared so that a failure returns null and not the bitmap an earlier load left
                // in the shared field.
                loadedBitmap = null;
            }

            return loadedBitmap;
        }

        @Override
        public void onPostExecute(Object result) {
            Bitmap downloadedBitmap = (Bitmap) result;

            if(downloadedBitmap != null) {
                try {
                    borderImage.setImageBitmap(downloadedBitmap);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                }
            }

            progressBar.setVisibility(View.GONE);
        }
    }
    /**
     * Lists overlays or gradients for overlayRecycler. As an inner class it reads the activity's
     * connected and frameType at bind time, not when the adapter was made.
     */
    public class OverlayAdapter extends RecyclerView.Adapter {

        public Context context;

        /**
         * The context is used for Picasso requests in onBindViewHolder.
         */
        public OverlayAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Both adapters inflate the same item_frame layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new OverlayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            OverlayViewHolder overlayViewHolder = (OverlayViewHolder) holder;

            // Online entries load through Picasso with a callback given the adapter and the
            // holder; offline entries hide the spinner and show a bundled resource at once. If
            // frameType does not match the branch, for example connected with frameType 9, nothing
            // is loaded and a recycled view keeps its old picture.
            if (connected) {

                if (frameType == 151) {
                    Picasso.with(context).load(ResourceCatalog.overlayUrls[position]).into(overlayViewHolder.frameImage, new OverlayLoadCallback(this, overlayViewHolder));

                } else if (frameType == 100) {
                    Picasso.with(context).load(ResourceCatalog.gradientUrls[position]).into(overlayViewHolder.frameImage, new OverlayGradientLoadCallback(this, overlayViewHolder));
                }
            }else {
                if (frameType == 9) {
                    overlayViewHolder.spinner.setVisibility(View.GONE);
                    overlayViewHolder.frameImage.setImageResource(ResourceCatalog.overlayIcons[position]);
                } else if (frameType == 10) {
                    overlayViewHolder.spinner.setVisibility(View.GONE);
                    overlayViewHolder.frameImage.setImageResource(ResourceCatalog.gradientIcons[position]);
                }
            }

            // A new click listener is made on each bind, tied to this adapter and holder.
            overlayViewHolder.frameImage.setOnClickListener(new OverlayClickListener(this, overlayViewHolder));
        }

        @Override
        public int getItemCount() {
            // getItemCount returns frameType, so frameType sets both which source onBindViewHolder
            // reads and how many items the list has. Each source array must have at least that
            // many entries. With frameType 9, positions 0 to 8 read overlayIcons[0] to
            // overlayIcons[8].
            return frameType;
        }
    }

    /**
     * Holder for an item_frame view: the frame image and its loading spinner.
     */
    public static class OverlayViewHolder extends RecyclerView.ViewHolder {

        public ImageView frameImage;
        public SpinKitView spinner;

        public OverlayViewHolder(View itemView) {
            super(itemView);

            frameImage = (ImageView) itemView.findViewById(R.id.frame_image);
            spinner = (SpinKitView) itemView.findViewById(R.id.frame_spinkitview);
            // The spinner gets its drawable here and stays visible unless a bind or load callback
            // changes it.
            spinner.setIndeterminateDrawable(new ProgressSpinnerDrawable());
        }
    }

    /**
     * Border counterpart of OverlayAdapter, with a single online value, 67, and a single offline
     * value, 8.
     */
    public class FrameAdapter extends RecyclerView.Adapter {

        public Context context;

        public FrameAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            // Same pattern as OverlayAdapter: Picasso with FrameLoadCallback when connected,
            // bundled borderIcons when offline.
            if (connected) {
                if (frameType == 67) {
                    Picasso.with(context).load(ResourceCatalog.borderUrls[position]).into(frameViewHolder.frameImage, new FrameLoadCallback(this, frameViewHolder));

                }
            } else {
                if (frameType == 8) {

                    frameViewHolder.spinner.setVisibility(View.GONE);
                    frameViewHolder.frameImage.setImageResource(ResourceCatalog.borderIcons[position]);
                }
            }

            // Each bind attaches a fresh FrameClickListener for this holder.
            frameViewHolder.frameImage.setOnClickListener(new FrameClickListener(this, frameViewHolder));
        }

        @Override
        public int getItemCount() {
            // As in OverlayAdapter, frameType is also the item count. Offline mode 8 binds
            // positions 0 to 7 from borderIcons, and online mode 67 binds positions 0 to 66 from
            // borderUrls.
            return frameType;
        }
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView frameImage;
        public SpinKitView spinner;

        /**
         * Same lookups as OverlayViewHolder, since both lists inflate item_frame.
         */
        public FrameViewHolder(View itemView) {
            super(itemView);

            frameImage = (ImageView) itemView.findViewById(R.id.frame_image);
            spinner = (SpinKitView) itemView.findViewById(R.id.frame_spinkitview);
            spinner.setIndeterminateDrawable(new ProgressSpinnerDrawable());
        }
    }

    /**
     * Pads the bitmap by borderSize on every side with a solid color. Example: a 200 by 200 input
     * with borderSize 3 gives 206 by 206, filled with color, with the original drawn at (3, 3).
     * The new bitmap uses the input's config.
     */
    public final Bitmap addBorder(Bitmap resource, int borderSize, int color){

        Bitmap dstBmp = Bitmap.createBitmap(resource.getWidth() + borderSize * 2, resource.getHeight() + borderSize * 2, resource.getConfig());
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawColor(color);
        canvas.drawBitmap(resource, borderSize, borderSize, null);

        return dstBmp;
    }

    /**
     * Makes 25 thumbnails, one per preset, in the same order as the EditFiltter4 handlers. Each
     * starts from a fresh 200 by 200 scale of sourceBitmap, so the filters never stack; the aspect
     * ratio is not kept and scaling is unfiltered. Every result passes through the shared
     * PhotoMixerActivity.workingBitmap, so when this returns that field holds the last bordered
     * thumbnail and not the edited image.
     */
    public void buildFilterThumbnails(){

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        // One renderer serves all 25 thumbnails; only its filter changes between them.
        gpuHelper = new FilterRenderer(getApplicationContext());
        GPUImageFilter filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.SEPIA);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        // View.setBackground exists from API 16, so on older versions the thumbnail is built but
        // not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_1).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        // Same three steps for the next preset. The previous thumbnail is now referenced only by
        // its view's background drawable.
        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.HUE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_2).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.PIXELATION);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_3).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.GRAYSCALE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_4).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.GAMMA);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_5).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.POSTERIZE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_6).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.EMBOSS);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_7).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.HIGHLIGHT_SHADOW);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_8).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.RGB);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_9).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.MONOCHROME);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_10).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.WHITE_BALANCE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_11).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.VIGNETTE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_12).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.TONE_CURVE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_13).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.LOOKUP_AMATORKA);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_14).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.GAUSSIAN_BLUR);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_15).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.DILATION);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_16).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.KUWAHARA);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_17).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.RGB_DILATION);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_18).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.TOON);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_19).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.BULGE_DISTORTION);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_20).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.EXPOSURE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_21).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.SWIRL);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_22).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.FALSE_COLOR);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_23).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.COLOR_BALANCE);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_24).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }

        // The last preset, so its 206 by 206 bordered bitmap is what remains in
        // PhotoMixerActivity.workingBitmap.
        PhotoMixerActivity.workingBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        filterGroup = FilterFactory.createFilter(EditActivity.this, FilterFactory.FilterType.LEVELS_FILTER_MIN);
        gpuHelper.setFilter(filterGroup);
        PhotoMixerActivity.workingBitmap = gpuHelper.render(PhotoMixerActivity.workingBitmap);
        PhotoMixerActivity.workingBitmap = addBorder(PhotoMixerActivity.workingBitmap, 3, Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_25).setBackground(new BitmapDrawable(getResources(), PhotoMixerActivity.workingBitmap));
        }
    }
}
