/*
 * Builds one mixed picture on a single screen. A background image fills imageContainer, and each
 * picked photo goes through a UCrop crop and then a full-screen filter dialog before it becomes a
 * layer in frameImageLayout. Each layer holds a hidden original view and a visible copy with
 * feathered edges. Static fields such as currentImageView, originalBitmap, workingBitmap and the
 * seek bars are shared with listener classes that receive the activity. pendingAction decides what
 * a crop result does: 1 swaps the background and 2 opens the filter dialog. Done captures
 * doneLayout and opens EditActivity, while a connectivity receiver switches the frame strip
 * between online and bundled frames.
 */
package com.evronix.multiplephotomixer.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.evronix.multiplephotomixer.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.AdHelper;
import unnamed.AdRequest;
import androidx.fragment.app.FragmentActivity;
import unnamed.BulgeDistortionClickListener;
import unnamed.CancelClickListener;
import unnamed.ColorBalanceClickListener;
import unnamed.ColorOrImageClickListener;
import unnamed.DebugLog;
import unnamed.DilationClickListener;
import unnamed.DimensionUtils;
import unnamed.DoneClickListener;
import unnamed.DragTouchListener;
import unnamed.EditableImageView;
import unnamed.EffectSeekBarListener;
import unnamed.EmbossClickListener;
import unnamed.ExposureClickListener;
import unnamed.FalseColorClickListener;
import unnamed.FilterFactory;
import unnamed.FilterRenderer;
import unnamed.FlipHorizontalClickListener;
import unnamed.FlipVerticalClickListener;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FrameLoadListener;
import unnamed.GammaClickListener;
import unnamed.GaussianBlurClickListener;
import unnamed.GrayscaleClickListener;
import unnamed.HighlightShadowClickListener;
import unnamed.HueClickListener;
import com.squareup.picasso.Picasso;
import unnamed.KuwaharaClickListener;
import unnamed.LevelsClickListener;
import unnamed.LookupAmatorkaClickListener;
import unnamed.MonochromeClickListener;
import unnamed.PixelationClickListener;
import unnamed.PosterizeClickListener;
import unnamed.ProgressSpinnerDrawable;
import unnamed.ResourceCatalog;
import unnamed.RgbClickListener;
import unnamed.RgbDilationClickListener;
import unnamed.SepiaClickListener;
import unnamed.SwirlClickListener;
import unnamed.ToneCurveClickListener;
import unnamed.ToonClickListener;
import unnamed.VignetteClickListener;
import unnamed.WhiteBalanceClickListener;

/**
 * Mixes several photos into one picture, with frames, filters, side blur,
 * opacity and an eraser.
 */

@SuppressLint({"WrongConstant", "NewApi"})
public class PhotoMixerActivity extends FragmentActivity implements UCropFragmentCallback {

