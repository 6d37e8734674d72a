/*
 * Shows a removable panel with a three-column grid of sticker images split over five tabs, and
 * adds a chosen image to EditActivity.stickerView. The category field is shared by the tab
 * listeners, the connectivity receiver and the adapter: it picks which image source a cell binds
 * and is also the grid's item count. While a network is connected, four of the tabs load images
 * from the web through Picasso; otherwise every cell shows a bundled mipmap. NetworkReceiver is
 * registered in onCreateView and unregistered in onDestroyView; on each network change it sets the
 * connected flag and rebuilds the grid. Each close path shown here removes this fragment and then
 * makes EditActivity.fragmentLayout non-clickable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;
import com.evronix.multiplephotomixer.R;
import com.evronix.multiplephotomixer.activity.EditActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * All state lives in plain instance fields rather than in the arguments bundle. A fragment the
 * framework recreates therefore starts with connected false and category 0 until onCreateView and
 * the receiver set them again. The public no-argument constructor is the one the fragment
 * framework calls on recreation, so the image tables are rebuilt there as well.
 */
public class SymbolFragment extends Fragment {

    /**
     * A fresh adapter and a fresh GridLayoutManager are attached on every tab change and every
     * connectivity callback. Each swap rebuilds the grid from position 0, so scrolling does not
     * survive a tab switch or a network change.
     */
    public RecyclerView recyclerView;
    /**
     * cancelLayout closes the panel. moreLayout opens a fixed web address with ACTION_VIEW, but
     * only while connected is true; otherwise it only shows a toast.
     */
    public RelativeLayout cancelLayout, moreLayout;
    /**
     * contentLayout and offlineText are shown alternately. Each receiver callback makes exactly
     * one of them visible and hides the other, and onCreateView makes contentLayout visible only
     * when the flag is already true.
     */
    public LinearLayout contentLayout;

    /**
     * Tab icons. Each tab listener rewrites all five colour filters, so after any tab tap exactly
     * one icon is tinted dark grey (#3D3D3D) and the other four are tinted opaque white.
     */
    public ImageView stickerTab, coupleTab, heartTab, emojiTab, featherTab;
    /**
     * titleText takes the shared typeface from ResourceCatalog. offlineText is the message shown
     * in place of the content while offline; tapping it only shows a short toast.
     */
    public TextView titleText, offlineText;
    // Selected tab; its value is also the number of items the adapter shows
    public int category;
    /**
     * Holds 83 bundled mipmap ids, indexed by adapter position in the sticker path and in the
     * offline path. The item count in those paths must therefore stay at or below 83. The sticker
     * tab and the offline reset in NetworkReceiver both set the count to exactly 83.
     */
    public int[] stickerResources;
    /**
     * Created and registered in onCreateView with the connectivity filter, and unregistered in
     * onDestroyView. Its callback is the only place that sets connected to true.
     */
    public NetworkReceiver networkReceiver;
    /**
     * Read by onCreateView, by the more button and by every bind. Before the receiver's first
     * callback it is false, so the first grid binds bundled stickers and the more button refuses
     * to open the address.
     */
    public boolean connected;

    /**
     * Per-tab image addresses, indexed by adapter position. The sizes are 69 emoji, 134 heart, 68
     * couple and 74 feather entries. Each tab's category value equals the length of its own array,
     * except the emoji tab: its value of 40 shows only the first 40 entries.
     */
    public String[] emojiUrls, heartUrls, coupleUrls, featherUrls;

