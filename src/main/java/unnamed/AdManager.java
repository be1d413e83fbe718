/*
 * Holds only static fields and one static method, so each value lives for the whole process and is
 * shared by every screen. A screen writes a value and then starts the next screen, which reads it;
 * bitmaps stored here stay in memory until replaced. The int arrays are drawable resource ids
 * grouped for the collage and effect pickers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The app's shared state between screens. */
public class AdManager {
    public static String lastAction;
    /**
     * AddTextActivity sets this to 111 when it leaves a text bitmap in pendingStickerBitmap.
     */
    public static int overlayState;
    /** The crop screen's next screen: 0 erase; 1 cut out, or mirror or snap when that flag is 1. */
    public static int removeng_text;
    /**
     * MainActivity sets this to 1 only for the mirror button and to 0 for its other crop routes.
     */
    public static int mirror;
    public static int snap;
    /** Seconds that must pass between two interstitials. */
    public static int adIntervalSeconds = 30;

    /**
     * MainActivity decodes the picked file into this before opening EffectActivity.
     */
    public static Bitmap sourceBitmap;
    /**
     * Read by every CropResultActivity screen when it is created.
     */
    public static Bitmap croppedBitmap;
    public static Bitmap pendingStickerBitmap;

    /**
     * Read by Share_Activity both to show the image and to share it.
     */
    public static String savedImagePath;
    public static String collageFolder = "Photo Blender/Collage";
    public static String effectsFolder = "Photo Blender/Effects";
    public static String bannerAdUnitId = "banner";
    private static final String INTERSTITIAL_AD_UNIT_ID = "interstitial";

    public static int[] overlayImages = {R.drawable.collage_overlay_1, R.drawable.collage_overlay_2, R.drawable.collage_overlay_3};

    public static int[] collageBackgrounds = {R.drawable.collage_bg_1, R.drawable.collage_bg_2, R.drawable.collage_bg_3};

    public static int[] borderBackgrounds = {R.drawable.collage_border_1, R.drawable.collage_border_2, R.drawable.collage_border_3};

    public static int[] firstEffectIds = {R.drawable.effect_first_1, R.drawable.effect_first_2};

    public static int[] secondEffectIds = {R.drawable.effect_second_1, R.drawable.effect_second_2};

    public static int[] thirdEffectIds = {R.drawable.effect_third_1, R.drawable.effect_third_2};

    public static int[] fourthEffectIds = {R.drawable.effect_fourth_1, R.drawable.effect_fourth_2};

    public static int[] fifthEffectIds = {R.drawable.effect_fifth_1, R.drawable.effect_fifth_2};

    public static InterstitialAd interstitialAd;

    /** Creates and loads a new interstitial. */
    public static void loadInterstitialAd(Context context) {
        // Each call builds a new ad object; the reference to the previous one is dropped when the
        // new one is stored.
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        ad.loadAd(new AdRequest.Builder().build());
        // Stored right after loadAd is called, and loadAd loads asynchronously, so this may hold
        // an ad that has not finished loading.
        interstitialAd = ad;
    }
}