    // The layer view that the opacity, side blur, eraser, undo, redo and delete actions work on.
    // It is static so listener classes can reach it. Null means no layer is selected, and the
    // actions that check it then show the select toast instead.
    public static EditableImageView currentImageView;
    // Each flag is true while its panel is closed. The toggle methods read it to choose between
    // opening and closing, and opening one panel sets the other two flags to true.
    public static boolean frameListClosed = false;
    public static boolean adjustPanelClosed = false;
    public static boolean eraserPanelClosed = false;
    // Unfeathered source for the side blur. The side blur listener always re-feathers from this
    // bitmap, so moving the bar never stacks blur on blur, and it has to hold the selected layer's
    // image.
    public static Bitmap originalBitmap;
    public RelativeLayout frameImageLayout, doneLayout;
    // Its listener reads it inverted: full progress means fully transparent.
    public static SeekBar  opacitySeekBar;
    // Only a starting value. addImageLayer resets it from the new layer's size, and the side blur
    // listener sets it to the bar value.
    public int sideBlurRadius = 150;
    public RelativeLayout imageContainer;
    public static RecyclerView frameRecyclerView;
    public static InterstitialAd interstitialAd;
    public static RelativeLayout adjustLayout, eraserLayout;
    public AdHelper adHelper;
    public AdView adView;
    public int frameCount;
    // -1 is the color int 0xFFFFFFFF, opaque white. galleryRequestCode tags the picker result so
    // onActivityResult can tell it from a crop result.
    public int backgroundColor = -1, galleryRequestCode = 1;
    // The photo being filtered. handleCropResult sets it to the fitted crop, the flip tasks
    // replace it, loadFilterThumbnails reads it, and LoadBackgroundTask adds it as a layer.
    public static Bitmap workingBitmap;
    // decodedBitmap holds the last decoded background, whether bundled, downloaded or cropped.
    // thumbnailBitmap is scratch space for the filter previews.
    public Bitmap decodedBitmap, thumbnailBitmap;
    public ProgressBar loadProgressBar;
    public RelativeLayout filterLayer;
    // 1 makes the next crop result replace the background, and 2 sends it to the filter dialog;
    // PhotoMixerGallery3 sets 2. Any other value leaves the crop result stored but unused.
    public int pendingAction;
    // FrameAdapter reads this when binding, to choose between online images and bundled icons.
    // Only the network receiver changes it.
    public boolean networkConnected = false;
    public final String logTag = PhotoMixerActivity.class.getSimpleName();
    // URI of the last crop output. It is stored before pendingAction is checked.
    public static Uri outputUri;
    public UCropFragment cropFragment;
    // True while the crop fragment reports work in progress, so that onPrepareOptionsMenu shows
    // the loader item instead of the crop item.
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photomixer);
        // here, check network status
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered before frameRecyclerView is looked up. This works because
        // onReceive is delivered on the main thread, so it cannot run before onCreate returns.
        networkReceiver = new NetworkStatusReceiver();
        this.registerReceiver(networkReceiver, filter);

        // banner admob
        adHelper = new AdHelper(this);
        adHelper.init();
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The ad listener set below is attached before loadAd, so load results reach it.
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        loadProgressBar = (ProgressBar) findViewById(R.id.photomixer_progressbar3);
        loadProgressBar.setVisibility(View.GONE);
        addEffectText = (TextView) findViewById(R.id.photomixer_text3);
        addEffectText.setTypeface(ResourceCatalog.fontTypeface);
        doneLayout = (RelativeLayout) findViewById(R.id.photomixer_done_layout3);
        imageContainer = (RelativeLayout) findViewById(R.id.photomixer_image3);
        frameImageLayout = (RelativeLayout) findViewById(R.id.photomixer_frame_image3);
        frameRecyclerView = (RecyclerView) findViewById(R.id.photomixer_frame_recyclerview3);
        adjustLayout = (RelativeLayout) findViewById(R.id.photomixer_adjast_layout3);
        opacitySeekBar = (SeekBar) findViewById(R.id.photomixer_opasity_seekbar3);
        sideBlurSeekBar = (SeekBar) findViewById(R.id.photomixer_sideblur_seekbar3);
        eraserLayout = (RelativeLayout) findViewById(R.id.photomixer_eraser_layout3);
        clearSeekBar = (SeekBar) findViewById(R.id.photomixer_clear_seekbar3);
        // This task's onPostExecute runs on the main thread after onCreate returns. By then the
        // side blur listener is already stored in seekBarListener, ready for addImageLayer to
        // re-attach it.
        new LoadBackgroundTask().execute();
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                      @Override
                                                      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                          // Alpha is the bar's max minus its progress. With a
                                                          // max of 255, progress 55 gives alpha 200, and
                                                          // progress 0 leaves the layer opaque.
                                                          int opacity = opacitySeekBar.getMax() - progress;
                                                          // On API 16 and below the older setAlpha(int) sets
                                                          // the image alpha. Newer releases use setImageAlpha.
                                                          if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                                              currentImageView.setAlpha(opacity);
                                                          } else {
                                                              currentImageView.setImageAlpha(opacity);
                                                          }
                                                      }

                                                      @Override
                                                      public void onStartTrackingTouch(SeekBar seekBar) {

                                                      }

                                                      @Override
                                                      public void onStopTrackingTouch(SeekBar seekBar) {

                                                      }
                                                  }

        );
        sideBlurSeekBar.setOnSeekBarChangeListener(seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // BlurMaskFilter needs a radius above zero, so progress 0 is feathered as radius
                // 1. The radius is stored as the view's content description so that it stays with
                // that view.
                if (progress == 0) {
                    currentImageView.setImageBitmap(applyFeatherMask(originalBitmap, 1));
                    currentImageView.setContentDescription("1");
                    sideBlurRadius = 1;
                } else {
                    // Feathering starts from originalBitmap every time, so dragging from 80 to 40
                    // gives a plain radius-40 blur, not a blur of an already blurred image.
                    currentImageView.setImageBitmap(applyFeatherMask(originalBitmap, progress));
                    currentImageView.setContentDescription("" + progress);
                    sideBlurRadius = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Every callback only writes to the log; the error callback includes the SDK's error
        // message.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, DebugLog.message("Interstitial ad failed to load: ")
                        .append(adError.getErrorMessage()).toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(logTag, "Interstitial ad dismissed.");
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // The network receiver registered in onCreate goes with the screen.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    // Passes the flag to the selected layer. With no selection it does nothing.
    public void setCurrentImageActive(boolean active) {

        if (active) {
            if (currentImageView != null) {
                currentImageView.setActive(true);
            }
        } else {
            if (currentImageView != null) {
                currentImageView.setActive(false);
            }
        }
    }

    // Static setter, so callers that hold only the activity can change the stored background
    // color.
    public static void setBackgroundColor(PhotoMixerActivity activity, int color) {
        activity.backgroundColor = color;
    }

    // Toggles the frame strip. Opening hides the other panels, marks them closed, deselects the
    // layer and builds a new adapter, so the strip reflects the current frameCount and network
    // state. A span count of 1 with HORIZONTAL gives one scrolling row.
    public void PhotoMixerFrame3(View view) {

        if (frameListClosed) {
            frameRecyclerView.setVisibility(View.VISIBLE);
            adjustLayout.setVisibility(View.GONE);
            eraserLayout.setVisibility(View.GONE);
            frameListClosed = false;
            adjustPanelClosed = true;
            eraserPanelClosed = true;
            setCurrentImageActive(false);
            frameRecyclerView.setAdapter(new FrameAdapter(this));
            frameRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager
                    .HORIZONTAL, false));

        } else {
            frameRecyclerView.setVisibility(View.GONE);
            frameListClosed = true;
        }
    }

    // Opening needs a selected layer. Without one only a toast appears and the flag stays true, so
    // the next tap tries to open the panel again.
    public void PhotoMixerAdjust3(View view) {

        if (adjustPanelClosed) {
            if (currentImageView == null) {
                Toast.makeText(getApplicationContext(), R.string.select, Toast.LENGTH_SHORT).show();
            } else {
                adjustLayout.setVisibility(View.VISIBLE);
                frameRecyclerView.setVisibility(View.GONE);
                eraserLayout.setVisibility(View.GONE);
                frameListClosed = true;
                adjustPanelClosed = false;
                eraserPanelClosed = true;
                setCurrentImageActive(false);
            }
        } else {
            adjustLayout.setVisibility(View.GONE);
            adjustPanelClosed = true;
        }
    }

    // Opening has three outcomes. With no layer, a toast appears. When hasContent() returns true,
    // the panel stays hidden and its flag stays true. Otherwise the panel opens and the other two
    // close. In all three cases the layer is then activated, which does nothing when none is
    // selected; closing deactivates it.
    public void PhotoMixerEraser3(View view) {

        if (eraserPanelClosed) {
            if (currentImageView == null) {
                Toast.makeText(getApplicationContext(), R.string.select, Toast.LENGTH_SHORT).show();
            } else if (currentImageView.hasContent()) {
                eraserLayout.setVisibility(View.GONE);
            } else {
                eraserLayout.setVisibility(View.VISIBLE);
                frameRecyclerView.setVisibility(View.GONE);
                adjustLayout.setVisibility(View.GONE);
                frameListClosed = true;
                adjustPanelClosed = true;
                eraserPanelClosed = false;
            }
            setCurrentImageActive(true);
        } else {
            setCurrentImageActive(false);
            eraserLayout.setVisibility(View.GONE);
            eraserPanelClosed = true;
        }
    }

    public void PhotoMixerUndo3(View view) {
        // Undo and redo act on the selected layer; without one only a toast is shown.
        if (currentImageView == null) {
            Toast.makeText(getApplicationContext(), R.string.select, Toast.LENGTH_SHORT).show();
        } else {
            currentImageView.undo();
        }
    }

    public void PhotoMixerRedo3(View view) {

        if (currentImageView == null) {
            Toast.makeText(getApplicationContext(), R.string.select, Toast.LENGTH_SHORT).show();
        } else {
            currentImageView.redo();
        }
    }

    // Sets pendingAction to 2 so the crop that follows opens the filter dialog. It then deselects
    // the layer and starts the picker, whose result returns with galleryRequestCode.
    public void PhotoMixerGallery3(View view) {

        pendingAction = 2;
        setCurrentImageActive(false);
        Intent pickerIntent = new Intent(Intent.ACTION_PICK).setType("image/*");
        pickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, 100);
        startActivityForResult(pickerIntent, galleryRequestCode);
    }

    // Deleting clears the bitmap, empties the layer container of both its views and drops the
    // container's drag listener. The empty container itself stays in frameImageLayout. The
    // selection is set to null before setCurrentImageActive, so that call finds no layer.
    public void PhotoMixerDelete3(View view) {
        if (currentImageView != null) {
            currentImageView.setImageBitmap(null);
            filterLayer = (RelativeLayout) currentImageView.getParent();
            filterLayer.removeAllViews();
            filterLayer.setOnTouchListener(null);
            currentImageView = null;
            adjustLayout.setVisibility(View.GONE);
            adjustPanelClosed = true;
            eraserLayout.setVisibility(View.GONE);
            eraserPanelClosed = true;
            setCurrentImageActive(false);
        } else {
            Toast.makeText(getApplicationContext(), R.string.select, Toast.LENGTH_SHORT).show();
            eraserLayout.setVisibility(View.GONE);
            // The eraser panel is hidden, so the next eraser tap takes the opening branch.
            eraserPanelClosed = true;
        }
    }

    // Panels are hidden and the layer is deactivated before SaveImageTask runs, so the capture
    // sees the layer in its inactive state.
    public void PhotoMixerDone3(View view) {
        adjustLayout.setVisibility(View.GONE);
        frameRecyclerView.setVisibility(View.GONE);
        eraserLayout.setVisibility(View.GONE);
        setCurrentImageActive(false);
        new SaveImageTask().execute();
    }

    // adapter for the frame list, online images when connected, bundled ones otherwise

    public class FrameAdapter extends RecyclerView.Adapter {

        /**
         * Context passed to Picasso when loading online frames.
         */
        public PhotoMixerActivity context;

        public FrameAdapter(PhotoMixerActivity context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new FrameViewHolder(itemView);
        }

        /**
         * Online, the frame at this position loads from its URL with FrameLoadListener as the
         * callback. Offline, the spinner is hidden and the bundled icon is shown. In both cases a
         * click goes to ColorOrImageClickListener with the adapter and the holder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            if (PhotoMixerActivity.this.networkConnected) {
                Picasso.with(context).load(ResourceCatalog.backgroundUrls[position]).into(frameViewHolder.frameImageView, new FrameLoadListener(this, frameViewHolder));
            } else {
                frameViewHolder.frameSpinner.setVisibility(View.GONE);
                frameViewHolder.frameImageView.setImageResource(ResourceCatalog.backgroundIcons[position]);
            }
            frameViewHolder.frameImageView.setOnClickListener(new ColorOrImageClickListener(this, frameViewHolder));
        }
        @Override
        public int getItemCount() {
            // Zero until the network receiver first sets 82 or 12.
            return PhotoMixerActivity.this.frameCount;
        }
    }

    public class LoadBackgroundTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in the shared ResourceCatalog.progressDialog, which every task
            // here overwrites. onPostExecute dismisses whatever that field holds at that moment.
            ResourceCatalog.progressDialog = new ProgressDialog(PhotoMixerActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Marks all three panels closed, then decodes the bundled background off the main
            // thread.
            frameListClosed = true;
            adjustPanelClosed = true;
            eraserPanelClosed = true;
            decodedBitmap = BitmapFactory.decodeResource(PhotoMixerActivity.this.getResources(), R.mipmap.backgrpund1);
            return decodedBitmap;
        }

        @Override
        public void onPostExecute(Object object) {
            final Bitmap resultBitmap = (Bitmap) object;
            // The background is fitted into the screen width and the screen height minus 200dp. On
            // a 1080x1920 screen where 200dp is 600px, the box is 1080x1320.
            DisplayMetrics dm = new DisplayMetrics();
            PhotoMixerActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            displayWidth = dm.widthPixels;
            displayHeight = screenHeight - DimensionUtils.dpToPx(PhotoMixerActivity.this, 200);
            Bitmap resizedBitmap = DimensionUtils.fitBitmap(resultBitmap, displayWidth, displayHeight);
            // The fitted size, not the screen size, drives both the background and the doneLayout
            // size below.
            imageContainer.setBackground(new BitmapDrawable(resizedBitmap));

            // size the done layout to the background
            RelativeLayout.LayoutParams currentImageContainerParams = new RelativeLayout.LayoutParams(resizedBitmap.getWidth(), resizedBitmap.getHeight());
            // doneLayout takes the background's exact size and is centered, so the later capture
            // covers the same area as the background.
            doneLayout.setLayoutParams(currentImageContainerParams);
            setAlignRule(doneLayout, RelativeLayout.CENTER_IN_PARENT, true);
            // The current workingBitmap becomes a layer once the background is in place.
            addImageLayer(workingBitmap);
            ResourceCatalog.progressDialog.dismiss();
        }
    }

    // Adds one new layer: a container holding the scaled image as an invisible original view and a
    // feathered copy drawn at alpha 125 of 255, about half. filterLayer now points to the new
    // container, which gets a DragTouchListener and is appended to frameImageLayout. Later
    // children draw on top, so it sits above earlier layers.
    public void addImageLayer( Bitmap bitmap ) {
        Bitmap scaledBitmap = scaleToFit(bitmap);
        filterLayer = new RelativeLayout(getApplicationContext());
        // original image
        EditableImageView originalImageView = new EditableImageView(getApplicationContext());
        originalImageView.setImageBitmap(scaledBitmap);
        // INVISIBLE, unlike GONE, keeps the view in the layout, so the original takes up the same
        // bounds as the feathered copy.
        originalImageView.setVisibility(View.INVISIBLE);
        filterLayer.addView(originalImageView);
        // feather image
        EditableImageView featherImageView = new EditableImageView(getApplicationContext());
        // The listener is detached while the bar's range is reset. Otherwise setMax and
        // setProgress would fire it and re-feather currentImageView, the previously selected
        // layer, from originalBitmap.
        sideBlurSeekBar.setOnSeekBarChangeListener(null);
        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();
        // for landscape ratio
        if (height<width) {
            sideBlurSeekBar.setMax(height/3);
            sideBlurSeekBar.setProgress(height/6);
            sideBlurRadius = height/6;
        }
       // for portrait ratio

        else if (width<height) {
            sideBlurSeekBar.setMax(width/3);
            sideBlurSeekBar.setProgress(width/6);
            sideBlurRadius = width/6;
        }
        else {
            // for square ratio
            sideBlurSeekBar.setMax(width/3);
            sideBlurSeekBar.setProgress(width/6);
            sideBlurRadius = width/6;
        }
        // Because the radius is at most a third of the shorter side, the inset rectangle in
        // applyFeatherMask keeps at least a third of that side.
        featherImageView.setImageBitmap(applyFeatherMask(scaledBitmap, sideBlurRadius));
        featherImageView.setContentDescription("" + sideBlurRadius);
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            featherImageView.setAlpha(125);
        } else {
            featherImageView.setImageAlpha(125);
        }
        filterLayer.addView(featherImageView);
       // Re-attaches the side blur listener saved in onCreate, now that the programmatic bar
       // changes are done.
       sideBlurSeekBar.setOnSeekBarChangeListener(seekBarListener);
        filterLayer.setOnTouchListener(new DragTouchListener());
        // Add filter layer
        frameImageLayout.addView(filterLayer);
      }

    // Adds or removes one rule on the view's current params, then sets them back so the change is
    // applied. The params must already be RelativeLayout.LayoutParams or the cast throws, and
    // removeRule exists only from API 17.
    @SuppressLint("NewApi")
    public static void setAlignRule(View v, int rule, boolean set) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();
        if (set) {
            param.addRule(rule);
        } else {
            param.removeRule(rule);
        }
        v.setLayoutParams(param);
    }

    // Downloads one image URL and, when it decodes, makes it the background. The progress bar is
    // shown while this runs.
    public class LoadUrlImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public Bitmap doInBackground(String... args) {
            // The content is cast to a stream, and a failure in the cast is caught like any
            // download error. decodeStream returns null for data it cannot decode, which
            // onPostExecute also skips.
            try (InputStream in = (InputStream) new URL(args[0]).getContent()) {
                // The stream is closed once decoded. A failed download returns null, so the
                // background stays as it is.
                decodedBitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return decodedBitmap;
        }

        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(Bitmap result) {
            try {
                // Unlike the other background paths, this one also resizes imageContainer itself
                // to the fitted bitmap.
                if (result != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    PhotoMixerActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenHeight = dm.heightPixels;
                    displayWidth = dm.widthPixels;
                    displayHeight = screenHeight - DimensionUtils.dpToPx(PhotoMixerActivity.this, 200);
                    Bitmap resizedBitmap = DimensionUtils.fitBitmap(result, displayWidth, displayHeight);
                    // set the container
                    RelativeLayout.LayoutParams imageContainerParams = new RelativeLayout.LayoutParams(resizedBitmap.getWidth(), resizedBitmap.getHeight());
                    imageContainer.setLayoutParams(imageContainerParams);
                    imageContainer.setBackground(new BitmapDrawable(resizedBitmap));
                    // size the done layout to the background
                    RelativeLayout.LayoutParams currentImageContainerParams = new RelativeLayout.LayoutParams(resizedBitmap.getWidth(), resizedBitmap.getHeight());
                    doneLayout.setLayoutParams(currentImageContainerParams);
                    setAlignRule(doneLayout, RelativeLayout.CENTER_IN_PARENT, true);
                }
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoSuchMethodError ne) {
                ne.printStackTrace();
            }
            // Runs after the try, so the bar is hidden whether or not a background was applied.
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    // Holds one frame cell: the image and a spinner whose drawable is set once, here.
    public static class FrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView frameImageView;
        public SpinKitView frameSpinner;

        public FrameViewHolder(View itemView) {
            super(itemView);
            frameImageView = (ImageView) itemView.findViewById(R.id.frame_image);
            frameSpinner = (SpinKitView) itemView.findViewById(R.id.frame_spinkitview);
            frameSpinner.setIndeterminateDrawable(new ProgressSpinnerDrawable());
        }

        /**
         * getAdapterPosition gives RecyclerView.NO_POSITION, which is -1, when the holder has no
         * current position. Callers that index arrays with it have to check for that.
         */
        public int getItemPosition() {
            return getAdapterPosition();
        }
    }

    // Called by the crop fragment. Invalidating the menu runs onPrepareOptionsMenu, which swaps
    // the crop item for the loader while loading.
    @Override
    public void loadingProgress(boolean showLoader) {
        loading = showLoader;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two paths: a picked image is sent to UCrop, and UCrop's own result comes back
        // here with UCrop.REQUEST_CROP. The RESULT_ERROR check below is separate and ignores the
        // request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                final Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    // Every crop writes to the same cache file, so each new crop replaces the last
                    // one. Free-style cropping is off, so the crop frame cannot be resized.
                    // start(this) opens UCropActivity.
                    UCrop ucrop = UCrop.of(selectedUri, Uri.fromFile(new File(getCacheDir(), "Multiple Photo Mixer")));
                    UCrop.Options options = new UCrop.Options();
                    options.setFreeStyleCropEnabled(false);
                    ucrop.withOptions(options);
                    ucrop.start(this);
                } else {
                    Toast.makeText(PhotoMixerActivity.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (requestCode == UCrop.REQUEST_CROP) {
                    handleCropResult(data);
                }
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data);
        }
    }

    // Stores the crop output and acts on pendingAction. 1 decodes it and makes it the background,
    // sized the same way as the other background paths. 2 builds the filter dialog around it. A
    // null output only shows a toast.
    public final void handleCropResult(Intent result) {
        outputUri = UCrop.getOutput(result);
        if (outputUri != null) {
            if (pendingAction == 1) {
                try {
                    // A decode failure shows a toast and returns, so the old background stays.
                    decodedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), outputUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(PhotoMixerActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                displayWidth = dm.widthPixels;
                displayHeight = screenHeight - DimensionUtils.dpToPx(this, 200);
                Bitmap resizedBitmap = DimensionUtils.fitBitmap(decodedBitmap, displayWidth, displayHeight);
                imageContainer.setBackground(new BitmapDrawable(resizedBitmap));

                // size the done layout to the background
                RelativeLayout.LayoutParams currentImageContainerParams = new RelativeLayout.LayoutParams(resizedBitmap.getWidth(), resizedBitmap.getHeight());
                doneLayout.setLayoutParams(currentImageContainerParams);
                setAlignRule(doneLayout, RelativeLayout.CENTER_IN_PARENT, true);
            } else if (pendingAction == 2) {
                // The full-screen dialog is built fresh for each crop, so the button and view
                // fields below are re-bound to the new dialog every time.
                final Dialog filtersDialog = new Dialog(PhotoMixerActivity.this,
                        android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                filtersDialog.setContentView(R.layout.filter_fragment);
                RelativeLayout filtersDoneLayout = (RelativeLayout) filtersDialog.findViewById(R.id.add_effect_done4);
                RelativeLayout filtersCancelLayout = (RelativeLayout) filtersDialog.findViewById(R.id.add_effect_cancel4);
                TextView effectText = (TextView) filtersDialog.findViewById(R.id.add_effect_text4);
                // editEffectSeekBar, editEffectImage and gpuImageView are fields because
                // applyFilter and the listeners reach them through the activity.
                editEffectSeekBar = (SeekBar) filtersDialog.findViewById(R.id.edit_effect_seekbar4);
                editEffectImage = (ImageView) filtersDialog.findViewById(R.id.edit_effect_image4);
                RelativeLayout mainLayout = (RelativeLayout) filtersDialog.findViewById(R.id.edit_effect_main_layout4);
                gpuImageView = (GPUImageView) filtersDialog.findViewById(R.id.edit_effect_gpu_imageview4);
                RelativeLayout flipHorizontalLayout = (RelativeLayout) filtersDialog.findViewById(R.id.edit_effect_flip_horizontal4);
                RelativeLayout flipVerticalLayout = (RelativeLayout) filtersDialog.findViewById(R.id.edit_effect_flip_vertical4);
                // The 25 filter buttons map e1 to e25 in the same order that loadFilterThumbnails
                // fills them.
                sepiaButton = (Button) filtersDialog.findViewById(R.id.e1);
                hueButton = (Button) filtersDialog.findViewById(R.id.e2);
                pixelationButton = (Button) filtersDialog.findViewById(R.id.e3);
                grayscaleButton = (Button) filtersDialog.findViewById(R.id.e4);
                gammaButton = (Button) filtersDialog.findViewById(R.id.e5);
                posterizeButton = (Button) filtersDialog.findViewById(R.id.e6);
                embossButton = (Button) filtersDialog.findViewById(R.id.e7);
                highlightShadowButton = (Button) filtersDialog.findViewById(R.id.e8);
                rgbButton = (Button) filtersDialog.findViewById(R.id.e9);
                monochromeButton = (Button) filtersDialog.findViewById(R.id.e10);
                whiteBalanceButton = (Button) filtersDialog.findViewById(R.id.e11);
                vignetteButton = (Button) filtersDialog.findViewById(R.id.e12);
                toneCurveButton = (Button) filtersDialog.findViewById(R.id.e13);
                lookupAmatorkaButton = (Button) filtersDialog.findViewById(R.id.e14);
                gaussianBlurButton = (Button) filtersDialog.findViewById(R.id.e15);
                dilationButton = (Button) filtersDialog.findViewById(R.id.e16);
                kuwaharaButton = (Button) filtersDialog.findViewById(R.id.e17);
                rgbDilationButton = (Button) filtersDialog.findViewById(R.id.e18);
                toonButton = (Button) filtersDialog.findViewById(R.id.e19);
                bulgeDistortionButton = (Button) filtersDialog.findViewById(R.id.e20);
                exposureButton = (Button) filtersDialog.findViewById(R.id.e21);
                swirlButton = (Button) filtersDialog.findViewById(R.id.e22);
                falseColorButton = (Button) filtersDialog.findViewById(R.id.e23);
                colorBalanceButton = (Button) filtersDialog.findViewById(R.id.e24);
                levelsButton = (Button) filtersDialog.findViewById(R.id.e25);
                try{
                    // The cropped image replaces workingBitmap. A decode failure shows a toast and
                    // returns before the dialog is shown.
                    workingBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), outputUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(PhotoMixerActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                // These overwrite displayWidth and displayHeight with the dialog area, 2dp
                // narrower and 107dp shorter than the screen. The other paths recompute both
                // before their own use.
                displayWidth = dm.widthPixels - DimensionUtils.dpToPx(PhotoMixerActivity.this, 2);
                displayHeight = screenHeight - DimensionUtils.dpToPx(PhotoMixerActivity.this, 107);
                // fit the picked image into the dialog area, keeping its aspect ratio
                Bitmap fittedBitmap;
                // Fits the image into that area and keeps its aspect. When the image is too wide,
                // the width is clamped and the height follows, unless that height overflows. With
                // a 1078x1600 box, a 2000x1500 image gets height 1078x0.75=808.5, which fits, so
                // it becomes 1078x808. When only the height is too large, 800x2400 gets width
                // 1600/3=533 and becomes 533x1600.
                if (workingBitmap == null) {
                    fittedBitmap = null;
                } else {
                    float maxWidth = displayWidth;
                    float maxHeight = displayHeight;
                    float bitmapWidth = workingBitmap.getWidth();
                    float bitmapHeight = workingBitmap.getHeight();
                    Log.i("testings", maxWidth + "  " + maxHeight + "  and  " + bitmapWidth + "  " + bitmapHeight);
                    float widthRatio = bitmapWidth / bitmapHeight;
                    float heightRatio = bitmapHeight / bitmapWidth;
                    if (bitmapWidth > maxWidth) {
                        float fittedHeight = maxWidth * heightRatio;
                        DebugLog.log("if (wd > wr) ", maxWidth, "  ", fittedHeight, "testings");
                        if (fittedHeight > maxHeight) {
                            maxWidth = maxHeight * widthRatio;
                            DebugLog.log("  if (he > hr) ", maxWidth, "  ", maxHeight, "testings");
                        } else {
                            DebugLog.log(" in else ", maxWidth, "  ", fittedHeight, "testings");
                            maxHeight = fittedHeight;
                        }
                    } else if (bitmapHeight > maxHeight) {
                        float fittedWidth = widthRatio * maxHeight;
                        DebugLog.log("  if (he > hr) ", fittedWidth, "  ", maxHeight, "testings");
                        if (fittedWidth > maxWidth) {
                            maxHeight = maxWidth * heightRatio;
                        } else {
                            DebugLog.log(" in else ", fittedWidth, "  ", maxHeight, "testings");
                            maxWidth = fittedWidth;
                        }
                    } else if (widthRatio > 0.75f) {
                        maxHeight = maxWidth * heightRatio;
                        Log.i("testings", " if (rat1 > .75f) ");
                    } else if (heightRatio > 1.5f) {
                        maxWidth = maxHeight * widthRatio;
                        Log.i("testings", " if (rat2 > 1.5f) ");
                    } else {
                        maxHeight = maxWidth * heightRatio;
                        Log.i("testings", " in else ");
                    }
                    // The float sizes are truncated to whole pixels, and filter=false scales with
                    // nearest-neighbor sampling.
                    fittedBitmap = Bitmap.createScaledBitmap(workingBitmap, (int) maxWidth, (int) maxHeight, false);
                }
                workingBitmap = fittedBitmap;
                // The same bitmap goes into the GPU view and into editEffectImage, which stays
                // invisible. applyFilter later puts its captured result into editEffectImage.
                gpuImageView.setImage(workingBitmap);

                editEffectImage.setImageBitmap(workingBitmap);
                editEffectImage.setVisibility(View.INVISIBLE);
                // mainLayout is sized exactly to the fitted bitmap and centered, so the GPU view's
                // area matches the image.
                RelativeLayout.LayoutParams imageContainerParams = new RelativeLayout.LayoutParams(workingBitmap.getWidth(), workingBitmap.getHeight());
                mainLayout.setLayoutParams(imageContainerParams);
                setAlignRule(mainLayout, RelativeLayout.CENTER_IN_PARENT, true);
                flipHorizontalLayout.setOnClickListener(new FlipHorizontalClickListener(this));
                flipVerticalLayout.setOnClickListener(new FlipVerticalClickListener(this));
                // Thumbnails are rendered before any listener is attached, so each button already
                // shows its preview when the dialog opens.
                loadFilterThumbnails();
                sepiaButton.setOnClickListener(new SepiaClickListener(this));
                hueButton.setOnClickListener(new HueClickListener(this));
                pixelationButton.setOnClickListener(new PixelationClickListener(this));
                grayscaleButton.setOnClickListener(new GrayscaleClickListener(this));
                gammaButton.setOnClickListener(new GammaClickListener(this));
                posterizeButton.setOnClickListener(new PosterizeClickListener(this));
                embossButton.setOnClickListener(new EmbossClickListener(this));
                highlightShadowButton.setOnClickListener(new HighlightShadowClickListener(this));
                rgbButton.setOnClickListener(new RgbClickListener(this));
                monochromeButton.setOnClickListener(new MonochromeClickListener(this));
                whiteBalanceButton.setOnClickListener(new WhiteBalanceClickListener(this));
                vignetteButton.setOnClickListener(new VignetteClickListener(this));
                toneCurveButton.setOnClickListener(new ToneCurveClickListener(this));
                lookupAmatorkaButton.setOnClickListener(new LookupAmatorkaClickListener(this));
                gaussianBlurButton.setOnClickListener(new GaussianBlurClickListener(this));
                dilationButton.setOnClickListener(new DilationClickListener(this));
                kuwaharaButton.setOnClickListener(new KuwaharaClickListener(this));
                rgbDilationButton.setOnClickListener(new RgbDilationClickListener(this));
                toonButton.setOnClickListener(new ToonClickListener(this));
                bulgeDistortionButton.setOnClickListener(new BulgeDistortionClickListener(this));
                exposureButton.setOnClickListener(new ExposureClickListener(this));
                swirlButton.setOnClickListener(new SwirlClickListener(this));
                falseColorButton.setOnClickListener(new FalseColorClickListener(this));
                colorBalanceButton.setOnClickListener(new ColorBalanceClickListener(this));
                levelsButton.setOnClickListener(new LevelsClickListener(this));
                editEffectSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this));
                // The Done and Cancel listeners receive the dialog along with the activity.
                filtersDoneLayout.setOnClickListener(new DoneClickListener(this, filtersDialog));
                filtersCancelLayout.setOnClickListener(new CancelClickListener(this, filtersDialog));
                filtersDialog.show();
            }
        } else {
            Toast.makeText(PhotoMixerActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    // Shows UCrop's error message as a long toast, or a generic toast when UCrop gives no error.
    public final void showCropError(Intent result) {
            Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                Log.e(logTag, "handleCropError: ", cropError);
                Toast.makeText(PhotoMixerActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(PhotoMixerActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
            }
    }

    // super.onBackPressed is not called, so Back starts MainActivity rather than finishing this
    // screen. Any error from starting it is only logged.
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } catch (NoClassDefFoundError ne) {
            ne.printStackTrace();
        } catch (OutOfMemoryError oome) {
            oome.printStackTrace();
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError ne) {
            ne.printStackTrace();
        }
    }

    // Inflates the crop menu and starts the loader icon's animation. mutate gives the icon its own
    // state, so starting it does not affect other uses of the same drawable. If the icon is not
    // Animatable, the cast throws.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem loaderMenuItem = menu.findItem(R.id.menu_loader);
        Drawable menuItemLoader = loaderMenuItem.getIcon();
        if (menuItemLoader != null) {
            try {
                menuItemLoader.mutate();
                loaderMenuItem.setIcon(menuItemLoader);
            } catch (IllegalStateException e) {
                Log.i(PhotoMixerActivity.class.getName(), String.format("%s - %s",
                        e.getMessage(), getString(R.string.ucrop_mutate_exception_hint)));
            }
            ((Animatable) loaderMenuItem.getIcon()).start();
        }
        return true;
    }

    // Exactly one of the crop and loader items is visible, chosen by loading.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_crop).setVisible(!loading);
        menu.findItem(R.id.menu_loader).setVisible(loading);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_crop) {
            // Cropping runs only while the crop fragment is attached. Crops here run in
            // UCropActivity (see onActivityResult), so no fragment is set and this does nothing.
            if(cropFragment != null && cropFragment.isAdded()){
                cropFragment.cropAndSaveImage();
            }
        } else if (item.getItemId() == android.R.id.home) {
            // Home removes the crop fragment, which does nothing when no fragment is set.
            removeCropFragment();
        }
        return super.onOptionsItemSelected(item);
    }

    // RESULT_OK goes through handleCropResult and RESULT_ERROR goes to showCropError; other codes
    // are ignored. The fragment is removed in every case.
    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        switch (result.mResultCode) {
            case RESULT_OK:
                handleCropResult(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                showCropError(result.mResultData);
                break;
        }
        removeCropFragment();
    }

    public void removeCropFragment(){
        // Without a crop fragment (crops run in UCropActivity) there is nothing to remove.
        if (cropFragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(cropFragment);
        fragmentTransaction.commit();
    }

    // blurs the sides of the image by the given radius
    public Bitmap applyFeatherMask(Bitmap src, int radius) {
        // First draws an opaque rectangle inset by radius, with a blur mask, so its alpha ramps
        // from solid to clear across the rectangle's edge. Then the image is drawn through it. For
        // a 600x400 image with radius 66, the rectangle spans 66 to 534 by 66 to 334, and the
        // image fades out toward the borders.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        Path contour = new Path();

        contour.moveTo(radius,radius);
        contour.lineTo(canvas.getWidth()-radius,radius);
        contour.lineTo(canvas.getWidth()-radius,canvas.getHeight()-radius);
        contour.lineTo(radius,canvas.getHeight()-radius);
        contour.lineTo(radius,radius);
        contour.close();
        canvas.drawPath(contour, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, scaled by that
        // alpha, so the blurred rectangle works as the mask. The new bitmap's config follows src.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }

    // Filter buttons, bound in handleCropResult each time the filter dialog is built.
    // loadFilterThumbnails paints their previews.
    public Button lookupAmatorkaButton, gaussianBlurButton, dilationButton, kuwaharaButton, rgbDilationButton, toonButton, bulgeDistortionButton,
            exposureButton, swirlButton, falseColorButton, colorBalanceButton, levelsButton;
    public Button sepiaButton, hueButton, pixelationButton, grayscaleButton, gammaButton, posterizeButton, embossButton, highlightShadowButton,
            rgbButton, monochromeButton, whiteBalanceButton, vignetteButton, toneCurveButton;
    public static SeekBar clearSeekBar;
    // Off-screen renderer, reused for all 25 previews by swapping its filter.
    public FilterRenderer gpuFilterChain;
    // Static so listener classes can reach it. Its range is reset for each new layer in
    // addImageLayer.
    public static SeekBar sideBlurSeekBar;
    // The side blur listener, kept so that addImageLayer can detach and re-attach it.
    public SeekBar.OnSeekBarChangeListener seekBarListener;

    public TextView addEffectText;

    // Fits a bitmap to frameImageLayout's current laid-out size and keeps its aspect, with rules
    // like the filter dialog fit. With a 1080x1320 container, 2000x1000 becomes 1080x540 and
    // 800x1600 becomes 660x1320.
    public Bitmap scaleToFit(Bitmap sourceBitmap) {
        float containerWidth = frameImageLayout.getWidth();
        float containerHeight = frameImageLayout.getHeight();
        float sourceWidth;
        float sourceHeight;

        ConnectivityManager cmgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cmgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
           sourceWidth = sourceBitmap.getWidth();
           sourceHeight = sourceBitmap.getHeight();

        } else {
            sourceWidth = sourceBitmap.getWidth();
            sourceHeight = sourceBitmap.getHeight();

        }
        // proportional resize
        float sourceRatio = 1f * sourceWidth / sourceHeight;
        float inverseSourceRatio = 1f * sourceHeight / sourceWidth;
        // A width-based fit that would come out taller than the container is fitted to its
        // height instead.
        if (sourceWidth > containerWidth) {
            if (containerWidth * inverseSourceRatio > containerHeight) {
                containerWidth = containerHeight * sourceRatio;
            } else {
                containerHeight = containerWidth * inverseSourceRatio;
            }
        } else if (sourceHeight > containerHeight) {
            containerWidth = containerHeight * sourceRatio;
        } else {
            if (sourceRatio > .75f) {
                containerHeight = containerWidth * inverseSourceRatio;
            } else if (inverseSourceRatio > 1.5f) {
                containerWidth = containerHeight * sourceRatio;
            } else {
                containerHeight = containerWidth * inverseSourceRatio;
            }
        }
        return Bitmap.createScaledBitmap(sourceBitmap, (int) containerWidth, (int) containerHeight, false);
    }

    // Keeps the frame strip in step with connectivity. The first network found in the CONNECTED
    // state ends the scan. Only a change from offline to online rebuilds the adapter with online
    // frames. Every broadcast that finds no connection, including a missing manager or list,
    // rebuilds it with bundled frames.
    public class NetworkStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.v("CheckNetworkStatus", "Receieved notification about network status");
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (int i = 0; i < networkInfo.length; i++) {
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (!PhotoMixerActivity.this.networkConnected) {
                                Log.v("CheckNetworkStatus", "Now you are connected to Internet!");
                                // 82 online frames, against 12 bundled ones.
                                // ResourceCatalog.backgroundUrls must hold at least 82 entries and
                                // backgroundIcons at least 12, since positions index straight into them.
                                PhotoMixerActivity.this.frameCount = 82;
                                frameRecyclerView.setAdapter(new FrameAdapter(PhotoMixerActivity.this));
                                frameRecyclerView
                                        .setLayoutManager( new GridLayoutManager( PhotoMixerActivity.this, 1, LinearLayoutManager.HORIZONTAL, false ) );
                                PhotoMixerActivity.this.networkConnected = true;
                            }
                            return;
                        }
                    }
                }
            }

            Log.v("CheckNetworkStatus", "You are not connected to Internet!");
            PhotoMixerActivity.this.frameCount = 12;
            frameRecyclerView.setAdapter(new FrameAdapter(PhotoMixerActivity.this));
            frameRecyclerView
                    .setLayoutManager( new GridLayoutManager( PhotoMixerActivity.this, 1, LinearLayoutManager.HORIZONTAL, false ) );


            PhotoMixerActivity.this.networkConnected = false;
        }
    }

    public NetworkStatusReceiver networkReceiver;

    // Captures doneLayout through its drawing cache into the shared ResourceCatalog.sourceBitmap,
    // then opens EditActivity.
    public class SaveImageTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ResourceCatalog.progressDialog = new ProgressDialog(PhotoMixerActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @SuppressLint("WrongThread")
        @Override
        public Object doInBackground(Object[] objects) {
            try {
                doneLayout.setDrawingCacheEnabled(true);
                // Errors are only logged. sourceBitmap then keeps whatever it held before, and
                // EditActivity still starts.
                ResourceCatalog.sourceBitmap = Bitmap.createBitmap(doneLayout.getDrawingCache());
            } catch (NullPointerException ne) {
                ne.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();

            } catch (NoSuchMethodError ne) {
                ne.printStackTrace();
            }
            return ResourceCatalog.sourceBitmap;
        }

        @Override
        public void onPostExecute(Object object) {
            // The next screen is started before the dialog is dismissed.
            PhotoMixerActivity.this.startActivity(new Intent(PhotoMixerActivity.this.getApplicationContext(), EditActivity.class));
            ResourceCatalog.progressDialog.dismiss();

        }
    }

    // Mirrors workingBitmap from left to right behind a non-cancelable progress dialog.
    public class FlipHorizontalTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ResourceCatalog.progressDialog = new ProgressDialog(PhotoMixerActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @SuppressLint({"NewApi", "WrongThread"})
        @Override
        public Object doInBackground(Object[] objects) {
            Matrix matrix = new Matrix();
            // A scale of -1 on x mirrors left to right; the vertical task uses -1 on y. The result
            // replaces workingBitmap. onPostExecute rebuilds the previews so the buttons show the
            // flipped image; setting the buttons' backgrounds needs the main thread.
            matrix.preScale(-1.0f, 1.0f);
            // createBitmap with the matrix builds a new mirrored bitmap of the same size.
            // filter=true smooths any resampling.
            workingBitmap = Bitmap.createBitmap(workingBitmap, 0, 0, workingBitmap.getWidth(), workingBitmap.getHeight(), matrix, true);
            return null;
        }

        @Override
        public void onPostExecute(Object object) {
            // The GPU view and the preview image both get the flipped bitmap, so filters chosen
            // afterwards apply to it.
            gpuImageView.setImage(workingBitmap);
            editEffectImage.setImageBitmap(workingBitmap);
            loadFilterThumbnails();
            ResourceCatalog.progressDialog.dismiss();
        }
    }

    // Same steps as the horizontal task, but mirrors top to bottom with a y scale of -1.
    public class FlipVerticalTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ResourceCatalog.progressDialog = new ProgressDialog(PhotoMixerActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();
        }

        @SuppressLint({"NewApi", "WrongThread"})
        @Override
        public Object doInBackground(Object[] objects) {
            Matrix matrix = new Matrix();
            matrix.preScale(1.0f, -1.0f);
            workingBitmap = Bitmap.createBitmap(workingBitmap, 0, 0, workingBitmap.getWidth(), workingBitmap.getHeight(), matrix, true);
            return null;
        }

        @Override
        public void onPostExecute(Object object) {
            gpuImageView.setImage(workingBitmap);
            editEffectImage.setImageBitmap(workingBitmap);
            loadFilterThumbnails();
            ResourceCatalog.progressDialog.dismiss();
        }
    }

    // Builds 25 previews with the same four steps each. It scales workingBitmap to 200x200
    // regardless of aspect, renders it through the shared renderer with one filter, adds a 3px
    // white border to get 206x206, and sets the result as that filter's button background. Each
    // preview starts again from workingBitmap, so filters never stack.
    public void loadFilterThumbnails() {

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain = new FilterRenderer(getApplicationContext());
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.SEPIA));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        // setBackground exists from API 16. Older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            sepiaButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            sepiaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.HUE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hueButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            hueButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.PIXELATION));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pixelationButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            pixelationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.GRAYSCALE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            grayscaleButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            grayscaleButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.GAMMA));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gammaButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            gammaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.POSTERIZE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            posterizeButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            posterizeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.EMBOSS));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            embossButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            embossButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.HIGHLIGHT_SHADOW));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            highlightShadowButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            highlightShadowButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.RGB));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rgbButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            rgbButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.MONOCHROME));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            monochromeButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            monochromeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.WHITE_BALANCE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            whiteBalanceButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            whiteBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.VIGNETTE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vignetteButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            vignetteButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.TONE_CURVE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toneCurveButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            toneCurveButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.LOOKUP_AMATORKA));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lookupAmatorkaButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            lookupAmatorkaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.GAUSSIAN_BLUR));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gaussianBlurButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            gaussianBlurButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.DILATION));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dilationButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            dilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.KUWAHARA));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            kuwaharaButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            kuwaharaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.RGB_DILATION));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rgbDilationButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            rgbDilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.TOON));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toonButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            toonButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.BULGE_DISTORTION));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bulgeDistortionButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            bulgeDistortionButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.EXPOSURE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            exposureButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            exposureButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.SWIRL));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            swirlButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            swirlButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.FALSE_COLOR));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            falseColorButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            falseColorButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.COLOR_BALANCE));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            colorBalanceButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            colorBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, 200, 200, false);
        // The levels button preview uses the LEVELS_FILTER_MIN variant.
        gpuFilterChain.setFilter(FilterFactory.createFilter(this, FilterFactory.FilterType.LEVELS_FILTER_MIN));
        thumbnailBitmap = gpuFilterChain.render(thumbnailBitmap);
        thumbnailBitmap = addColorBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            levelsButton.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));
        } else {
            levelsButton.setBackgroundDrawable(new BitmapDrawable(getResources(), thumbnailBitmap));
        }
    }

    // A 200x200 src with thickness 3 gives a 206x206 bitmap filled with color, with src drawn at
    // (3,3), leaving a 3px band on every side. The config follows src.
    public final Bitmap addColorBorder(Bitmap src, int thickness, int color) {
        Bitmap dest = Bitmap.createBitmap(src.getWidth() + 2 * thickness, src.getHeight() + 2 * thickness, src.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawColor(color);
        canvas.drawBitmap(src, thickness, thickness, null);
        return dest;
    }

    // Switches the dialog's filter only when none is set yet, or when a non-null filter of a
    // different class arrives. Picking the same filter type again changes nothing and keeps its
    // intensity. On a switch, the intensity helper is rebuilt, the bar is shown only for
    // adjustable filters and set to 50, and the rendered result is captured into editEffectImage.
    public static void applyFilter(PhotoMixerActivity activity, GPUImageFilter filter) {
        if (activity.currentFilter == null || (filter != null && !activity.currentFilter.getClass().equals(filter.getClass()))) {
            activity.currentFilter = filter;
            activity.gpuImageView.setFilter(activity.currentFilter);
            activity.filterIntensity = new FilterFactory.FilterIntensity(activity.currentFilter);
            activity.editEffectSeekBar.setVisibility(activity.filterIntensity.canAdjust() ? View.VISIBLE : View.GONE);
            activity.editEffectSeekBar.setProgress(50);
            // adjust is called directly because setProgress fires no change when the bar already
            // sits at 50, and the new filter must still get that value.
            activity.filterIntensity.adjust(activity.editEffectSeekBar.getProgress());
            activity.gpuImageView.requestRender();
            try {
                // capture waits for the render. If the wait is interrupted, editEffectImage keeps
                // its previous bitmap.
                Bitmap filteredBitmap = activity.gpuImageView.capture();
                activity.editEffectImage.setImageBitmap(filteredBitmap);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Views of the filter dialog, re-bound each time handleCropResult builds one.
    public GPUImageView gpuImageView;
    public ImageView editEffectImage;
    public SeekBar editEffectSeekBar;

    // Intensity helper for currentFilter, rebuilt by applyFilter on each switch.
    public FilterFactory.FilterIntensity filterIntensity;
    // The filter now set on gpuImageView. It is null until the first choice, which applyFilter
    // always accepts.
    public GPUImageFilter currentFilter = null;
    // Screen area shared by the fit steps and recomputed before each use. Background paths use the
    // screen minus 200dp of height, and the filter dialog uses its own smaller area.
    public int displayWidth;

    public int displayHeight;
}
