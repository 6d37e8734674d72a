/*
 * Keeps an app's shared static data in one place: four pairs of lookup tables and a set of mutable
 * process-wide fields. Each pair has an int array of resource ids and a String array of image
 * addresses, one pair each for backgrounds, overlays, gradients and borders. In every pair the id
 * array is far shorter than the address array, so one index is only valid in both below the id
 * array's length. The class runs no logic of its own. Code elsewhere reads and assigns the fields
 * directly, and the last value written wins.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.evronix.multiplephotomixer.R;

/**
 * Every member is static and the class declares no constructor, so the compiler adds a public
 * no-argument one, and any instance made with it carries no state. Java builds the arrays in the
 * static initializer when the class is first used, once per class loader, so every reader in the
 * process shares the same array objects. All fields are public and non-final. Any code can
 * reassign a whole array or overwrite one element, and every later reader sees that change.
 */
public class ResourceCatalog {
    /**
     * Resource ids for the background strip. There are 12 entries, indexes 0 to 11: picker, gallery,
     * then backgrpund1 to backgrpund9, and more_frame last at index 11. These ints are ids,
     * resolved through Resources when drawn, not images. backgroundUrls has 82 entries, so an
     * index from 12 to 81 is valid there but throws ArrayIndexOutOfBoundsException here.
     */
    public static int[] backgroundIcons = new int[]{
            R.mipmap.picker,
            R.mipmap.gallery,
            R.mipmap.backgrpund1,
            R.mipmap.backgrpund2,
            R.mipmap.backgrpund3,
            R.mipmap.backgrpund4,
            R.mipmap.backgrpund5,
            R.mipmap.backgrpund6,
            R.mipmap.backgrpund7,
            R.mipmap.backgrpund8,
            R.mipmap.backgrpund9,
            R.mipmap.more_frame};

    /**
     * These 82 address strings are indexed from 0 to 81, and none is null or empty. By position,
     * index 0 lines up with the picker id and index 1 with the gallery id in backgroundIcons.
     * Indexes 34 and 37 hold identical strings, so both positions load the same picture. Some
     * entries start with http and the rest with https. On API level 28 and above the platform
     * refuses cleartext HTTP by default unless the app's network security configuration allows it,
     * which affects only the http entries.
     */
    public static String[] backgroundUrls = new String[]{
            "http://www.liverpooldyslexia.org.uk/wp-content/plugins/wp-front-editor/modules/images/color_picker.png",
            "https://lh3.googleusercontent.com/7rADIIAXkEedoq9sf6SO4ZiBXkpu-XQCJBxratH4Ij4D1LxH4NbvcdRPLmjdsxfG662h",
            "https://images.unsplash.com/photo-1509114397022-ed747cca3f65?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1529751703596-04d5a2e848b9?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1495559493698-ae68846c94e8?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1465156799763-2c087c332922?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://i.pinimg.com/originals/e5/a8/20/e5a820c5700d423ebe321a918c07fe00.jpg",
            "https://images.unsplash.com/photo-1505383382952-9d7e687046b9?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1526818571038-3313473fedb5?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1524388680868-377a2e6bbb1c?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1505075135786-46bf381343c9?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1527412247916-fcb426a73996?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1502120492606-fba13cc63721?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1521942312812-b8760dfbe872?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1531297341760-43734c71015a?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1494790108377-be9c29b29330?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1527049979667-990f1d0d8e7f?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1508445831181-dc85a5385731?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1515694346937-94d85e41e6f0?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1545074261-54bcbdd105a3?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1552794056-52c996817beb?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1544892504-5a42d285ab6f?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1504941214544-9c1c44559ab4?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1465405092061-4db6005a2be0?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1504470695779-75300268aa0e?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1505142468610-359e7d316be0?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1507908708918-778587c9e563?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1497367917223-64c44836be50?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1506748686214-e9df14d4d9d0?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1503122703469-3dbbe39d0d1c?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1504466334719-af4ae9f12ad0?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1515191107209-c28698631303?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1525153619385-b392c01cf467?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1455717974081-0436a066bb96?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://wallpapershome.com/images/pages/pic_v/15038.jpg",
            "http://papers.co/wallpaper/papers.co-vh68-color-block-art-pattern-34-iphone6-plus-wallpaper.jpg",
            "http://sfwallpaper.com/images/android-hd-wallpaper-22.jpg",
            "https://wallpapershome.com/images/pages/pic_v/15038.jpg",
            "https://i.pinimg.com/736x/99/db/d4/99dbd4cead570778f541cc4e14410c23.jpg",
            "https://wallpaperaccess.com/full/41313.jpg",
            "https://i0.wp.com/www.techmaniya.in/wp-content/uploads/2016/02/19-2.jpg",
            "http://freeios7.com/wp-content/uploads/freeios7.com_apple_wallpaper_purple-thursday_iphone4.jpg",
            "https://i.pinimg.com/originals/84/9a/18/849a18d1c0ecad259b4c1598876b6ff6.jpg",
            "https://i.pinimg.com/originals/b6/74/f6/b674f60bfac67f98b6366cf2fa95ae66.jpg",
            "https://wallpaperplay.com/walls/full/a/e/9/86280.jpg",
            "https://i.pinimg.com/originals/80/d1/a1/80d1a1bccca000460c4ffa149f9bff9f.jpg",
            "https://i.pinimg.com/736x/46/e8/fc/46e8fc11a4367bccb40e511794c66686.jpg",
            "https://images.unsplash.com/photo-1486012563054-a205a26e389b?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1506792006437-256b665541e2?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1485163819542-13adeb5e0068?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1524293568345-75d62c3664f7?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1519145897500-869c40ccb024?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1463438690606-f6778b8c1d10?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1503875154399-95d2b151e3b0?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1528344867032-221db2e89e72?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1503631285924-e1544dce8b28?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/uploads/14108809032742157740f/6f1a4599?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1506558861850-50b0a9212c72?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1481016570479-9eab6349fde7?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1437418747212-8d9709afab22?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1459184289964-e2d4cefe27af?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1471116260918-e7a900488f12?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1488867605300-0380106bc701?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1526025055134-0aed2300a2d2?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1538310974586-a2212b26cec4?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1525909002-1b05e0c869d8?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1536411048007-121867e4129f?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1534256085693-abba88f1bc3c?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1507909519197-3074fdc449db?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1502977103073-bc3ba1ffcdd5?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1490368168320-00b82f60dd71?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1554136310-2464e64fd97f?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1552326450-abcda8e9fb3c?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1498081959737-f3ba1af08103?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1448952812749-cdb1567b3b19?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1475614831761-6da544fd95e1?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1489869976554-e2b832c1001b?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1416778779436-30b7686c93a8?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://images.unsplash.com/photo-1503643766889-957dc3096721?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=500&q=60",
            "https://www.designbolts.com/wp-content/uploads/2015/07/Dark-Polygon-iphone-6-background.jpg",
            "http://www.bruna.cat/imgdownload/full/11/112698/iphone-6s-plus-wallpaper-hd.jpg",
            "http://www.portoalegre.travel/upload/b/117/1175975_galaxy-s6-edge-plus-wallpaper.jpg"
    };

