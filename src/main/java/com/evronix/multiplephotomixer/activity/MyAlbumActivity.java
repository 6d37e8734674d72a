/*
 * Shows a two-column grid of the files found in the "Multiple Photo Mixer" folder under the public
 * DCIM directory, with a banner ad, an interstitial ad and a network-state receiver. onCreate
 * registers the receiver, loads both ads, creates the adapter and starts LoadImagesTask. The task
 * empties the static imagePaths list and refills it through the adapter on a background thread,
 * then on the main thread either hides the grid or attaches a new adapter. Every adapter reads
 * imagePaths directly. onStart reloads when MyAlbumViewImageActivity.albumChanged is set, and
 * onDestroy unregisters the receiver.
 */
package com.evronix.multiplephotomixer.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AdRequest;
import androidx.fragment.app.FragmentActivity;
import unnamed.DelayedConnectRunnable;
import unnamed.ItemClickListener;
import unnamed.ResourceCatalog;

@SuppressLint("WrongConstant")
public class MyAlbumActivity extends FragmentActivity {

    /**
     * Shared by the task, which fills it, and every AlbumAdapter, which reads it. The constructor
     * and onStart replace it with a new list.
     */
    public static ArrayList<String> imagePaths;
    public static RecyclerView albumRecyclerView;

    /**
     * Holds the entries from the last folder listing. It stays null if the folder was never listed
     * and becomes null when listFiles fails.
     */
    public static File[] imageFiles;

    public AlbumAdapter adapter;
    public NetworkChangeReceiver networkReceiver;
    public AdHelper adHelper;
    /**
     * Remembers whether the receiver last saw a connected network, so the wait dialog appears only
     * when the state changes from disconnected to connected.
     */
    public boolean isConnected = false;

    public static InterstitialAd interstitialAd;
    public AdView adView;
    public String tag = MyAlbumActivity.class.getSimpleName();