    /**
     * Builds all five image tables once per fragment instance, before any view exists. Every view
     * created later for this instance binds from these same arrays.
     */
    public SymbolFragment() {
        // With false, onCreateView leaves the layout's own visibility in place, and binds take the
        // bundled-image path until the receiver reports a connection.
        connected = false;
        // Order matters here. Grid position i shows entry i, so reordering these ids changes which
        // sticker appears in each cell. Appending or removing entries changes the 83 that the
        // sticker tab and the offline reset rely on.
        stickerResources = new int[]{R.mipmap.ex1, R.mipmap.ex2, R.mipmap.ex3, R.mipmap.ex4,
                R.mipmap.ex5, R.mipmap.ex6, R.mipmap.ex7, R.mipmap.ex8, R.mipmap.ex9, R.mipmap.ex10, R.mipmap.ex11,
                R.mipmap.ex12, R.mipmap.ex13, R.mipmap.ex14, R.mipmap.ex15,
                R.mipmap.ex16, R.mipmap.ex17, R.mipmap.ex18, R.mipmap.ex19, R.mipmap.ex20, R.mipmap.ex21,
                R.mipmap.ex22, R.mipmap.ex23, R.mipmap.ex24, R.mipmap.ex25, R.mipmap.ex26, R.mipmap.ex27,
                R.mipmap.ex28, R.mipmap.ex29, R.mipmap.ex30, R.mipmap.ex31, R.mipmap.ex32, R.mipmap.ex33,
                R.mipmap.ex34, R.mipmap.ex35, R.mipmap.ex36, R.mipmap.ex37, R.mipmap.ex38, R.mipmap.ex39,
                R.mipmap.ex40, R.mipmap.ex41, R.mipmap.ex42, R.mipmap.ex43, R.mipmap.ex44, R.mipmap.ex45,
                R.mipmap.ex46, R.mipmap.ex47, R.mipmap.ex48, R.mipmap.ex49, R.mipmap.ex50, R.mipmap.ex51,
                R.mipmap.ex52, R.mipmap.ex53, R.mipmap.ex54, R.mipmap.ex55, R.mipmap.ex56, R.mipmap.ex57,
                R.mipmap.ex58, R.mipmap.ex59, R.mipmap.ex60, R.mipmap.ex61, R.mipmap.ex62, R.mipmap.ex63,
                R.mipmap.ex64, R.mipmap.ex65, R.mipmap.ex66, R.mipmap.ex67, R.mipmap.ex68, R.mipmap.ex69,
                R.mipmap.ex70, R.mipmap.ex71, R.mipmap.ex72, R.mipmap.ex73, R.mipmap.ex74, R.mipmap.ex75,
                R.mipmap.ex76, R.mipmap.ex77, R.mipmap.ex78, R.mipmap.ex79, R.mipmap.ex80, R.mipmap.ex81,
                R.mipmap.ex82, R.mipmap.ex83
        };


        // 69 entries. The emoji tab sets category to 40, so the adapter only ever asks for
        // positions 0 to 39, and entries 40 to 68 are never loaded.
        emojiUrls = new String[]{"https://66.media.tumblr.com/f906aaf06d21b7608843bda5c3e9e424/tumblr_ppf5rhGBoZ1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/e5134b23194cf9b0313e7702176aa3ea/tumblr_ppf5rhGBoZ1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/3e0b5fb430c375a4e41b58f0fbd1a810/tumblr_ppf5rhGBoZ1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/38e36ab1a0b0495582e8f294eec81ac4/tumblr_ppf5rhGBoZ1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/894301bb9c308bc737b964798cc8531e/tumblr_ppf5rhGBoZ1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/cab5a34880aeae6bf90ca176829e9fb7/tumblr_ppf5rhGBoZ1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/155e9865033054582e09d6778c921e4a/tumblr_ppf5rhGBoZ1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/693d180379e6045d7b44e0b49b6c4a4b/tumblr_ppf5rhGBoZ1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/d1f4107d541632674270561c94964831/tumblr_ppf5rhGBoZ1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/aaa85f648e73cd00b533f1d90feb1f25/tumblr_ppf5rhGBoZ1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/7f819f1937f2618901390f15faff55c7/tumblr_ppf5s9Tcvz1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/2ba54c471e26352fa8daa7ac6f78d493/tumblr_ppf5s9Tcvz1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/a4f237b5efa0ff7015fe1cd14f35bf31/tumblr_ppf5s9Tcvz1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/4c54b25b5b75e407b9b388d1ba442220/tumblr_ppf5s9Tcvz1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/a46cdeb320a839e2a3463478d7cc3de2/tumblr_ppf5s9Tcvz1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/0b04fe0e3a5ab775f4d0831e79a82d84/tumblr_ppf5s9Tcvz1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/8b94578e550e2eb5656d292f77f294c4/tumblr_ppf5s9Tcvz1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/7c8c67b4c1dc0857133603e1b8f65897/tumblr_ppf5s9Tcvz1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/736e40aa0fe136303026d5ef98b9fd55/tumblr_ppf5s9Tcvz1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/28d2617d98b4115df281d912883eb6df/tumblr_ppf5s9Tcvz1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/a0233c0f3098bb8de174e8b1a864b855/tumblr_ppf5u4TSe81y9w4fqo1_400.png",
                "https://66.media.tumblr.com/a804c06f9a617339e7f5d4c34dc58b91/tumblr_ppf5u4TSe81y9w4fqo2_400.png",
                "https://66.media.tumblr.com/7710b1cb9591616c533d3557619848df/tumblr_ppf5u4TSe81y9w4fqo3_400.png",
                "https://66.media.tumblr.com/ab47cc8cd7270d23ccf2290de7f7e979/tumblr_ppf5u4TSe81y9w4fqo4_400.png",
                "https://66.media.tumblr.com/9abf32042f3160733493da80c2243536/tumblr_ppf5u4TSe81y9w4fqo5_400.png",
                "https://66.media.tumblr.com/b58e478dcf00ab2567b7891a9d13050d/tumblr_ppf5u4TSe81y9w4fqo6_400.png",
                "https://66.media.tumblr.com/bcdd3a889024c1bf43e429d257f92e23/tumblr_ppf5u4TSe81y9w4fqo7_400.png",
                "https://66.media.tumblr.com/4bbdd94d8bfc331d5f21c148850a1038/tumblr_ppf5u4TSe81y9w4fqo8_400.png",
                "https://66.media.tumblr.com/d3acd586a744811ffa5cf71a087759c0/tumblr_ppf5u4TSe81y9w4fqo9_400.png",
                "https://66.media.tumblr.com/70a8e5e60887a788f1ae998a65ed7e31/tumblr_ppf5u4TSe81y9w4fqo10_400.png",
                "https://66.media.tumblr.com/ac3bb1f3e752d05efc455ac899686c72/tumblr_ppf5uw5HEs1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/3a0f92d9329f73b0ec3189ada6092a82/tumblr_ppf5uw5HEs1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/45cb62b6398af9b3bd7a5282dbd816d1/tumblr_ppf5uw5HEs1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/79505534209ecea2c89f0708db0f3d8f/tumblr_ppf5uw5HEs1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/839b7b45b6fd8b804e305e8cf0488c67/tumblr_ppf5uw5HEs1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/b616eb9dcdaa7fbc0ece361140e9b6f2/tumblr_ppf5uw5HEs1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/ff4c67a56e005b6d29c798ddc11fa997/tumblr_ppf5uw5HEs1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/4d44cabce92f019e53969f2578479f07/tumblr_ppf5uw5HEs1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/619420b9246c96d6cba584ea38551e85/tumblr_ppf5uw5HEs1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/870a1092fe8ad3e7f21df7624db6d2bf/tumblr_ppf5uw5HEs1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/0a8d08d83b51616913c9e8fbbdb6fb29/tumblr_ppsun79q2b1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/0386eebe176ef5dc59cafbb16acc1af7/tumblr_ppsun79q2b1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/f35692753a9ac6ae262e81b6614d1059/tumblr_ppsun79q2b1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/f582a54d0adbd31a5a5f93b54c3065c2/tumblr_ppsun79q2b1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/0f2c9012b5ba50db984fefb3e675dbea/tumblr_ppsun79q2b1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/d87e5355a03926d82e784db223b55acb/tumblr_ppsun79q2b1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/c797a1086f81b24c2957bb27142c31ed/tumblr_ppsun79q2b1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/c852309c47e125855931894347c250a4/tumblr_ppsun79q2b1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/7b3218b767eecbce7cb4c8c85288bf8c/tumblr_ppsun79q2b1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/ee2ae905bdbe1d58591920a314ebfa87/tumblr_ppsun79q2b1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/3802f80b52e7c5cae9245253cb01e3ff/tumblr_ppsuo1E6TL1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/63c1814387d0198ea299437966585148/tumblr_ppsuo1E6TL1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/9bf98c03a1954ed7f8dd56709dd1b84d/tumblr_ppsuo1E6TL1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/30d9ca3f1fcfe4385853cf24912b48d8/tumblr_ppsuo1E6TL1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/4e59bb9f30cdb807da263a61b7a43681/tumblr_ppsuo1E6TL1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/df5130775f1845eac75a43e245c47be2/tumblr_ppsuo1E6TL1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/dd55c36ecc658a1a68714855cff9240f/tumblr_ppsuo1E6TL1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/f1f2ae53e138c7287b724df6c5d0fcc7/tumblr_ppsuo1E6TL1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/39d31821f689979ec5e4fc40f6fcd54b/tumblr_ppsuo1E6TL1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/85b91b725fe97895676bd5e8242af6ce/tumblr_ppsuo1E6TL1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/e41d81b73f08972407dcd82c497011f0/tumblr_ppsuosC8RU1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/9818b811b55ecb969a0ad3a147540741/tumblr_ppsuosC8RU1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/034744e291cd6ee7a3d31a8eeec411eb/tumblr_ppsuosC8RU1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/254288dba02f6136d630e071bb9342c7/tumblr_ppsuosC8RU1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/d47cf6e806e1bf3e5811d9faa6cace58/tumblr_ppsuosC8RU1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/99845494c13d6369a1223357e8ae3fa9/tumblr_ppsuosC8RU1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/27b3034f4345d48d77b66bdd70b20564/tumblr_ppsuosC8RU1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/3b052d5b5022fb1fbddc4df71240fba6/tumblr_ppsuosC8RU1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/22aae3912cefd34d92b6ef1c7c9f022e/tumblr_ppsuosC8RU1y9w4fqo9_400.png",
        };

        // 134 entries, matching the heart tab's category of 134. The last cell, at position 133,
        // binds the final entry, so removing an entry here without lowering that value would leave
        // the last cell without an address.
        heartUrls = new String[]{"https://66.media.tumblr.com/603885f8b2d86f68c63647a9e6f09b46/tumblr_ppf5clBDmG1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/677b72d0f263e977c7fb0647685dda45/tumblr_ppf5clBDmG1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/14095ac88e125c289cfcc0079e6a1f6b/tumblr_ppf5clBDmG1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/3d91896bcf3ad4e264e78f8302763407/tumblr_ppf5clBDmG1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/3462eb7e592ba25de682ba8aa788e0f2/tumblr_ppf5clBDmG1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/d298fa7770ff2801467840abccdee691/tumblr_ppf5clBDmG1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/3beb60fbfed7416ca6154d0193c6aa59/tumblr_ppf5clBDmG1y9w4fqo7_250.png",
                "https://66.media.tumblr.com/03ce565f141a12a71d2d28ea8eeec82e/tumblr_ppf5clBDmG1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/c51e7469ab3a2fbe46d317270dde41cc/tumblr_ppf5clBDmG1y9w4fqo9_250.png",
                "https://66.media.tumblr.com/ab579f0349ca2053261f2f09034c1e82/tumblr_ppf5clBDmG1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/03306c5811ab8c1d90ccd77ac4551945/tumblr_ppf5ehRExR1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/1ac380caf486baa768f5478dd8a123e3/tumblr_ppf5ehRExR1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/478b913b416d5033211662ffaa70d1a1/tumblr_ppf5ehRExR1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/dfaab046fe389840213f4d2e613a5a11/tumblr_ppf5ehRExR1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/8175395ddb0713d106979cac32fcd788/tumblr_ppf5fsrjeB1y9w4fqo9_250.png",
                "https://66.media.tumblr.com/ed400e04273176b89b56ab30465b797a/tumblr_ppf5l2rMVA1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/68d5386ef31eb5748c366ccc23fe107b/tumblr_ppf5l2rMVA1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/4541437a5c531f78012b8294ee97b61b/tumblr_ppf5o0HinW1y9w4fqo2_100.png",
                "https://66.media.tumblr.com/b9a19734609b744a675d6b50cb22078e/tumblr_ppf5nebYIq1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/f0330fe8f5b1aa2d77646413723caff5/tumblr_ppf5jyWgAP1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/7699affa5bbd3c64ddf4d55ec9488377/tumblr_ppf5jyWgAP1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/f764dd0aeab5bb18deea1e11b10db8e2/tumblr_ppf5jyWgAP1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/281a42d0e1fd1261c64841701899b184/tumblr_ppf5jyWgAP1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/eae0a2ff7d02ffa7121dd281109a97bc/tumblr_ppf5jyWgAP1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/c7548ea61da2f6cc660ac585d2383478/tumblr_ppbhojf3mm1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/a07a169f1dee59cf46a44d2c2647ab01/tumblr_ppbhojf3mm1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/4804131b8c6264f615cdf3ca87a5ba16/tumblr_ppa4xhPThp1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/b0bc343953e5351a35d0d1106dd7fadd/tumblr_ppa4xhPThp1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/dd0379374b25aff5e8885fbaff80ab5f/tumblr_ppa4xhPThp1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/6614ab3f284d5f16f0f9b1447a1f724f/tumblr_ppa4xhPThp1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/ef27ffe6c252c164a3f2d9cd289bc044/tumblr_ppa4xhPThp1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/2ab20a5b897aee47badb65d18d58ce26/tumblr_ppa4xhPThp1y9w4fqo6_640.png",
                "https://66.media.tumblr.com/3813a4564878f31dcc9b983ff5507de8/tumblr_ppa4vaHY0i1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/eb9b2fc3293589997791c0758da352ab/tumblr_ppa4vaHY0i1y9w4fqo5_640.png",
                "https://66.media.tumblr.com/fd86350f3402c1befa83effbd771765d/tumblr_ppa4wblo2B1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/39e00fb88ba6094cc4bc055e773b99c2/tumblr_ppa4ur9yow1y9w4fqo8_500.png",
                "https://66.media.tumblr.com/b98587083764f07ac53b4992ff02b4c2/tumblr_ppa4ur9yow1y9w4fqo7_640.png",
                "https://66.media.tumblr.com/626f5ccb6faeba8741de77b9092bbc9c/tumblr_ppa4t1lPgs1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/775ba5513fd4bc18f8851d4016886cfa/tumblr_ppa4t1lPgs1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/aa1bdfa542b359a99c40ec5731063f30/tumblr_ppa4t1lPgs1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/936396d4338a8ee6c34435e3da878f39/tumblr_ppa4t1lPgs1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/f6ab430640e8f6efd76a35a5453876fb/tumblr_ppa4r9FxVu1y9w4fqo1_640.png",
                "https://66.media.tumblr.com/50fe70bd9b8dfa0ec28d9eb1452e7c39/tumblr_ppa4r9FxVu1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/95cada100e9098dec20d00c51e19be90/tumblr_ppa4r9FxVu1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/e96e574cb03dc4489edd78d9cda93571/tumblr_ppa4r9FxVu1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/bfb64bf9c91e727d992c3c3dec25031d/tumblr_ppa4r9FxVu1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/ba5e043e1a49d8f4d1f03a4f36e02c4c/tumblr_ppf5m1lSSH1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/ae2e834ba9a65a4bf46b284668e05a63/tumblr_ppf5l2rMVA1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/98ec119979157b807d8c5b4587230571/tumblr_ppf5fsrjeB1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/1dbaebc722bb746818b12602717ae631/tumblr_ppf5glo3h41y9w4fqo2_400.png",
                "https://66.media.tumblr.com/16a5564721b256053a44876ec2f33d44/tumblr_ppf5glo3h41y9w4fqo3_400.png",
                "https://66.media.tumblr.com/2ca34d1123f7fa9289b2f3dfcd055cad/tumblr_ppf5glo3h41y9w4fqo4_400.png",
                "https://66.media.tumblr.com/be1f8e4fb7d9a59ed5ca2d1aaee6db87/tumblr_ppf5glo3h41y9w4fqo5_400.png",
                "https://66.media.tumblr.com/0a40fee03265c24fccd9e4568b2842d0/tumblr_ppf5ehRExR1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/af8efef4d2e1019e6f7d8ebb662cf266/tumblr_ppf5ehRExR1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/e5d9f7b2108206ff01c13b30a24a90fe/tumblr_ppf5ehRExR1y9w4fqo7_250.png",
                "https://66.media.tumblr.com/a83a8f3f89ad17f124b0ad6357bc2fed/tumblr_ppf5ehRExR1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/e65984b5c5b3d0c3a7942100ee800756/tumblr_ppf5ehRExR1y9w4fqo9_250.png",
                "https://66.media.tumblr.com/3310b3f6ac670001e713ce6d79910b00/tumblr_ppf5ehRExR1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/4b9c4f55fc066e47532454d0374b3df6/tumblr_ppf5fsrjeB1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/45c679204a30c4b44e907effe36deb8b/tumblr_ppbhojf3mm1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/0c0306f63093175511e6f8bc4af5e590/tumblr_ppf5fsrjeB1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/ef3aea821421a6a1065ff932b360d9df/tumblr_ppf5glo3h41y9w4fqo6_400.png",
                "https://66.media.tumblr.com/7dfb522a40ed39e47708342dc5b51f3f/tumblr_ppf5glo3h41y9w4fqo7_400.png",
                "https://66.media.tumblr.com/762506f3794af7e043c6d48a176eee49/tumblr_ppf5glo3h41y9w4fqo8_400.png",
                "https://66.media.tumblr.com/5bcf655d434a357a8edf4f4425a05eb9/tumblr_ppf5glo3h41y9w4fqo9_400.png",
                "https://66.media.tumblr.com/5583c3f5f978b413dfbff7af0e3155ae/tumblr_ppf5glo3h41y9w4fqo10_400.png",
                "https://66.media.tumblr.com/71945b7855484251f991bd5146a335e1/tumblr_ppf5hhrEfY1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/694360c3a6b097d2bfeda0bd06ae1a78/tumblr_ppf5hhrEfY1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/925ec87f6183a4e6d0c5d455a73b2630/tumblr_ppf5hhrEfY1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/8c757beafadd0b11f4282ec7da4128fa/tumblr_ppf5jyWgAP1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/a0ce2cc2f3b2cecc9531d33f00fac908/tumblr_ppf5jyWgAP1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/41dc7e4cc287a448279973eb26f7f5f8/tumblr_ppf5jyWgAP1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/b76e564a65a735a7b4df5d22e2027f21/tumblr_ppf5l2rMVA1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/0c0a25fafe00830cc9b5b30dac94275e/tumblr_ppf5l2rMVA1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/b8d6fc0ea8033fa022ac4dc1dbab5af4/tumblr_ppf5l2rMVA1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/e00b7811c1f1ab8acc48f50444710c84/tumblr_ppf5l2rMVA1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/3ae1bd508b7f0e21d4104e8378d26346/tumblr_ppf5m1lSSH1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/4736def33b6b08890fd1f3006c3b1eb9/tumblr_ppf5nebYIq1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/cac6afb78e974e04d2dc34057dbbcc87/tumblr_ppf5jyWgAP1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/9d25fcb655d62e9dd95f39a7db338d67/tumblr_ppf5jyWgAP1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/69eb14ef2a77e1fe97ed1adf0b2cc7f9/tumblr_ppf5hhrEfY1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/d5d712472027686fc2a45a45a02e7ac5/tumblr_ppf5l2rMVA1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/8eebccc1fd2f2c7e64241c79399fd874/tumblr_ppf5l2rMVA1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/14538204d0b294fd5c633ae20b2beac9/tumblr_ppf5m1lSSH1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/c637691510a9a810ff375d8bd2ac07d0/tumblr_ppf5m1lSSH1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/3d04ce511547bcb1a5edecfdd7903ebd/tumblr_ppf5m1lSSH1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/bd6db8a7bd4d0cd93d07e01947bd547b/tumblr_ppf5m1lSSH1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/784543967d644c9b8a34cbbf3158f951/tumblr_ppf5m1lSSH1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/61ce3cb1d5a5b072a9f5da8308e665a5/tumblr_ppf5m1lSSH1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/ae735b4d3c745e33d6e9d0fb4711eb42/tumblr_ppf5m1lSSH1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/d8157e5e81da07d9f02cd40dfbc40673/tumblr_ppf5m1lSSH1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/914809ccba852bb5d8a82ad3f368e8ff/tumblr_ppf5nebYIq1y9w4fqo1_100.png",
                "https://66.media.tumblr.com/a52d5d3ddf5fc1e492b5ddf2799b23c7/tumblr_ppf5nebYIq1y9w4fqo2_100.png",
                "https://66.media.tumblr.com/34ba1d289c6317d517edd3c1ae34e1d8/tumblr_ppf5nebYIq1y9w4fqo3_100.png",
                "https://66.media.tumblr.com/e5c6848c9de7f2252adafbfa5d555cee/tumblr_ppf5nebYIq1y9w4fqo4_100.png",
                "https://66.media.tumblr.com/a6ab808f9a6f5ae006eb8f76b67a3a0e/tumblr_ppf5nebYIq1y9w4fqo6_100.png",
                "https://66.media.tumblr.com/dcab9fb2742a4d65b54919e35e135b97/tumblr_ppf5nebYIq1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/f09460da82472e2c55455947cc80a1b9/tumblr_ppf5o0HinW1y9w4fqo1_100.png",
                "https://66.media.tumblr.com/7d26071c45396dceb081fe95957ac70b/tumblr_ppf5nebYIq1y9w4fqo5_100.png",
                "https://66.media.tumblr.com/0d11d2d7a3088d9b84beb507adbf58ae/tumblr_ppf5o0HinW1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/4b402f15d3f2a48b2b51f174ae4893cc/tumblr_ppf5fsrjeB1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/5ba941ff7d7f75e96c0a1005434ce801/tumblr_ppf5glo3h41y9w4fqo1_400.png",
                "https://66.media.tumblr.com/ebfad58d27d681f0db040b499afae22b/tumblr_ppf5fsrjeB1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/9b78a0df751378fac20067ba3d43c1ef/tumblr_ppf5fsrjeB1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/f4382bddecd36d3ece6ed08b570d0761/tumblr_ppf5fsrjeB1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/e48236ac300485d219035f54147dae5f/tumblr_ppf5fsrjeB1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/91019c15fdca933433a4c156fe561ebb/tumblr_ppf5fsrjeB1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/7cd843b79fa0b951d881297578b89776/tumblr_ppf5hhrEfY1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/744f04bda531048241f0d8912ed87faa/tumblr_ppf5hhrEfY1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/e2132e504b80dcd67cd66329645fb76a/tumblr_ppf5hhrEfY1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/ae735b4d3c745e33d6e9d0fb4711eb42/tumblr_ppf5m1lSSH1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/bf52d2aedb31ba385d7899cc21f2c5d0/tumblr_ppf5idHVfI1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/ed3e893943f5af1c0e4d5b198a48cf7a/tumblr_ppf5idHVfI1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/49304a64b4a5bb6c4c7369e39c1d77fa/tumblr_ppf5idHVfI1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/d9e46429f92a357c6fe11373cbcb29db/tumblr_ppf5idHVfI1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/090adc509365fc45460de86eecd468fc/tumblr_ppf5idHVfI1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/bfcceb355ea8cfdfc52144590f253002/tumblr_ppf5idHVfI1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/951ff4c02881a95d38aed98c9b98c1d4/tumblr_ppf5idHVfI1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/e84348e2907fe2dafe3f1656a5a7646b/tumblr_ppf5idHVfI1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/a1975769622aa38a01d8dab11fcbacd5/tumblr_ppf5idHVfI1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/f9c5781d7bfd5cc888a5bda682ece615/tumblr_ppf5idHVfI1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/5b50c1c3a7b7bd3c6f4a150d423f651e/tumblr_ppf5j7qdN41y9w4fqo2_400.png",
                "https://66.media.tumblr.com/a4c9516aaf1970a63ed90953372c19af/tumblr_ppf5j7qdN41y9w4fqo3_400.png",
                "https://66.media.tumblr.com/477fa5458941558d9b7126ab8e32b812/tumblr_ppf5j7qdN41y9w4fqo4_400.png",
                "https://66.media.tumblr.com/08ac56d4844578a33beaa9b27b997b33/tumblr_ppf5j7qdN41y9w4fqo5_400.png",
                "https://66.media.tumblr.com/e1aa2ae0b58b8e8e473a14223bf2b96d/tumblr_ppf5j7qdN41y9w4fqo6_400.png",
                "https://66.media.tumblr.com/49396d943e25f1593e5c45bbc26ea454/tumblr_ppf5j7qdN41y9w4fqo7_400.png",
                "https://66.media.tumblr.com/41cccff56d26dcba9765d631df10d0aa/tumblr_ppf5j7qdN41y9w4fqo8_400.png",
                "https://66.media.tumblr.com/d068b23a77ba65411046e576b8522875/tumblr_ppf5j7qdN41y9w4fqo9_400.png",
                "https://66.media.tumblr.com/2a5f4b29b2c408a20e6e9070bbe97cfa/tumblr_ppf5j7qdN41y9w4fqo10_400.png",
                "https://66.media.tumblr.com/a4226eb70b6d3672221f92d2526b1357/tumblr_ppf5l2rMVA1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/287cb0668f0bf975a1932e381b23736a/tumblr_ppf5hhrEfY1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/828c7cf3958004a6856ca278e30b1d56/tumblr_ppf5hhrEfY1y9w4fqo5_400.png",
        };
        // 68 entries, matching the couple tab's category of 68. Positions 0 to 67 map one to one
        // onto these addresses.
        coupleUrls = new String[]{"https://66.media.tumblr.com/aeddc0259ec54627c76a139a1492ab8c/tumblr_ppe1y8OYCW1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/dec5b51b1fb6bd76e4f1902cd1d054f2/tumblr_ppe1y8OYCW1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/eb16629ba7616bd95e99b8e19205ff37/tumblr_ppe1y8OYCW1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/bead10f0818488f297f7fd1f06b55dee/tumblr_ppe1y8OYCW1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/18a084a974270d992ce591d7bba8eae4/tumblr_ppe1y8OYCW1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/6ea77dd7b713ccae940cb74fca10a447/tumblr_ppe1y8OYCW1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/6a2afeaa71d7488775a9233d4035db18/tumblr_ppe1y8OYCW1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/b9c3766bad5bbb29d77d119d1de43746/tumblr_ppe1y8OYCW1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/4b72f43b6f9c2e0e1d948c4a834f2af5/tumblr_ppe1y8OYCW1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/c731f72a4ff665b1f6bb2516b7011186/tumblr_ppe1y8OYCW1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/bdeb841cf1cc4001877e78aaa4e12e25/tumblr_ppe1yqiJRq1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/fc377c5e3ff6c3131130d3491c7c39ca/tumblr_ppe1yqiJRq1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/e3cff4a34361a678291c9fc7ed04c5c2/tumblr_ppe1yqiJRq1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/ff164ac928429ee6fd990ee680f83d6e/tumblr_ppe1yqiJRq1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/f1b5ef709b6ff149f0b2d53e4e1e70d9/tumblr_ppe1yqiJRq1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/5581e7ac7a68804a44339fab13cf0bce/tumblr_ppe1yqiJRq1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/b88709c782c0a34578f1c418dfdeabc6/tumblr_ppe1yqiJRq1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/d28c5d0a2543bb0de089dd8d26a63605/tumblr_ppe1yqiJRq1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/1af286e2fbe3d9b9ebd77ddcb71c1192/tumblr_ppe1yqiJRq1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/72f6f8cc94629088f8cbf38e2e283773/tumblr_ppe1yqiJRq1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/d566a532ac53da1ab6dfb20992d01d74/tumblr_ppe1z6l4vS1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/b09a530fbd679efbbe073b77799416c5/tumblr_ppe1z6l4vS1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/9a121620c669384818f365aceccf5b0f/tumblr_ppe1z6l4vS1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/d9ee97dbf5f063e059c5abe6e392aaaa/tumblr_ppe1z6l4vS1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/bcaf5c5fdcd1ecd1623af66ded006b0c/tumblr_ppe1z6l4vS1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/b66d62339e546ccc6210a8570222a52e/tumblr_ppe1z6l4vS1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/af03343fb6fb43b51bbd1324cac5bbd6/tumblr_ppe1z6l4vS1y9w4fqo7_250.png",
                "https://66.media.tumblr.com/9a0c38e0d8f2ae794382614d96261e0e/tumblr_ppe1z6l4vS1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/0bc9db621c7940b4bdfc1823238b59ae/tumblr_ppe1z6l4vS1y9w4fqo9_250.png",
                "https://66.media.tumblr.com/9f286f9b5e0e6ede248184ec0b0c9fe0/tumblr_ppe1z6l4vS1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/2fbac053b3857f33b220a9af3305a135/tumblr_ppe27kIHsQ1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/a911a016da929e2e3656f92e14fa52e3/tumblr_ppe27kIHsQ1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/c1bc8b869e7a41427c79db7e218dd589/tumblr_ppe27kIHsQ1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/dd5476586d41786ce580245a967b437b/tumblr_ppe27kIHsQ1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/eb052661e6a3047bff088208a506ec0d/tumblr_ppe27kIHsQ1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/4e897b69aaaf78b21a2cd0a265f40dfb/tumblr_ppe27kIHsQ1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/4a2c5fc4b3019aa22bd3f30dea0b1f7b/tumblr_ppe27kIHsQ1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/e90abe9ff5d6ec53d622fb807bab4bde/tumblr_ppe27kIHsQ1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/ce9f45a091a8dc4b2ad2885feda8bb22/tumblr_ppe27kIHsQ1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/78b83f60e7d99405a9f1fdf357eeab1e/tumblr_ppe27kIHsQ1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/fc36b474550af7c8a50eb911b265263b/tumblr_ppe28rlzkz1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/4bb83c38939039d6b0da03ab9f6d3d3f/tumblr_ppe28rlzkz1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/6e95df03abe954c847b1f1f8d03f8f14/tumblr_ppe28rlzkz1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/17539120a8e3f1ba754974ca2474ea60/tumblr_ppe28rlzkz1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/df5b48c0eb2a0efa8e78e1bf29f2e3bd/tumblr_ppe28rlzkz1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/923146621d51524537e607a798de660a/tumblr_ppe28rlzkz1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/e831049fc7d174dde919f4a45952c4b4/tumblr_ppe28rlzkz1y9w4fqo7_250.png",
                "https://66.media.tumblr.com/9c2e7e0172b37153eb8e2a44104346fe/tumblr_ppe28rlzkz1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/dc6cb1bdefea206aacae6c4e98afc8ca/tumblr_ppe28rlzkz1y9w4fqo9_250.png",
                "https://66.media.tumblr.com/018939e7b8bae117554ee53bb9b30929/tumblr_ppe28rlzkz1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/8efe72d6b2f2025f69e9268d6af18eb8/tumblr_ppe2doWIPS1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/53f3741dd911739eb19c3d4c31c06a2d/tumblr_ppe2doWIPS1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/0d4b645d59110a2fcbda04e25ad9fe7f/tumblr_ppe2doWIPS1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/a9c7af91092330034c020090092b9197/tumblr_ppe2doWIPS1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/8e7341f3adc51f630b845a992068f8a4/tumblr_ppe2doWIPS1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/061e8e56586fff9bb5696d45ca94cbe3/tumblr_ppe2doWIPS1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/ab32b94714f20f180b8a7c04c7c6abe3/tumblr_ppe2doWIPS1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/0d0229ecac57fb5ef6cbae615ae10c19/tumblr_ppe2doWIPS1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/509f29dc57f4154471cca7966f452247/tumblr_ppe2doWIPS1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/7a4b627924c5b90541b441775a06ba8f/tumblr_ppe2doWIPS1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/e565144da942a27ffdb6013c992937e6/tumblr_ppe2eazkVw1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/e65d5da8fd9a7794f8b2343965d46773/tumblr_ppe2eazkVw1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/7f3db144c1d6e95782f5f0b38d3031df/tumblr_ppe2eazkVw1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/f102c6c7cbcb13c805395f0f602dc709/tumblr_ppe2eazkVw1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/5f906c55e41cf5333c2958ed1c0c40cb/tumblr_ppe2eazkVw1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/aa945238970451fecf81e50f6e234399/tumblr_ppe2eazkVw1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/95ae62030498f8c4f560eabe3bbe466a/tumblr_ppe2eazkVw1y9w4fqo7_250.png",
                "https://66.media.tumblr.com/43776f0fc0ba4238970c4dc7e49bbe10/tumblr_ppe2eazkVw1y9w4fqo8_250.png",
        };

        // 74 entries, matching the feather tab's category of 74. Position i loads entry i through
        // Picasso.
        featherUrls = new String[]{"https://66.media.tumblr.com/318c06cdb74ff1b0c2da0b9b9f5ed695/tumblr_ppe2g7xDRz1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/ce97f6b7834bfcc780dc7e6c298d960d/tumblr_ppe2h7Qs2t1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/5264fc89ec28b0a25aab7ac134bb551c/tumblr_ppe2h7Qs2t1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/54062b24312c6050651f7d372fdc5af7/tumblr_ppe2mbRi991y9w4fqo5_400.png",
                "https://66.media.tumblr.com/5b169ca9efd9c7c7f51d9f1728405f0b/tumblr_ppe2h7Qs2t1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/a09d359b91f82a93d5b69a3fabbcf110/tumblr_ppe2h7Qs2t1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/e726036aa5e668e6b1dee97629029349/tumblr_ppe2g7xDRz1y9w4fqo9_250.png",
                "https://66.media.tumblr.com/02b5b6da81a16f226265ae91fab3e5b9/tumblr_ppe2g7xDRz1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/fd018a9dd0fc7c34be24059f552fa45f/tumblr_ppe2h7Qs2t1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/1fd353fe144f8b5a8b2db7c4c888a909/tumblr_ppe2h7Qs2t1y9w4fqo7_250.png",
                "https://66.media.tumblr.com/30c2442c9eafaa557cdc2ac2f5dcb932/tumblr_ppe2h7Qs2t1y9w4fqo9_250.png",
                "https://66.media.tumblr.com/31eb3da88ac1ee90ecd6155109fa95d6/tumblr_ppe2h7Qs2t1y9w4fqo10_250.png",
                "https://66.media.tumblr.com/61a159893260e834a7e53001d989ea67/tumblr_ppe2h7Qs2t1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/70120d1fee7d52fb8251e2ca347af979/tumblr_ppe2hwyAgf1y9w4fqo1_250.png",
                "https://66.media.tumblr.com/245adacc1b92773f995689ad56994382/tumblr_ppe2h7Qs2t1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/a9cdd4bd8258f23529d0390065fe106f/tumblr_ppe2hwyAgf1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/cf0df318a729bcf1bc666c6dfff3da51/tumblr_ppe2hwyAgf1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/a9d736c6b42c6c3c3430dd6354df32ae/tumblr_ppe2hwyAgf1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/bfe261964355f156b4bff471af62159e/tumblr_ppe2g7xDRz1y9w4fqo8_250.png",
                "https://66.media.tumblr.com/ffc07fc85c9656fca04c83484cd3cf20/tumblr_ppe2g7xDRz1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/a9aac92314428e80993d2952a9a66aa7/tumblr_ppe2g7xDRz1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/8241981f16e39c3697c9e7ae56abf204/tumblr_ppe2g7xDRz1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/285949042630f6d477641ed7b987a1d9/tumblr_ppe2mwH5j11y9w4fqo2_400.png",
                "https://66.media.tumblr.com/a632faee430be338436587c32fd5e4dc/tumblr_ppe2g7xDRz1y9w4fqo6_250.png",
                "https://66.media.tumblr.com/f13484dc3a6f0538249db9e30e3779a7/tumblr_ppe2g7xDRz1y9w4fqo7_250.png",
                "https://66.media.tumblr.com/dc16fb1dc23b526ed5aa7320b8c3a74e/tumblr_ppe2hwyAgf1y9w4fqo2_250.png",
                "https://66.media.tumblr.com/01d81d89f333ecbf5566264136be7444/tumblr_ppe2hwyAgf1y9w4fqo3_250.png",
                "https://66.media.tumblr.com/90e7bb3165f2af6e62ccaa259809d6d4/tumblr_ppe2hwyAgf1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/6e3c8d0b6d8c18f1199bf6d84730c07b/tumblr_ppe2hwyAgf1y9w4fqo5_250.png",
                "https://66.media.tumblr.com/a03aa2b3c5c089e934b4998a7758a0fe/tumblr_ppe2khBxXV1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/4a3ce63be9a900f1658ae2aea3450cd8/tumblr_ppe2khBxXV1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/1211f12d962f8d28f78e9bd316b56909/tumblr_ppe2khBxXV1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/47874ceec48ada2cca031d7ea65dbfed/tumblr_ppe2lcSLSR1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/ed1d4416a5eb732b8aae35080afeb112/tumblr_ppe2lcSLSR1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/3e6f0639bdd289fdd3e66fe5820abd85/tumblr_ppe2lcSLSR1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/05e92bb599be4acd05be6054f13c229f/tumblr_ppe2lcSLSR1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/7dfd1137cc565950a1787c8d92b113d7/tumblr_ppe2lcSLSR1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/0095b4546f39d7d11ebf31ab423db6c0/tumblr_ppe2lcSLSR1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/d7fc1c5d5710daf8a42045046fd6c877/tumblr_ppe2lcSLSR1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/e2bb83374788f9ff18dab56949116f05/tumblr_ppe2lcSLSR1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/367382327ffc724abf6ab387def6361b/tumblr_ppe2mbRi991y9w4fqo1_400.png",
                "https://66.media.tumblr.com/d88f073fc8f493ff5241383982c1212a/tumblr_ppe2mbRi991y9w4fqo2_400.png",
                "https://66.media.tumblr.com/c7c2b7270111ba7d88b3d77f0ab322d4/tumblr_ppe2mbRi991y9w4fqo3_250.png",
                "https://66.media.tumblr.com/501ca52aeca072ffbe8187bdc43f4dbf/tumblr_ppe2mbRi991y9w4fqo4_400.png",
                "https://66.media.tumblr.com/7264c9bca8792ef56b598e453f2e8b9f/tumblr_ppe2mwH5j11y9w4fqo1_400.png",
                "https://66.media.tumblr.com/9f92c0d631aa4b711198a06fd0377c8d/tumblr_ppe2mwH5j11y9w4fqo3_400.png",
                "https://66.media.tumblr.com/f5d482717d2d448664d8584666982561/tumblr_ppe2mwH5j11y9w4fqo4_400.png",
                "https://66.media.tumblr.com/6e7e7e091b2dbbac931f6985f37a6ede/tumblr_ppe2mbRi991y9w4fqo10_400.png",
                "https://66.media.tumblr.com/00c737deed3269795ea16d64398943bb/tumblr_ppe2mbRi991y9w4fqo9_400.png",
                "https://66.media.tumblr.com/904951d70c931dff94e01dea409c962e/tumblr_ppe2mbRi991y9w4fqo8_400.png",
                "https://66.media.tumblr.com/3295003a743387d71eadd7b14136c44b/tumblr_ppe2mbRi991y9w4fqo7_400.png",
                "https://66.media.tumblr.com/c2f572f0c5f76079ad86294517f46595/tumblr_ppe2mbRi991y9w4fqo6_400.png",
                "https://66.media.tumblr.com/5c8c087d59fd210247199fa032c3f5f9/tumblr_ppe2khBxXV1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/3209f6f22c9b2b89bdba08289b194c80/tumblr_ppe2khBxXV1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/52513a3a1c29df13430c9298eb9dde0c/tumblr_ppe2khBxXV1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/09349b0bdfd3b415c4cc0a44252f614d/tumblr_ppe2ivasuv1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/1f0db26ef2353af717b3c7151a9f87d2/tumblr_ppe2hwyAgf1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/823bc064da2cda0ee3a393a77b77b3de/tumblr_ppe2g7xDRz1y9w4fqo4_250.png",
                "https://66.media.tumblr.com/782c70d231048e8a93495b13b91ac87c/tumblr_ppe2hwyAgf1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/df7a2ab529dbb886b589539f9536357f/tumblr_ppe2ivasuv1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/1026c3e8240069ff1762e1d108d846f9/tumblr_ppe2ivasuv1y9w4fqo2_400.png",
                "https://66.media.tumblr.com/a6e300423f71f2e4c50f3883d6cc21ed/tumblr_ppe2ivasuv1y9w4fqo3_400.png",
                "https://66.media.tumblr.com/b028b671e12a66488cbddc5344e58d2c/tumblr_ppe2ivasuv1y9w4fqo4_400.png",
                "https://66.media.tumblr.com/8320d1bb4c9caf46418becbd628a9e5f/tumblr_ppe2ivasuv1y9w4fqo5_400.png",
                "https://66.media.tumblr.com/74a9b9ebfac704caa8c4979bcad4ee03/tumblr_ppe2ivasuv1y9w4fqo6_400.png",
                "https://66.media.tumblr.com/c48565259a845b0a16664a4bc01475ac/tumblr_ppe2ivasuv1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/2cf47ebbd5457365aa2bb99c0702d696/tumblr_ppe2ivasuv1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/65bcbfda18e6996170dfb73a6edd3362/tumblr_ppe2ivasuv1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/d8bc47e77f3d0bf870b10d28f07c72e1/tumblr_ppe2khBxXV1y9w4fqo8_400.png",
                "https://66.media.tumblr.com/af22fd0f6ba80f1a696f5a154b52dc41/tumblr_ppe2khBxXV1y9w4fqo9_400.png",
                "https://66.media.tumblr.com/4dd1cb63323d32c850f3d325be207059/tumblr_ppe2khBxXV1y9w4fqo10_400.png",
                "https://66.media.tumblr.com/e221c5e3b867a6ec077a1f83032afdce/tumblr_ppe2khBxXV1y9w4fqo7_400.png",
                "https://66.media.tumblr.com/130b9bb85f9c62e876df359df41fa333/tumblr_ppe2lcSLSR1y9w4fqo1_400.png",
                "https://66.media.tumblr.com/499ca0983a5bc21a8ef95860201a4441/tumblr_ppe2lcSLSR1y9w4fqo2_400.png",
        };
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so LinearLayoutManager.VERTICAL is the same
     * orientation value the grid constructor expects. The annotation silences lint's check on
     * where the constant is declared.
     */
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing true would attach the view here, and the manager would then try to add
        // it a second time.
        View view = inflater.inflate(R.layout.symbole_fragment, container, false);
        // CONNECTIVITY_ACTION is broadcast on network changes. The receiver does not read this
        // intent's extras; it re-reads the state of all networks on each delivery.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver is created for each view. onDestroyView unregisters this same instance,
        // so every onCreateView must be matched by one onDestroyView. Registering again without
        // unregistering would leave an older receiver live against views that are gone.
        networkReceiver = new NetworkReceiver();
        // The activity, not the fragment, owns this registration. The unregisterReceiver call in
        // onDestroyView therefore goes through getActivity() as well, and must reach the same
        // activity.
        getActivity().registerReceiver(networkReceiver, intentFilter);
        // Each view below is looked up once per view creation. The click listeners and the
        // receiver keep using these references until onDestroyView.
        moreLayout = (RelativeLayout) view.findViewById(R.id.symbol_more);
        cancelLayout = (RelativeLayout) view.findViewById(R.id.symbol_cancel);
        titleText = (TextView) view.findViewById(R.id.symbol_text);
        // Applies the typeface held in ResourceCatalog.fontTypeface to the title only; the other
        // texts keep the font from the layout.
        titleText.setTypeface(ResourceCatalog.fontTypeface);
        offlineText = (TextView) view.findViewById(R.id.symbol_text_600);
        // The RecyclerView's adapter and layout manager are attached inside the try block below,
        // after the tab icons are set up.
        recyclerView = (RecyclerView) view.findViewById(R.id.symbole_recyclerview);
        contentLayout = (LinearLayout) view.findViewById(R.id.symbole_layout);

        // Ids s1 to s5 map to the sticker, couple, heart, emoji and feather tabs, whose listeners
        // set category to 83, 68, 134, 40 and 74 in that order.
        stickerTab = (ImageView) view.findViewById(R.id.symbole_s1);
        coupleTab = (ImageView) view.findViewById(R.id.symbole_s2);
        heartTab = (ImageView) view.findViewById(R.id.symbole_s3);
        emojiTab = (ImageView) view.findViewById(R.id.symbole_s4);
        featherTab = (ImageView) view.findViewById(R.id.symbole_s5);

        // Each icon is first tinted opaque white. The try block below then darkens the sticker
        // tab, the default selection, so the tint state matches category 83.
        stickerTab.setImageResource(R.drawable.symbole_sticker);
        stickerTab.setColorFilter(Color.parseColor("#ffffffff"));
        coupleTab.setImageResource(R.drawable.symbole_couple);
        coupleTab.setColorFilter(Color.parseColor("#ffffffff"));
        heartTab.setImageResource(R.drawable.symbole_heart);
        heartTab.setColorFilter(Color.parseColor("#ffffffff"));
        emojiTab.setImageResource(R.drawable.symbole_emoji);
        emojiTab.setColorFilter(Color.parseColor("#ffffffff"));
        featherTab.setImageResource(R.drawable.symbole_feather);
        featherTab.setColorFilter(Color.parseColor("#ffffffff"));

        // The receiver created above delivers its callbacks on the main thread, so it cannot have
        // run yet for this view. True here means an earlier view of this same fragment saw a
        // connection, so the content is shown at once instead of waiting for the next broadcast.
        if (connected){
            contentLayout.setVisibility(View.VISIBLE);
            offlineText.setVisibility(View.GONE);
        }

        // Sets the default selection: the sticker tab with 83 items. The adapter is attached
        // before category is assigned, which works because getItemCount reads the field when the
        // RecyclerView asks for it, not when the adapter is built. If an exception skips the rest
        // of the block, category keeps its previous value. On a new instance that value is 0, so
        // the grid shows nothing.
        try {
            recyclerView.setAdapter(new SymbolAdapter(getActivity()));
            // Three columns. For example, 83 stickers fill 27 full rows plus a last row of 2, 134
            // hearts give 44 full rows plus 2, and 40 emoji give 13 full rows plus 1.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
            // This dark tint marks the sticker tab as selected, matching the category assigned on
            // the next step.
            stickerTab.setColorFilter(Color.parseColor("#3D3D3D"));
            category = 83;
        }catch (InflateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.NoSuchMethodError e) {
            e.printStackTrace();
        }

        // Cancel closes the panel in two steps: remove this fragment, then make fragmentLayout
        // non-clickable. The more button's failure path and ImageLoadTask.onPostExecute close the
        // panel with the same steps.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit only schedules the removal. onDestroyView, and with it unregistering the
                // receiver, therefore runs later, while the clickable change below takes effect at
                // once.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(SymbolFragment.this);
                transaction.commit();
                // fragmentLayout is reached statically through EditActivity. Each close path shown
                // here follows the removal with this call.
                EditActivity.fragmentLayout.setClickable(false);
            }
        });


        // Opening the address depends on the connected flag, not on a fresh network query.
        // Offline, the tap only shows a toast and the panel stays open.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (connected) {
                        // The address is fixed and is opened with ACTION_VIEW, so any installed
                        // app that handles it may take the intent.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            // On success the new activity opens and this panel stays in place
                            // underneath it.
                            startActivity(intent);


                        } catch (ActivityNotFoundException e) {
                            // startActivity throws ActivityNotFoundException when no installed app
                            // handles the intent. In that case the panel also closes, with the
                            // same remove-then-unclickable steps as cancel.
                            Toast.makeText(getContext()," unable to find market app", Toast.LENGTH_LONG).show();
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.remove(SymbolFragment.this);
                            transaction.commit();
                            EditActivity.fragmentLayout.setClickable(false);

                        }
                    } else {
                        // Shown while connected is false, whether or not the receiver has run yet.
                        Toast.makeText(getContext(), "You don't have Internet connection", Toast.LENGTH_LONG).show();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InflateException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Every tab listener follows the same three steps. It sets category, attaches a new
        // adapter and grid so the item count and bind path change together, and tints only its own
        // icon dark. Because a new adapter is built, the grid also returns to the top.
        stickerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 83 is the length of stickerResources, so every position has a bundled image.
                category = 83;
                recyclerView.setAdapter(new SymbolAdapter(getActivity()));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
                stickerTab.setColorFilter(Color.parseColor("#3D3D3D"));
                coupleTab.setColorFilter(Color.parseColor("#ffffffff"));
                heartTab.setColorFilter(Color.parseColor("#ffffffff"));
                emojiTab.setColorFilter(Color.parseColor("#ffffffff"));
                featherTab.setColorFilter(Color.parseColor("#ffffffff"));
            }
        });

        coupleTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 68 is the length of coupleUrls. Offline, the bind reads stickerResources
                // instead, so this tab shows the first 68 bundled stickers.
                category = 68;
                recyclerView.setAdapter(new SymbolAdapter(getActivity()));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
                stickerTab.setColorFilter(Color.parseColor("#ffffffff"));
                coupleTab.setColorFilter(Color.parseColor("#3D3D3D"));
                heartTab.setColorFilter(Color.parseColor("#ffffffff"));
                emojiTab.setColorFilter(Color.parseColor("#ffffffff"));
                featherTab.setColorFilter(Color.parseColor("#ffffffff"));
            }
        });

        heartTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 134 is the length of heartUrls; online, positions 0 to 133 each load one heart
                // address.
                category = 134;
                recyclerView.setAdapter(new SymbolAdapter(getActivity()));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
                stickerTab.setColorFilter(Color.parseColor("#ffffffff"));
                coupleTab.setColorFilter(Color.parseColor("#ffffffff"));
                heartTab.setColorFilter(Color.parseColor("#3D3D3D"));
                emojiTab.setColorFilter(Color.parseColor("#ffffffff"));
                featherTab.setColorFilter(Color.parseColor("#ffffffff"));
            }
        });

        emojiTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 40 is below the 69 emoji addresses, so only the first 40 appear in the grid.
                category = 40;
                recyclerView.setAdapter(new SymbolAdapter(getActivity()));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
                stickerTab.setColorFilter(Color.parseColor("#ffffffff"));
                coupleTab.setColorFilter(Color.parseColor("#ffffffff"));
                heartTab.setColorFilter(Color.parseColor("#ffffffff"));
                emojiTab.setColorFilter(Color.parseColor("#3D3D3D"));
                featherTab.setColorFilter(Color.parseColor("#ffffffff"));
            }
        });

        featherTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 74 is the length of featherUrls; online, each position loads the matching
                // feather address.
                category = 74;
                recyclerView.setAdapter(new SymbolAdapter(getActivity()));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
                stickerTab.setColorFilter(Color.parseColor("#ffffffff"));
                coupleTab.setColorFilter(Color.parseColor("#ffffffff"));
                heartTab.setColorFilter(Color.parseColor("#ffffffff"));
                emojiTab.setColorFilter(Color.parseColor("#ffffffff"));
                featherTab.setColorFilter(Color.parseColor("#3D3D3D"));
            }
        });

        // A tap on the offline message only reports the failure again; it does not retry or check
        // the network.
        offlineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Internet Connection Fail", Toast.LENGTH_SHORT).show();
            }
        });
        // The listeners above hold references to views inside this returned tree, and they stay
        // valid until onDestroyView.
        return view;

    }

    /**
     * Unregisters before super.onDestroyView so no later callback can touch contentLayout,
     * offlineText or recyclerView once the view is gone. The next onCreateView creates and
     * registers a fresh receiver.
     */
    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(networkReceiver);
        super.onDestroyView();
    }

    /**
     * Holds no data of its own. The item count and every bind read the enclosing fragment's
     * category, connected flag and arrays. Changing those fields therefore alters what a later
     * bind shows, even on an adapter that is already attached.
     */
    public class SymbolAdapter extends RecyclerView.Adapter {

        /**
         * The activity passed in at construction, used as the Picasso context for the URL tabs.
         */
        public Context context;
        /**
         * The same object as SymbolFragment.this, kept as a field so code given only the adapter
         * can reach the fragment's fields.
         */
        public SymbolFragment fragment = SymbolFragment.this;

        public SymbolAdapter(Context context) {
            this.context = context;
        }


        /**
         * Every cell uses item_frame. The viewType argument i is not consulted because there is
         * only one cell layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_frame, viewGroup, false);
            // The holder finds its image and spinner views at this point, so bind never needs to
            // look them up again.
            return new SymbolViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because onCreateViewHolder only ever returns SymbolViewHolder.
            final SymbolViewHolder symbolViewHolder = (SymbolViewHolder) viewHolder;

            // Online, the sticker tab still shows bundled images. The other tabs load position i
            // of their own URL array into the cell through Picasso, and a per-tab listener
            // receives this adapter and the holder. A category that matches no branch leaves the
            // recycled cell's image unchanged.
            if (connected) {
                // Bundled images load synchronously from resources, so the spinner is hidden and
                // the image is set at once.
                if (category == 83) {
                    try {
                        symbolViewHolder.spinner.setVisibility(View.GONE);
                        symbolViewHolder.image.setImageResource(stickerResources[i]);
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (category == 68) {
                    try {
                            // Picasso loads the address off the main thread and delivers the
                            // result into the cell's ImageView. When a recycled cell starts a new
                            // request, Picasso cancels the earlier request for the same view, so a
                            // reused cell ends up showing the newest position's image.
                            Picasso.with(context).load(coupleUrls[i]).into(symbolViewHolder.image, new CoupleLoadListener(this, symbolViewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (category == 134) {
                    try {
                        // Same pattern as the couple branch, with heartUrls. Position i ranges
                        // over 0 to 133 here.
                        Picasso.with(context).load(heartUrls[i]).into(symbolViewHolder.image, new HeartLoadListener(this, symbolViewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (category == 40) {
                    try {

                            // Same pattern, with emojiUrls. Only indices 0 to 39 are reached
                            // because the count is 40.
                            Picasso.with(context).load(emojiUrls[i]).into(symbolViewHolder.image, new EmojiLoadListener(this, symbolViewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (category == 74) {
                    try {

                        // Same pattern, with featherUrls. Indices 0 to 73 are reached.
                        Picasso.with(context).load(featherUrls[i]).into(symbolViewHolder.image, new FeatherLoadListener(this, symbolViewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Offline, every cell binds stickerResources[i] whatever category is set. For
                // example, with the couple tab's 68 the first 68 bundled stickers are shown.
                try {
                    symbolViewHolder.spinner.setVisibility(View.GONE);
                    symbolViewHolder.image.setImageResource(stickerResources[i]);
                } catch (InflateException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The listener is set after every bind path, online or offline, and after a failed
            // load too, so each cell reacts to a tap with its current holder.
            symbolViewHolder.image.setOnClickListener(new StickerClickListener(this, symbolViewHolder));
        }

        @Override
        public int getItemCount() {
            // The count is the category value itself: 83, 68, 134, 40 or 74 as set by the tabs, 83
            // after the receiver reports no network, and 0 before onCreateView first assigns it.
            return category;
        }
    }

    /**
     * Wraps one item_frame cell: the image that binding fills and the progress spinner.
     */
    public class SymbolViewHolder extends RecyclerView.ViewHolder {

        public SpinKitView spinner;
        public ImageView image;

        public SymbolViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.frame_image);
            spinner = (SpinKitView) itemView.findViewById(R.id.frame_spinkitview);
            // Hidden at creation. Bind hides it again in the sticker and offline paths, and
            // nothing in those paths sets it visible.
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads a bitmap off the main thread. onPostExecute then hands it to
     * EditActivity.stickerView wrapped in a StickerDrawable and ends the panel, if the panel is
     * still open and the download succeeded. When given several URLs, only the last one's result
     * is kept.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Runs on a worker thread and touches no views or fragment state. Each address is fetched
         * and decoded in turn, and whatever the loop last assigned is returned to onPostExecute.
         */
        @Override
        public Bitmap doInBackground(String... strings) {
            Bitmap resultBitmap = null;
            for (String url : strings) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A value of 1 decodes at full resolution; a value of 2 would halve each side and
                // use about a quarter of the memory.
                options.inSampleSize = 1;
                try {
                    // new URL rejects a malformed address with MalformedURLException, which is an
                    // IOException, so the outer catch turns it into a null result.
                    URLConnection urlConnection = new URL(url).openConnection();
                    InputStream inputStream = null;
                    try {
                        // The cast sits inside the inner try. A non-HTTP connection throws
                        // ClassCastException there, which is printed, and inputStream stays null.
                        HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.connect();
                        // Any status other than 200, for example 404 or 500, leaves inputStream
                        // null. The decode below then yields null instead of throwing.
                        if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            inputStream = httpURLConnection.getInputStream();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // decodeStream returns null for a null stream or for bytes it cannot decode.
                    // Every failure above therefore ends up as a null bitmap, which onPostExecute
                    // treats as a failed download.
                    resultBitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    // The instanceof test keeps disconnect limited to HTTP connections, which also
                    // covers the case where the cast above failed.
                    if (urlConnection instanceof HttpURLConnection) {
                        // This also closes the response stream.
                        ((HttpURLConnection) urlConnection).disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Clears any bitmap from an earlier address, so an I/O failure on the current
                    // one is reported as a failure.
                    resultBitmap = null;
                }
            }

            // Null when the last attempt failed, otherwise the decoded image.
            return resultBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread. A panel closed while the download ran is no longer
            // attached, so getResources and getActivity cannot be used and the result is dropped.
            if (!isAdded()) {
                return;
            }
            // bitmap is null here after a failed download: no sticker is added and the panel stays
            // open.
            if (bitmap == null) {
                Toast.makeText(getContext(), "Internet Connection Fail", Toast.LENGTH_SHORT).show();
                return;
            }
            // Wrapping the bitmap with the fragment's resources lets the drawable scale by the
            // device density. The sticker goes to the static stickerView first, then the panel
            // closes with the same steps as cancel.
            EditActivity.stickerView.addSticker(new StickerDrawable(new BitmapDrawable(getResources(), bitmap)));
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(SymbolFragment.this);
            transaction.commit();
            EditActivity.fragmentLayout.setClickable(false);
        }
    }

    /**
     * Its callbacks arrive on the main thread, so it changes views and the shared fields directly.
     * It decides from the current state of every network, not from the broadcast's contents.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("CheckNetworkStatus", "Receieved notification about network status");
            // getSystemService may return null. In that case, and when the network list is null,
            // control drops through to the offline branch at the end.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {

                // Scans every network, and the first one in CONNECTED state counts as online
                // whatever its type. For example, the states DISCONNECTED then CONNECTED stop the
                // scan at index 1.
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo != null) {

                    for (int i = 0; i < networkInfo.length; i++) {
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            // The guard only skips writing a value that is already true; the
                            // result is the same either way.
                            if (!connected) {
                                connected = true;
                            }
                            // Online keeps the current category and only rebuilds the grid. Going
                            // from offline to online therefore re-binds the selected tab's cells
                            // through the URL path.
                            contentLayout.setVisibility(View.VISIBLE);
                            offlineText.setVisibility(View.GONE);
                            recyclerView.setAdapter(new SymbolAdapter(getActivity()));
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));


                            // Returning here keeps the offline branch below from undoing what was
                            // just set.
                            return;
                        }
                    }
                }
            }
            // Reached when no network is CONNECTED or when the service or the list is unavailable.
            // category is reset to 83 so the offline bind, which indexes stickerResources, is
            // asked for exactly its 83 entries.
            connected = false;
            offlineText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            category = 83;
            // The rebuilt adapter binds bundled stickers, because connected is now false.
            recyclerView.setAdapter(new SymbolAdapter(getActivity()));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        }

    }
}