    /**
     * Holds 9 resource ids. Index 0 is canceled, indexes 1 to 7 are overlay1 to overlay7, and
     * index 8 is more_frame. The same more_frame id ends all four icon arrays, and canceled opens
     * three of them. Equal ids resolve to the same drawable, so those shared entries look the same
     * wherever they appear. overlayUrls has 151 entries, so an index from 9 to 150 is valid there
     * but throws ArrayIndexOutOfBoundsException here. Inserting an id shifts every later position
     * and breaks any pairing by index with overlayUrls.
     */
    public static int[] overlayIcons = new int[]{
            R.mipmap.canceled,
            R.mipmap.overlay1,
            R.mipmap.overlay2,
            R.mipmap.overlay3,
            R.mipmap.overlay4,
            R.mipmap.overlay5,
            R.mipmap.overlay6,
            R.mipmap.overlay7,
            R.mipmap.more_frame
    };

    /**
     * Holds 151 address strings, indexes 0 to 150. The first entry sits on the declaration line
     * itself. Index 0 is the same string as index 0 of gradientUrls and borderUrls, and by
     * position it lines up with the canceled id at index 0 of overlayIcons. Indexes 104 and 105
     * hold identical strings, so those two positions load the same image. Index 69 is also
     * identical to index 79 of gradientUrls. Reordering entries changes which image each index
     * loads for every caller at once, because callers share this one array.
     */
    public static String[] overlayUrls = new String[]{"https://www.nicepng.com/png/full/2-23575_red-cross-png-file-welsh-flag-st-david.png",
            "https://66.media.tumblr.com/b88f4f889e149c4d34cd63e2f6a10a57/tumblr_ppfoedv6ON1y9bycgo10_640.jpg",
            "https://66.media.tumblr.com/f85a90411d3f0e808740c5bc83c73d7f/tumblr_ppfob20i2E1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/5cdf409a85f7d383429b0639fed23fee/tumblr_ppfodd1Mjf1y9bycgo8_640.jpg",
            "https://66.media.tumblr.com/65a45d1ecd31a70ff85d8259f3a007de/tumblr_ppfodd1Mjf1y9bycgo9_1280.jpg",
            "https://66.media.tumblr.com/879a409242a7b33c0c9f443b2691628d/tumblr_ppfoc4nkfW1y9bycgo1_400.jpg",
            "https://66.media.tumblr.com/99a8d507070e80812c0e3db2915b8be4/tumblr_ppfoc4nkfW1y9bycgo3_400.jpg",
            "https://66.media.tumblr.com/fd059438d44bfef396a418e3eb4238f2/tumblr_ppfoc4nkfW1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/98f8e88ab6cc70d2a05df3b14bb22015/tumblr_ppfodd1Mjf1y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/6c4872eef2b34c52ecb2ea4d4250168c/tumblr_ppfoedv6ON1y9bycgo8_640.jpg",
            "https://66.media.tumblr.com/89dedd463c8ab97a268f85fcbcb166a0/tumblr_ppfodd1Mjf1y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/298b88db9f0c9c5cd5528bc964ef348c/tumblr_ppfoc4nkfW1y9bycgo9_640.jpg",
            "https://66.media.tumblr.com/d3b4ec2e4b01058e9089e15319c0b941/tumblr_ppfoc4nkfW1y9bycgo5_1280.jpg",
            "https://66.media.tumblr.com/cf5891a8121ff77a4fba3b6226f46b60/tumblr_ppfoc4nkfW1y9bycgo8_1280.jpg",
            "https://66.media.tumblr.com/1252a2b95a7cda3227031ea2cbb6c349/tumblr_ppfob20i2E1y9bycgo10_1280.jpg",
            "https://66.media.tumblr.com/08722608df685a4fe6cd1e3ef8b72345/tumblr_ppfoc4nkfW1y9bycgo10_1280.jpg",
            "https://66.media.tumblr.com/4ccaa5a6a5cc21a56541ea437d5aa7e4/tumblr_ppfob20i2E1y9bycgo2_1280.jpg",
            "https://66.media.tumblr.com/74f4cdc47c3d43be3be1b947f3db00d5/tumblr_ppfodd1Mjf1y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/9454bf02f7e0f4069d3dd7bd9de0ea92/tumblr_ppfoedv6ON1y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/7e4bdfa26eb128468276153b13c53b94/tumblr_ppfob20i2E1y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/181487bd96a41520e0ad6569a627cfc3/tumblr_ppfob20i2E1y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/78b31f7c95c03811ed0664979acc74d0/tumblr_ppfob20i2E1y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/8076663945be88a700a72431eb507f02/tumblr_ppfob20i2E1y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/1aedceb623c4b2863e7b15366447c0d6/tumblr_ppfodd1Mjf1y9bycgo10_640.jpg",
            "https://66.media.tumblr.com/0b8c1bd78182b128c23688520129d085/tumblr_ppfoedv6ON1y9bycgo6_640.jpg",
            "https://66.media.tumblr.com/69d1bbe7e6d8904b1b18a4eff57a7081/tumblr_ppfoedv6ON1y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/74838cfeaad18fc220b126738cd781b2/tumblr_ppfoc4nkfW1y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/ee8377f23b06c7b6db81f653202e4738/tumblr_ppfodd1Mjf1y9bycgo6_640.jpg",
            "https://66.media.tumblr.com/3d73af3ccf78c01eee0ab85ff3c60b9a/tumblr_ppfof6tiR11y9bycgo4_640.jpg",
            "https://66.media.tumblr.com/1f442a373f48e4171153679f19586502/tumblr_ppfoc4nkfW1y9bycgo4_1280.jpg",
            "https://66.media.tumblr.com/672050e6d1c84b11f02c9830a1b38e89/tumblr_ppfob20i2E1y9bycgo9_640.jpg",
            "https://66.media.tumblr.com/890776dfad99bff7c5f7d2607892c604/tumblr_ppfoedv6ON1y9bycgo9_640.jpg",
            "https://66.media.tumblr.com/1580ff0ab37a5dc53a6d632b78969e11/tumblr_ppfof6tiR11y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/768a0cac2767cc5bc89fbf10e7d0a56c/tumblr_ppfodd1Mjf1y9bycgo4_640.jpg",
            "https://66.media.tumblr.com/242ef1aab47584b4010f7d9193d67e90/tumblr_ppfof6tiR11y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/902b3602315d3db92f320ec5eba1febf/tumblr_ppfodd1Mjf1y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/2f49cbb659b485163942b10ded360895/tumblr_ppfoc4nkfW1y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/3c6a3827e80da303b5ac804b1ea73e09/tumblr_ppfof6tiR11y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/3b51126adcad525a48c6dacb99bea9f8/tumblr_ppfodd1Mjf1y9bycgo1_400.jpg",
            "https://66.media.tumblr.com/372ce0e30f931a267241a69d266aa430/tumblr_ppfoedv6ON1y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/902b3602315d3db92f320ec5eba1febf/tumblr_ppfoedv6ON1y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/c6670c1710b1f5e5f9734c72f93fcc8f/tumblr_ppfoedv6ON1y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/79f8c0d72e529e0a2aeace8f6888dca2/tumblr_ppfob20i2E1y9bycgo6_640.jpg",
            "https://66.media.tumblr.com/2768b28e96fce3a677133e0b9c1e1e1e/tumblr_ppfoedv6ON1y9bycgo4_640.jpg",
            "https://66.media.tumblr.com/fa5cb346f61f6e493af10c4b26ebff74/tumblr_ppfob20i2E1y9bycgo8_1280.jpg",
            "https://66.media.tumblr.com/b985b2e4f300f0087fdfd2be1fa3dd59/tumblr_ppsvdccLi81y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/52998aceabdb7b72875f10aa3ecab50d/tumblr_ppsvdccLi81y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/2d182387ccb2592aebc9d3a31c5dfa0b/tumblr_ppsvdccLi81y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/cdd73e2a5229ad1059eb87435cb7a0a1/tumblr_ppsvdccLi81y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/9a648b1d61d788d189d72fe83285ec23/tumblr_ppsvdccLi81y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/09c613193a32bf9c81547bb441ec4bf5/tumblr_ppsvdccLi81y9bycgo6_640.jpg",
            "https://66.media.tumblr.com/3e7e1110613dee077ad5ffb4281dc31a/tumblr_ppsvdccLi81y9bycgo7_1280.jpg",
            "https://66.media.tumblr.com/8a000129012c48037ca49420637ed5d4/tumblr_ppsvdccLi81y9bycgo8_1280.jpg",
            "https://66.media.tumblr.com/921d18a1c14d5202b9c49b043824eac2/tumblr_ppsvdccLi81y9bycgo9_1280.jpg",
            "https://66.media.tumblr.com/162047e1552ef5ec0c89b88a0211d36b/tumblr_ppsvdccLi81y9bycgo10_1280.jpg",
            "https://66.media.tumblr.com/28b9c3094a259cac7e9c8f2ddbba843b/tumblr_ppsveqJNo31y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/9ec555c86ced303da754a82088dae586/tumblr_ppsveqJNo31y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/9e2cc8e9309832f0ecbc4efe294e52d7/tumblr_ppsveqJNo31y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/42c582bab58b6da354a43115f35565b9/tumblr_ppsveqJNo31y9bycgo4_640.jpg",
            "https://66.media.tumblr.com/da68daaf06e18624f3446453b7ca9b02/tumblr_ppsveqJNo31y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/9ee0ad95eefc8a6401bb97ee3979e5e2/tumblr_ppsveqJNo31y9bycgo6_640.jpg",
            "https://66.media.tumblr.com/f5d5c8003abafdd0e2a2b596dfd3dc0c/tumblr_ppsveqJNo31y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/01ae898fb315b7dd08aad3c6af8d2636/tumblr_ppsveqJNo31y9bycgo8_640.jpg",
            "https://66.media.tumblr.com/72e2b4a7aaa760284b6954b59d44e166/tumblr_ppsveqJNo31y9bycgo9_640.jpg",
            "https://66.media.tumblr.com/38fae7f08100fb4542678f015aae58e3/tumblr_ppsveqJNo31y9bycgo10_640.jpg",
            "https://66.media.tumblr.com/19196584837556ae5095d75f2ef66027/tumblr_ppsvg2JRvz1y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/bea3536c6bf6063667ea42cead6ccc4a/tumblr_ppsvg2JRvz1y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/e2125ab50ed4981c6a06a41208a84ecc/tumblr_ppsvg2JRvz1y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/437b35b8bc27a5beb7ab651cb1f3891f/tumblr_ppsvg2JRvz1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/0843902ceba65fb80922bd133f91983f/tumblr_ppupeqFKAN1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/cde5b5ab65348919a5e30f294e91ea70/tumblr_ppupjnjXXL1y9bycgo1_500.png",
            "https://66.media.tumblr.com/4d471adc4e24d56fda63f731434e9dad/tumblr_ppupjnjXXL1y9bycgo2_500.png",
            "https://66.media.tumblr.com/5443e5b45fa2de2606d18a27a091853b/tumblr_ppupjnjXXL1y9bycgo3_640.png",
            "https://66.media.tumblr.com/7de9b2beb80f57be44d45b5743c2eb9a/tumblr_ppupjnjXXL1y9bycgo4_640.png",
            "https://66.media.tumblr.com/cb38aeae3e1310e2681ac6d98afa6bc1/tumblr_ppupjnjXXL1y9bycgo5_640.png",
            "https://66.media.tumblr.com/75431e31af440dcc3a365183f2149e42/tumblr_ppupjnjXXL1y9bycgo6_500.png",
            "https://66.media.tumblr.com/99cbda6d2e37e93f6238ce5720d71849/tumblr_ppupjnjXXL1y9bycgo7_640.png",
            "https://66.media.tumblr.com/9c9f1ed81d55867315e00b7919461c5d/tumblr_ppupjnjXXL1y9bycgo8_640.png",
            "https://66.media.tumblr.com/0e3964a5a49ea60ca213ccb8c6d9b12b/tumblr_ppupjnjXXL1y9bycgo9_640.png",
            "https://66.media.tumblr.com/ceb0edbff529220554a989f3beafcfb2/tumblr_ppupjnjXXL1y9bycgo10_640.png",
            "https://66.media.tumblr.com/9182ba7952009d01bb9a951dcb2ca611/tumblr_ppupkaWSBX1y9bycgo1_500.png",
            "https://66.media.tumblr.com/9c1ff8c50edf3aebf29596d095ff3dd8/tumblr_ppupkaWSBX1y9bycgo2_500.png",
            "https://66.media.tumblr.com/100ea838406f98e326252276574c2f1a/tumblr_ppupkaWSBX1y9bycgo3_500.png",
            "https://66.media.tumblr.com/cea3cc57624fce320e553de407eeab38/tumblr_ppupkaWSBX1y9bycgo4_500.png",
            "https://66.media.tumblr.com/91ba63220dd3a1e162ea2968e67fe8f9/tumblr_ppupkaWSBX1y9bycgo5_500.png",
            "https://66.media.tumblr.com/4349ec1b848d892f576b02fb8e1d9172/tumblr_ppupkaWSBX1y9bycgo6_500.png",
            "https://66.media.tumblr.com/b43ab56ee45e691b88a9c34ac85501a7/tumblr_ppupkaWSBX1y9bycgo7_500.png",
            "https://66.media.tumblr.com/b6b5a5b84c9778866e3fbab0c3cc6d92/tumblr_ppupkaWSBX1y9bycgo8_500.png",
            "https://66.media.tumblr.com/745531bde916323beed243d86310f8bf/tumblr_ppupkaWSBX1y9bycgo9_500.png",
            "https://66.media.tumblr.com/d4a5df1ea15606b2ed6c79a7be2c5a92/tumblr_ppupkaWSBX1y9bycgo10_640.jpg",
            "https://66.media.tumblr.com/792b532903588312f8fc26d508f98324/tumblr_ppupl1RJIe1y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/45f7faffc98c134ff716d3c01a37e923/tumblr_ppupl1RJIe1y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/6ae2a3627d6ee136a08c80b7c24ce2a2/tumblr_ppupl1RJIe1y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/c341fa2d929ad6bbc88a953471462722/tumblr_ppupl1RJIe1y9bycgo4_640.jpg",
            "https://66.media.tumblr.com/72813711278ac85d73ad4bd006459add/tumblr_ppupl1RJIe1y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/495f060591a119e731cefda87f6fc12f/tumblr_ppupl1RJIe1y9bycgo6_640.jpg",
            "https://66.media.tumblr.com/c3349fb0a4400426a557c81effa3144a/tumblr_ppupl1RJIe1y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/530a9f52f0b45edfc336ba4b641e57e7/tumblr_ppupl1RJIe1y9bycgo8_640.jpg",
            "https://66.media.tumblr.com/c6562f6c1b26ac0da3c76087922962f6/tumblr_ppupl1RJIe1y9bycgo9_640.jpg",
            "https://66.media.tumblr.com/f318a5c7a5ccbd0d22ebbb6cd88d45c8/tumblr_ppupl1RJIe1y9bycgo10_640.jpg",
            "https://66.media.tumblr.com/920a7c661a252af6910616324380ac67/tumblr_ppuplwOqKA1y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/e746d048e7379f2cd89843c497f94c77/tumblr_ppuplwOqKA1y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/af3a3ae3effedd07b1bf38cfd78173f4/tumblr_ppuplwOqKA1y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/e9fd19efe29ba35753da33a89b76acc7/tumblr_ppuplwOqKA1y9bycgo4_640.jpg",
            "https://66.media.tumblr.com/52adf10f44e155b162dcda3e62ce6f87/tumblr_ppuplwOqKA1y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/52adf10f44e155b162dcda3e62ce6f87/tumblr_ppuplwOqKA1y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/81d81daacb9dc8b1b1f7c89800424e1e/tumblr_ppuplwOqKA1y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/6a913266d2046523254bd4de27c92e6f/tumblr_ppuplwOqKA1y9bycgo8_640.jpg",
            "https://66.media.tumblr.com/9af2ddd488b2ac5df7937d532ad745cf/tumblr_ppuplwOqKA1y9bycgo9_640.jpg",
            "https://66.media.tumblr.com/d1b4697de7d8e8ef0abf46cfe4f5fff5/tumblr_ppuplwOqKA1y9bycgo10_640.jpg",
            "https://66.media.tumblr.com/91829b2f30d6d207f61cb4ff7b797ec8/tumblr_ppupmtJoNx1y9bycgo1_640.jpg",
            "https://66.media.tumblr.com/90db447d3618442077ee9560f98d812a/tumblr_ppupmtJoNx1y9bycgo2_640.jpg",
            "https://66.media.tumblr.com/306bc594c7d18dbe5b3c1f13e2730355/tumblr_ppupmtJoNx1y9bycgo3_640.jpg",
            "https://66.media.tumblr.com/788e3095690722786ce576c804e68eeb/tumblr_ppupmtJoNx1y9bycgo4_640.jpg",
            "https://66.media.tumblr.com/9ddf9862d4bb4914e7ff777b649a9846/tumblr_ppupmtJoNx1y9bycgo5_640.jpg",
            "https://66.media.tumblr.com/abc9763da39af6b442637b37eb80e115/tumblr_ppupmtJoNx1y9bycgo6_500.png",
            "https://66.media.tumblr.com/d8bca671b5e39c9d3080729130382e0e/tumblr_ppupmtJoNx1y9bycgo7_640.jpg",
            "https://66.media.tumblr.com/f3a90d05777558ca9f5a2b0276207d4d/tumblr_ppupmtJoNx1y9bycgo8_640.jpg",
            "https://66.media.tumblr.com/9744b5a725711b71524b8a5c5e21bd2f/tumblr_ppupmtJoNx1y9bycgo9_640.jpg",
            "https://66.media.tumblr.com/481c349425e73daa06e3c83eae219a7d/tumblr_ppupmtJoNx1y9bycgo10_640.jpg",
            "https://66.media.tumblr.com/efe4b5e7b566b279ace8e67d3275d103/tumblr_ppfoysVaS21y9bycgo1_250.png",
            "https://66.media.tumblr.com/88b100ba2d92032353d7fdd1c7f36edd/tumblr_ppfo93rJ4s1y9bycgo8_500.jpg",
            "https://66.media.tumblr.com/34eeceb843568cdcdac396fa2fe6c110/tumblr_ppfo93rJ4s1y9bycgo6_500.jpg",
            "https://66.media.tumblr.com/502d610a90c9d5d36a18cf0b2e59c152/tumblr_ppfo8fsJuJ1y9bycgo4_500.jpg",
            "https://66.media.tumblr.com/467d81e267ef6b944fd1238b7459a06d/tumblr_ppfo9l6e7o1y9bycgo4_500.jpg",
            "https://66.media.tumblr.com/a1843cc2e38249167af676e911f1c122/tumblr_ppfo9l6e7o1y9bycgo2_500.jpg",
            "https://66.media.tumblr.com/2f2fa1fe20acad708cad036d8f19d2fa/tumblr_ppfo9l6e7o1y9bycgo5_500.jpg",
            "https://66.media.tumblr.com/4e34491775ec6610be17367c4b0e1e55/tumblr_ppfo8fsJuJ1y9bycgo3_500.jpg",
            "https://66.media.tumblr.com/afad69ae1d045fefe7383d53a22d1de2/tumblr_ppfo9l6e7o1y9bycgo10_500.jpg",
            "https://66.media.tumblr.com/dadf9b3c25477cc87aac3f99748fadc4/tumblr_ppfo93rJ4s1y9bycgo5_500.jpg",
            "https://66.media.tumblr.com/7f298ca41fca7294b291fd4b702dea2f/tumblr_ppfo8fsJuJ1y9bycgo6_500.jpg",
            "https://66.media.tumblr.com/2b6203b5a3900d0c881ceac78c05f930/tumblr_ppfo93rJ4s1y9bycgo7_500.jpg",
            "https://66.media.tumblr.com/2f6716179582c96bb95a1272a20b9cda/tumblr_ppfo8fsJuJ1y9bycgo2_500.jpg",
            "https://66.media.tumblr.com/c5f8a50a1b618de4604320550a69b3e6/tumblr_ppfo8fsJuJ1y9bycgo5_500.jpg",
            "https://66.media.tumblr.com/8ab5ca77b05503586df043859e8710ab/tumblr_ppfo93rJ4s1y9bycgo9_500.jpg",
            "https://66.media.tumblr.com/df8298e23dfd2747691a9e1502c434e0/tumblr_ppfo8fsJuJ1y9bycgo7_500.jpg",
            "https://66.media.tumblr.com/e4a7946d2149b2581b44af024b68253e/tumblr_ppfo93rJ4s1y9bycgo10_500.jpg",
            "https://66.media.tumblr.com/f9cb63926bfb633dd9108e96d847aea2/tumblr_ppfo8fsJuJ1y9bycgo8_500.jpg",
            "https://66.media.tumblr.com/2c9690bf5c66c12b8ac646e089bcb6e1/tumblr_ppfo9l6e7o1y9bycgo3_500.jpg",
            "https://66.media.tumblr.com/bf5cbc25c9ed4801304fc1a676c7364a/tumblr_ppfo8fsJuJ1y9bycgo9_500.jpg",
            "https://66.media.tumblr.com/6cd42b6d98197609f811102e21aea59e/tumblr_ppfo9l6e7o1y9bycgo6_500.jpg",
            "https://66.media.tumblr.com/805118639715beecf18b5aed0fca6d01/tumblr_ppfo8fsJuJ1y9bycgo1_500.jpg",
            "https://66.media.tumblr.com/62a745978e9645b65c9d8f017dda3575/tumblr_ppfo9l6e7o1y9bycgo7_500.jpg",
            "https://66.media.tumblr.com/09f5d3fb88b0a935dd79bd05f429196b/tumblr_ppfo9l6e7o1y9bycgo8_500.jpg",
            "https://66.media.tumblr.com/fdb2e0853d86d2d1e6dfc3e39d203177/tumblr_ppfo9l6e7o1y9bycgo9_500.jpg",
            "https://66.media.tumblr.com/2fcc7d27248504decdd1da501e06905d/tumblr_ppfo9l6e7o1y9bycgo1_500.jpg",
            "https://66.media.tumblr.com/0972e8b44ed5a608421aff032d68ac08/tumblr_ppfo93rJ4s1y9bycgo3_500.jpg",
            "https://66.media.tumblr.com/e23321138208dafd4d65e6d5d7b406a2/tumblr_ppfo93rJ4s1y9bycgo4_500.jpg",
            "https://66.media.tumblr.com/c0d09a3065cf4b8b129635d8177eb471/tumblr_ppfo93rJ4s1y9bycgo2_500.jpg",
            "https://66.media.tumblr.com/4528d88736393b25e503fb55a8af2be5/tumblr_ppfo93rJ4s1y9bycgo1_500.jpg",
            "https://66.media.tumblr.com/9150c9ef6605623ac5d48e4f20dab518/tumblr_ppfo8fsJuJ1y9bycgo10_500.jpg"};