    public MyAlbumActivity() {
        // Each new instance starts with an empty path list.
        imagePaths = new ArrayList<>();
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            Log.v("CheckNetworkStatus", "Receieved notification about network status");
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                // Scans every network the manager reports, and the first one in the CONNECTED
                // state ends the scan.
                NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (int i = 0; i < networkInfo.length; i++) {
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            // On a change to connected, it shows a non-cancelable dialog kept in
                            // ResourceCatalog.waitDialog and posts DelayedConnectRunnable to run
                            // 2000 ms later. Repeated connected broadcasts do nothing.
                            if (!isConnected) {
                                Log.v("CheckNetworkStatus", "Now you are connected to Internet!");
                                ResourceCatalog.waitDialog = new ProgressDialog(MyAlbumActivity.this);
                                ResourceCatalog.waitDialog.setMessage("Please Wait");
                                ResourceCatalog.waitDialog.setCancelable(false);
                                ResourceCatalog.waitDialog.show();
                                new Handler().postDelayed(new DelayedConnectRunnable(this), 2000);
                                isConnected = true;
                            }
                            // Returning here skips the not-connected branch below.
                            return;
                        }
                    }
                }
            }
            // Reached when the manager or its network array is null, or when no network is
            // connected.
            Log.v("CheckNetworkStatus", "You are not connected to Internet!");
            isConnected = false;
        }

    }

    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The dialog is kept in a static field so onPostExecute can dismiss it on the main
            // thread.
            ResourceCatalog.progressDialog = new ProgressDialog(MyAlbumActivity.this);
            ResourceCatalog.progressDialog.setMessage("Please Wait");
            ResourceCatalog.progressDialog.setCancelable(false);
            ResourceCatalog.progressDialog.show();

        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onPostExecute(Void aVoid) {

            // The list is empty when the folder is missing, unreadable or has no entries.
            if (imagePaths.isEmpty()) {
                albumRecyclerView.setVisibility(View.GONE);
            } else {
                albumRecyclerView.setVisibility(View.VISIBLE);
                // Each load attaches a new adapter rather than the adapter field, but both read
                // the same static list.
                albumRecyclerView.setAdapter(new AlbumAdapter(MyAlbumActivity.this));
                // The grid has two columns and scrolls vertically.
                albumRecyclerView.setLayoutManager(
                        new GridLayoutManager(MyAlbumActivity.this, 2, LinearLayoutManager.VERTICAL, false));
            }
            ResourceCatalog.progressDialog.dismiss();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Passing the list to its own removeAll empties it before the folder is read again.
            imagePaths.removeAll(imagePaths);

            File dir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Multiple Photo Mixer");
            if (dir.isDirectory()) {

                imageFiles = dir.listFiles();

                // listFiles answers null when the folder can't be read.
                if (imageFiles != null) {
                    for (final File imageFile : imageFiles) {
                        // Every entry is added, including subfolders and non-image files. For a
                        // directory, FileInputStream throws, so decodeSampledBitmap gives null for
                        // that cell.
                        adapter.addImagePath(imageFile.getAbsolutePath());
                    }
                }
            }

            return null;
        }
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView frameImage;

        public SpinKitView spinKitView;


        /**
         * The item layout must contain frame_image and frame_spinkitview, or the calls below fail.
         * The spinner is hidden from the start.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);

            frameImage = itemView.findViewById(R.id.frame_image);

            spinKitView = itemView.findViewById(R.id.frame_spinkitview);
            spinKitView.setVisibility(View.GONE);

        }

    }


    /**
     * First reads only the image bounds, then decodes with a power-of-two sample size. The size
     * keeps doubling while halving again would leave both sides at least 70 pixels. For a 1000x800
     * image the scale goes 1, 2, 4, 8 and stops because 1000/8/2 = 62 is below 70, giving roughly
     * 125x100.
     */
    public final Bitmap decodeSampledBitmap(File f) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            final int REQUIRED_SIZE = 70;
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            // If the bounds read fails, outWidth and outHeight are -1, so the loop breaks at once
            // with a scale of 1.
            int scale = 1;
            while (true) {
                if (width_tmp / scale / 2 < REQUIRED_SIZE
                        || height_tmp / scale / 2 < REQUIRED_SIZE) {
                    break;
                }
                scale *= 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in, null, options2);
            }
        } catch (IOException e) {
        }
        // On an IOException the method returns null, and setImageBitmap then shows no image.
        return null;
    }


    public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * The context argument is ignored. All data comes from imagePaths.
         */
        public AlbumAdapter(Context context) { }


        public void addImagePath(String imagePath) {
            imagePaths.add(imagePath);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame,
                    parent, false);
            return new ImageViewHolder(v);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            // The file is decoded synchronously on every bind, so scrolling back to a row decodes
            // it again.
            imageViewHolder.frameImage.setImageBitmap(decodeSampledBitmap(new File(imagePaths.get(position))));

            // Each bind sets a new listener that captures this adapter and the bound position.
            imageViewHolder.frameImage.setOnClickListener(new ItemClickListener(this, position));

        }


        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity and finishes, so this activity does not stay on the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }



    /**
     * Takes a View argument so it can serve as a layout click handler. It behaves the same as the
     * back key.
     */
    public void MyAlbumBack6(View view) {
        onBackPressed();
    }

    /**
     * Opens the developer's store page through ACTION_VIEW. If no app can handle the intent, a
     * toast reports it. Any other exception is only printed.
     */
    public void MyAlbumMore6(View view) {
        try {
            Uri uri = Uri
                    .parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myalbum);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        // The receiver is registered here and unregistered in onDestroy, so the two must stay
        // paired.
        registerReceiver(networkReceiver, filter);

        adHelper = new AdHelper(this);
        adHelper.init();

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        interstitialAd = new InterstitialAd(this,  "YOUR_PLACEMENT_ID");


        albumRecyclerView = findViewById(R.id.my_album_recyclerview6);
        TextView albumText = findViewById(R.id.my_album_text6);
        // The font comes from ResourceCatalog.fontTypeface and is expected to be set before this
        // activity opens.
        albumText.setTypeface(ResourceCatalog.fontTypeface);

        // The adapter must exist before the task starts, because doInBackground adds paths through
        // it.
        adapter = new AlbumAdapter(this);

        // The task starts before the interstitial listener is set. The image load does not depend
        // on the ad.
        new LoadImagesTask().execute();

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(tag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(tag, "Interstitial ad impression logged!");
            }
        });

        // Loading starts only after the listener is attached, so every callback reaches the log.
        interstitialAd.loadAd();


    }


    @Override
    public void onStart() {
        super.onStart();

        if (MyAlbumViewImageActivity.albumChanged) {
            // The grid lets go of the old adapter, which reads imagePaths, while the task refills it.
            albumRecyclerView.setAdapter(null);
            // The old adapter no longer reads the list, so it can be replaced with a new empty one
            // before the task refills it.
            imagePaths = new ArrayList<>();
            new LoadImagesTask().execute();
            // Clearing the flag means later onStart calls skip the reload until another screen
            // sets it again.
            MyAlbumViewImageActivity.albumChanged = false;
        }

    }

    @Override
    public void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}