    /**
     * Holds 10 resource ids. Index 0 is canceled, indexes 1 to 8 are gradiant1 to gradiant8, and
     * index 9 is more_frame. As with the other icon arrays, these are ids that get resolved to
     * drawables, not images themselves. gradientUrls has 100 entries, so a position from 10 to 99
     * exists only there. Reading gradientIcons at any of those positions throws
     * ArrayIndexOutOfBoundsException, while reading the same position in gradientUrls works.
     */
    public static int[] gradientIcons = new int[]{
            R.mipmap.canceled,
            R.mipmap.gradiant1,
            R.mipmap.gradiant2,
            R.mipmap.gradiant3,
            R.mipmap.gradiant4,
            R.mipmap.gradiant5,
            R.mipmap.gradiant6,
            R.mipmap.gradiant7,
            R.mipmap.gradiant8,
            R.mipmap.more_frame
    };

    /**
     * Holds 100 address strings, indexes 0 to 99. Index 0 is the same string used at index 0 of
     * overlayUrls and borderUrls. After it come ten groups of images: the first group has nine, at
     * indexes 1 to 9, and each later group has ten. The closing brace follows a trailing comma.
     * Java allows a trailing comma in an array initializer and adds no element for it, so the
     * length stays 100 and no null slot appears at the end. Index 79 matches index 69 of
     * overlayUrls exactly.
     */
    public static String[] gradientUrls = new String[]{"https://www.nicepng.com/png/full/2-23575_red-cross-png-file-welsh-flag-st-david.png",
            "https://66.media.tumblr.com/665ce8e7a6724586616d37b76153b913/tumblr_ppupamwHxS1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/1513cc7f51819595563576160aaea88b/tumblr_ppupamwHxS1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/306d0c1a1210a9cd0b8aff8bdf9828b4/tumblr_ppupamwHxS1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/e2a53bbe03245492d3ce8d1b2fcb299d/tumblr_ppupamwHxS1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/40d61088899bb802be6a65762ad23a7d/tumblr_ppupamwHxS1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/bd19a62c6a86af536702e608ef0145ed/tumblr_ppupamwHxS1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/5e9c51aaab13710a9f2bae5bdf61ec0f/tumblr_ppupamwHxS1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/6e49ecfb90f3eb8b02a321f573b69393/tumblr_ppupamwHxS1y9bycgo9_540.png",
            "https://66.media.tumblr.com/8242a2388ba655a0692f47813e6f9657/tumblr_ppupamwHxS1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/13b822561ed2a9a6a7fcf6b9a2082cf0/tumblr_ppupbaKI7O1y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/52d9c82590af88e9a140edba9900a079/tumblr_ppupbaKI7O1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/2426a58d04ce04600098a47eeb2b9ef4/tumblr_ppupbaKI7O1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/c25ddf8cfffa24b49623ce7bbfa6bf6c/tumblr_ppupbaKI7O1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/8c11fc7c9b89db7e9b85d0c7dcc75c83/tumblr_ppupbaKI7O1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/13e123dad7b63191a0c054f52188ed40/tumblr_ppupbaKI7O1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/ab75c6bfb409650e62b6bffc6dc98a33/tumblr_ppupbaKI7O1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/cee809732a728e9b0d731480c5f8f47a/tumblr_ppupbaKI7O1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/f3fe7236da397a4d4d2fbc9624ede1c7/tumblr_ppupbaKI7O1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/61324755c176e658668e112c42ced497/tumblr_ppupbaKI7O1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/38a6d7f8638a8af1c37e05f6132f4744/tumblr_ppupbsz2iH1y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/fb737b1e97983979b2027943c0e42439/tumblr_ppupbsz2iH1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/240295f1c5109f3293187e574ffa3756/tumblr_ppupbsz2iH1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/17662fd2319236197b9b3fa436c441b3/tumblr_ppupbsz2iH1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/d9e7c5ea8375622882aafd5faeda2081/tumblr_ppupbsz2iH1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/f92624b4d8c60671f2f0781a53811683/tumblr_ppupbsz2iH1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/b413c49093b307c9d13520d378bd2c00/tumblr_ppupbsz2iH1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/cc8cfc842cfab199ddcf762a4c1b1d4c/tumblr_ppupbsz2iH1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/0b9d57828e61df27d04def38ddfadc48/tumblr_ppupbsz2iH1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/ad6e7485b1a48748aacaa740fd44f281/tumblr_ppupbsz2iH1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/813e1b263959720111666807b15e85f9/tumblr_ppupc9Rwjp1y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/7c75afe13437265627b552b3230b8fc2/tumblr_ppupc9Rwjp1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/b78b2c3744722d75b34990e6c7f67ff2/tumblr_ppupc9Rwjp1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/b5ccf5d5e147bf6b56488120498d85d3/tumblr_ppupc9Rwjp1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/8a7c075d8d05d780b17c9cd2b5eb87a9/tumblr_ppupc9Rwjp1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/9cb273b2754bdf2d6dcc09706cfb336e/tumblr_ppupc9Rwjp1y9bycgo6_500.jpg",
            "https://66.media.tumblr.com/02e098e4a5cbfddf8f551c915cf82e0e/tumblr_ppupc9Rwjp1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/1b47f83afcf4dd3ab418684485534311/tumblr_ppupc9Rwjp1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/c433836bc4c895dd12d9fa0d7f2dbb35/tumblr_ppupc9Rwjp1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/c3e32c8308f60904e6023d9c54f4f110/tumblr_ppupc9Rwjp1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/0d9a83eba6997ad287246b4e42f66946/tumblr_ppupd29CK11y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/ea4316d1d6e7f54fe29b1b062635ab02/tumblr_ppupd29CK11y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/163c890e7d3313b0768550cf86d06736/tumblr_ppupd29CK11y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/420608f8e3b5bcfdd79d29207f400be6/tumblr_ppupd29CK11y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/7e9bbd79ec012a0c5c0cdc58939ba293/tumblr_ppupd29CK11y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/5620492c5354914ceb1311834185cd8b/tumblr_ppupd29CK11y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/5ebadcecad5ac37e1e24768d6a0b02ee/tumblr_ppupd29CK11y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/084105be83b0c260d9966fe2b36f5121/tumblr_ppupd29CK11y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/91d10ebf5eefc4d7e519651d6b95e5f1/tumblr_ppupd29CK11y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/f3353f53aa1ccab07331fb967d69c97a/tumblr_ppupd29CK11y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/0462834a57948f52e21d3fd74013a602/tumblr_ppupdlrMHq1y9bycgo1_540.png",
            "https://66.media.tumblr.com/5b5719bdf05fbb3c4bc816f028e10e91/tumblr_ppupdlrMHq1y9bycgo2_540.png",
            "https://66.media.tumblr.com/c29f6bcf6e3065d2ddc96baa1dcfa302/tumblr_ppupdlrMHq1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/c41c7583bab251a4d350893bf564062d/tumblr_ppupdlrMHq1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/c4a3295d105c03e06331571e2d89f926/tumblr_ppupdlrMHq1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/f318f7ff9b57ac0c9aca4b2b23bbfe2d/tumblr_ppupdlrMHq1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/0588f08d988cd33517f67612a09eed3b/tumblr_ppupdlrMHq1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/5a7861c11a4dfc71c570a1152a9fa1c5/tumblr_ppupdlrMHq1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/bec405b002370fe5d1c8264793d3fc6d/tumblr_ppupdlrMHq1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/6c44700919691e5dabbd7e05e1097cd5/tumblr_ppupdlrMHq1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/404767c53f0ad376c2d226d07674495d/tumblr_ppupe8GAaM1y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/59d22f60bc616e64bd9f17bfd094c77d/tumblr_ppupe8GAaM1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/6b7f7f5e6848da2ea467afd3ce3db5dc/tumblr_ppupe8GAaM1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/625f274ac8925650207dea364b82822d/tumblr_ppupe8GAaM1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/a8ee9ee12330fe2e696ffbd70a6c5742/tumblr_ppupe8GAaM1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/88647f7ccd960c4ded83beafd6b61ff7/tumblr_ppupe8GAaM1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/90fc8868a96e318e81a2f38afd65a964/tumblr_ppupe8GAaM1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/ffe55ddadb323f3a7a230e096c554546/tumblr_ppupe8GAaM1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/f407d3f3b86727f4ea7e21a7eb0b1e9b/tumblr_ppupe8GAaM1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/cee396cd1d59611662be7ab16d32c33d/tumblr_ppupe8GAaM1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/52696ed0e5a8630cc3f30ede7d22b7c1/tumblr_ppupeqFKAN1y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/27d6d1b62e9bce0d26566d09bca7f21b/tumblr_ppupeqFKAN1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/625c098685734e5b165c681a6abb4dc8/tumblr_ppupeqFKAN1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/638eefe43f9379ff5db3c9b3464d9007/tumblr_ppupeqFKAN1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/583a617d6fe4fd1880a23359e86d475c/tumblr_ppupeqFKAN1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/8ef7299e5c2715ce2ff107146a3ded14/tumblr_ppupeqFKAN1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/c61338bd3a023b5f373a0781ed5dc97c/tumblr_ppupeqFKAN1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/1f498354eee30bcaf2cd4b8b85119a7c/tumblr_ppupeqFKAN1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/3539cc56bb55c448b9ccc5a4a303eb32/tumblr_ppupeqFKAN1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/0843902ceba65fb80922bd133f91983f/tumblr_ppupeqFKAN1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/813b6c7ac605b3cfbd9e6d60b95f0191/tumblr_ppuphqDBLa1y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/8cb59badd496c8d2abba99116b825200/tumblr_ppuphqDBLa1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/1fb8c3edcc2cfce31d8de7c1029c436e/tumblr_ppuphqDBLa1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/576cac7f291a56ea4c1fc54f57a88e74/tumblr_ppuphqDBLa1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/1656a6b13bf22ddf0e5b66e2dd782a3a/tumblr_ppuphqDBLa1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/ad4fe08fa519af12f47bbdff0851f5b9/tumblr_ppuphqDBLa1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/3b9b98686fdee1969241c8982363caf4/tumblr_ppuphqDBLa1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/b5b8bf13093e1bdc19404b2c68b0738e/tumblr_ppuphqDBLa1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/276ac95993f913d6874cc38a6bb00ebb/tumblr_ppuphqDBLa1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/227afc81be321f79b0007b7d9bd68918/tumblr_ppuphqDBLa1y9bycgo10_540.jpg",
            "https://66.media.tumblr.com/227afc81be321f79b0007b7d9bd68918/tumblr_ppupi8dqOu1y9bycgo1_540.jpg",
            "https://66.media.tumblr.com/7759aee32047ff29d3530426175e89bf/tumblr_ppupi8dqOu1y9bycgo2_540.jpg",
            "https://66.media.tumblr.com/7367698997d65e6907fc420ebf32f7b1/tumblr_ppupi8dqOu1y9bycgo3_540.jpg",
            "https://66.media.tumblr.com/a555a9ac7274101be516d3243ce992d1/tumblr_ppupi8dqOu1y9bycgo4_540.jpg",
            "https://66.media.tumblr.com/c9d48e4a9f666ceacc812db0ccb7504f/tumblr_ppupi8dqOu1y9bycgo5_540.jpg",
            "https://66.media.tumblr.com/473d9ed5d875ffc3a2d2dc4c2885c15d/tumblr_ppupi8dqOu1y9bycgo6_540.jpg",
            "https://66.media.tumblr.com/c1ec1e7d8616442cf463f4c595c518e3/tumblr_ppupi8dqOu1y9bycgo7_540.jpg",
            "https://66.media.tumblr.com/0f303246cd3690c92206db539ef2e728/tumblr_ppupi8dqOu1y9bycgo8_540.jpg",
            "https://66.media.tumblr.com/fac59d3aabf7cd0e45d72465eb0ce52a/tumblr_ppupi8dqOu1y9bycgo9_540.jpg",
            "https://66.media.tumblr.com/c0955425f5691c9a096ae84014cc45c3/tumblr_ppupi8dqOu1y9bycgo10_540.jpg",};
    /**
     * Holds 8 resource ids. Index 0 is canceled, indexes 1 to 6 are border1 to border6, and index
     * 7 is more_frame. This is the shortest of the four icon arrays. A position that works in
     * gradientIcons, such as 8 or 9, throws ArrayIndexOutOfBoundsException here. So code that
     * reuses one index across several icon arrays must check it against each array's own length,
     * not a shared constant.
     */
    public static int[] borderIcons = new int[]{
            R.mipmap.canceled,
            R.mipmap.border1,
            R.mipmap.border2,
            R.mipmap.border3,
            R.mipmap.border4,
            R.mipmap.border5,
            R.mipmap.border6,
            R.mipmap.more_frame
    };

    /**
     * Holds 67 address strings, indexes 0 to 66. Index 0 is the same string that starts
     * overlayUrls and gradientUrls, and by position it lines up with the canceled id in
     * borderIcons. Only indexes 0 to 7 have a matching entry in borderIcons, so positions 8 to 66
     * exist only in this array. No two entries here are identical strings.
     */
    public static String[] borderUrls = new String[]{
            "https://www.nicepng.com/png/full/2-23575_red-cross-png-file-welsh-flag-st-david.png",
            "https://66.media.tumblr.com/058db16e096e83e990e502cc0b5fe0da/tumblr_ppfohgt1N71y9bycgo1_500.png",
            "https://66.media.tumblr.com/6698c1836ab1f807dbcbf8bf3b30e23c/tumblr_ppfoibo3HZ1y9bycgo10_1280.png",
            "https://66.media.tumblr.com/900a64b3c08e8668f4cab5e3a764c564/tumblr_ppfohgt1N71y9bycgo10_640.png",
            "https://66.media.tumblr.com/600a56db52b7e158f9b7cd0503dcd654/tumblr_ppfoibo3HZ1y9bycgo1_1280.png",
            "https://66.media.tumblr.com/01f39a79efbe1970fc65f405f80f6da2/tumblr_ppfoibo3HZ1y9bycgo2_1280.png",
            "https://66.media.tumblr.com/6c0ffde08a4e178926291f50e4f27694/tumblr_ppfoibo3HZ1y9bycgo4_1280.png",
            "https://66.media.tumblr.com/09a1e4ecde23d4511e0deb7a078f0180/tumblr_ppfoibo3HZ1y9bycgo6_1280.png",
            "https://66.media.tumblr.com/7988c5e42afe5a7198e57e6e32e99758/tumblr_ppfoibo3HZ1y9bycgo7_1280.png",
            "https://66.media.tumblr.com/03a46e708e34b3bf1443b5a4535a301a/tumblr_ppfoibo3HZ1y9bycgo9_1280.png",
            "https://66.media.tumblr.com/d501a7b542551aa0553b5bff208db808/tumblr_ppfoj5EkiD1y9bycgo2_640.png",
            "https://66.media.tumblr.com/e98f8bd64334df90fbbb5899bb18426e/tumblr_ppfoj5EkiD1y9bycgo8_1280.png",
            "https://66.media.tumblr.com/a8ed4ec656b8e22bdab06b2dc46b1e34/tumblr_ppfojxYN3v1y9bycgo2_1280.png",
            "https://66.media.tumblr.com/a08095226f9853f9147769055aeab168/tumblr_ppfohgt1N71y9bycgo8_640.png",
            "https://66.media.tumblr.com/f73e807f23bb46a7d5c19e9b8afb360f/tumblr_ppfojxYN3v1y9bycgo1_1280.png",
            "https://66.media.tumblr.com/b396b0f537a2f3c7cea41643287f058d/tumblr_ppfoj5EkiD1y9bycgo6_1280.png",
            "https://66.media.tumblr.com/093751e010c4e724b020c4075ac074ca/tumblr_ppfoibo3HZ1y9bycgo3_1280.png",
            "https://66.media.tumblr.com/a409ab7f4c0ef18c9ecfe95f1dad11f2/tumblr_ppfoibo3HZ1y9bycgo8_1280.png",
            "https://66.media.tumblr.com/ccdd0320cc404378d2669334503bd229/tumblr_ppfoksADsr1y9bycgo3_640.png",
            "https://66.media.tumblr.com/46f311b825e7b7a818dccc7b31354a04/tumblr_ppfoksADsr1y9bycgo4_640.png",
            "https://66.media.tumblr.com/ba54e796f3ca7c65815c39f145932887/tumblr_ppfollr6Jz1y9bycgo10_1280.png",
            "https://66.media.tumblr.com/c209ada1b34215ba1a110b91b9c2d87f/tumblr_ppfom7kFJh1y9bycgo1_1280.png",
            "https://66.media.tumblr.com/edd6b59813f2deff7424c7a2cf682772/tumblr_ppfollr6Jz1y9bycgo7_500.png",
            "https://66.media.tumblr.com/98cf062984a97142a5d7edca7f910c42/tumblr_ppfoksADsr1y9bycgo10_1280.png",
            "https://66.media.tumblr.com/04b53f6aa2e6dc9efb0177dabc8bbde9/tumblr_ppfom7kFJh1y9bycgo4_1280.png",
            "https://66.media.tumblr.com/0cd78f0a012c8ffd8409c1725476c439/tumblr_ppfom7kFJh1y9bycgo5_1280.png",
            "https://66.media.tumblr.com/00fabd5778800bee8e8391a43dd90be6/tumblr_ppfom7kFJh1y9bycgo6_1280.png",
            "https://66.media.tumblr.com/083ac8410dfb2fac23b88e116701c0b4/tumblr_ppfom7kFJh1y9bycgo7_1280.png",
            "https://66.media.tumblr.com/53dd660fe28d7cfa7e68a55ff75a9e05/tumblr_ppfom7kFJh1y9bycgo3_1280.png",
            "https://66.media.tumblr.com/0744bcee2d44e45f98e58d9281e69f37/tumblr_ppfom7kFJh1y9bycgo2_1280.png",
            "https://66.media.tumblr.com/a74bfed89fc6406a34166009983a512d/tumblr_ppfollr6Jz1y9bycgo6_500.png",
            "https://66.media.tumblr.com/22c86c54297ae668fa952f92250eb1df/tumblr_ppfollr6Jz1y9bycgo8_540.png",
            "https://66.media.tumblr.com/a83e01c7f28e4d20a72a47cf01e9eb17/tumblr_ppfoksADsr1y9bycgo9_1280.png",
            "https://66.media.tumblr.com/a7bdd381064817df9e113b6ffcf1dfa6/tumblr_ppfoksADsr1y9bycgo5_640.png",
            "https://66.media.tumblr.com/0877cd5d9b9c4d0821e1e3c0b30a86e4/tumblr_ppfoj5EkiD1y9bycgo1_1280.png",
            "https://66.media.tumblr.com/4231974502dbc075f49d850a7bb698a7/tumblr_ppfoj5EkiD1y9bycgo3_1280.png",
            "https://66.media.tumblr.com/2d4be0de8e5728f7f959c58c486a9975/tumblr_ppfoj5EkiD1y9bycgo4_1280.png",
            "https://66.media.tumblr.com/61cc78edff3ea69121aabbba69ce6a47/tumblr_ppfoj5EkiD1y9bycgo5_1280.png",
            "https://66.media.tumblr.com/9bc9c6f9e9e02710cbbbccfd7dbe3ad4/tumblr_ppfoj5EkiD1y9bycgo7_1280.png",
            "https://66.media.tumblr.com/68c840d9e2819c88cc9a0533e20e9a60/tumblr_ppfoj5EkiD1y9bycgo9_1280.png",
            "https://66.media.tumblr.com/8767be909d24b8224c29974114429de1/tumblr_ppfojxYN3v1y9bycgo8_1280.png",
            "https://66.media.tumblr.com/378936b0ece0ab27aadbe857cdf2b865/tumblr_ppfojxYN3v1y9bycgo5_1280.png",
            "https://66.media.tumblr.com/cf5b9af89b1bf8571a522ef464d8eee8/tumblr_ppfojxYN3v1y9bycgo4_1280.png",
            "https://66.media.tumblr.com/3dc7e2a3d3e58f6f9d57d8822bd9cba8/tumblr_ppfoj5EkiD1y9bycgo10_1280.png",
            "https://66.media.tumblr.com/56e75f63500d329b526707c3d50512ff/tumblr_ppfoksADsr1y9bycgo2_640.png",
            "https://66.media.tumblr.com/61c23d86c77991b0f5867f723c33be25/tumblr_ppfoksADsr1y9bycgo6_1280.png",
            "https://66.media.tumblr.com/eea0d99391a71cb35c052f8ce6e40040/tumblr_ppfoksADsr1y9bycgo7_1280.png",
            "https://66.media.tumblr.com/7c158e8e42de41a3db067dc0333d2727/tumblr_ppfoksADsr1y9bycgo8_1280.png",
            "https://66.media.tumblr.com/870a8c5c6eee75c8f0051b3700bbd63c/tumblr_ppfollr6Jz1y9bycgo5_640.png",
            "https://66.media.tumblr.com/33e715ed5c7b27463e96f7db2cd93123/tumblr_ppfollr6Jz1y9bycgo9_500.png",
            "https://66.media.tumblr.com/4aaa11ff0da14c4396c692542c7b0d2d/tumblr_ppfollr6Jz1y9bycgo4_640.png",
            "https://66.media.tumblr.com/9284e637e57934b9bd0f36f2b65f70f3/tumblr_ppfollr6Jz1y9bycgo3_640.png",
            "https://66.media.tumblr.com/b6044e66d7969b44f362b92167a15c92/tumblr_ppfohgt1N71y9bycgo6_500.png",
            "https://66.media.tumblr.com/6ff6b91d7ef0dbc9c5419b98ac1c852f/tumblr_ppfojxYN3v1y9bycgo10_1280.png",
            "https://66.media.tumblr.com/877c1957112558894fea7c6d21457151/tumblr_ppfohgt1N71y9bycgo2_500.png",
            "https://66.media.tumblr.com/4634b3f71a424383d7cb2a7a4b84c025/tumblr_ppfohgt1N71y9bycgo4_500.png",
            "https://66.media.tumblr.com/f0b05960545d740629f9f33de30394f8/tumblr_ppfojxYN3v1y9bycgo3_1280.png",
            "https://66.media.tumblr.com/b42f145f1f365610b347b126110900b8/tumblr_ppfojxYN3v1y9bycgo9_1280.png",
            "https://66.media.tumblr.com/3b14b7e89c90a7d559d50afd2874898d/tumblr_ppfoksADsr1y9bycgo1_1280.png",
            "https://66.media.tumblr.com/61c85bc1d7e42ff8681ef41d042fa99a/tumblr_ppfollr6Jz1y9bycgo2_640.png",
            "https://66.media.tumblr.com/2e30137fe29320f6989b0082a35fdf39/tumblr_ppfollr6Jz1y9bycgo1_500.png",
            "https://66.media.tumblr.com/f820d4f7a3e02ab9b888bcc4fbdcd244/tumblr_ppfojxYN3v1y9bycgo7_1280.png",
            "https://66.media.tumblr.com/70a4e28e8bdb56f35b54a164cab79e2b/tumblr_ppfojxYN3v1y9bycgo6_1280.png",
            "https://66.media.tumblr.com/7062f5c1a16d10a0470f03b9b4f536c2/tumblr_ppfohgt1N71y9bycgo5_500.png",
            "https://66.media.tumblr.com/3d20eebac3e7ef68cdb4c9d1c91a891c/tumblr_ppfohgt1N71y9bycgo3_500.png",
            "https://66.media.tumblr.com/a560158cc511416f3155260a65646ffd/tumblr_ppfohgt1N71y9bycgo7_640.png",
            "https://66.media.tumblr.com/1b8336daf6ad113f19935c07b6d1cdac/tumblr_ppfoibo3HZ1y9bycgo5_640.png"
    };


    /**
     * The fields below have no initializer, so they hold Java defaults until assigned: null for
     * the object fields, false for rateDialogPending and 0 for the ints. Readers of fontTypeface, the
     * dialogs, sourceBitmap and savedImagePath get null if they run before the first assignment or
     * after a process restart.
     */
    public static Typeface fontTypeface;
    /**
     * Starts as false when the class is loaded, and because it is static the value lasts as long
     * as the process. A new process begins at false again. None of the fields below is volatile
     * and this class does no locking. If one thread writes a field and another reads it, the Java
     * memory model does not promise the reader sees the new value unless the two threads
     * synchronize in some other way.
     */
    public static boolean rateDialogPending;
    /**
     * Starts at 0 and nothing in this class limits its range. If this value is ever used to index
     * one of the arrays above, a negative value or one at or past that array's length throws
     * ArrayIndexOutOfBoundsException. The icon arrays range from 8 to 12 entries, so a value that
     * is valid for one can be out of range for another.
     */
    public static int selectedTab;
    /**
     * The position of the album picture last tapped; the viewer opens at it.
     */
    public static int selectedAlbumPosition;
    /**
     * One declaration creates two separate ProgressDialog fields, and both start as null. Android
     * requires dialog methods such as show and dismiss to run on the main thread. A Dialog keeps a
     * reference to the Context it was built with, so as long as either field holds a dialog, that
     * Context stays reachable. Code that reads these fields must check for null first, because
     * nothing here creates a dialog.
     */
    public static ProgressDialog progressDialog, waitDialog;
    /**
     * Assigning a Bitmap stores only the reference, as Java does with every object, so the writer
     * and every reader share one Bitmap object. If any holder calls recycle on it, later drawing
     * through this field throws. Replacing the field only moves the reference; the old bitmap
     * stays in memory as long as some other reference still points to it. The field holds null
     * until its first assignment.
     */
    public static Bitmap sourceBitmap;
    /**
     * Holds null until some code assigns it. Because String is immutable, a reader can keep the
     * value it read even if the field is reassigned later. A reader that runs in a fresh process,
     * before the first assignment, gets null and must handle that case.
     */
    public static String savedImagePath;
    /**
     * Starts at 0, the default for a static int field, and nothing in this class sets a range or
     * clamps the value. Like the other fields, it is not volatile, so if another thread writes it,
     * a reader on a different thread may not see the new value without some synchronization.
     */
    public static int symbolProgress;
}
