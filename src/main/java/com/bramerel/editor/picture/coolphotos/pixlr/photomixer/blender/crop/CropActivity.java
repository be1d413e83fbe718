/*
 * Hosts an image crop screen: it takes an image URI from the launching intent, loads it into a
 * CropImageView, lets toolbar buttons change the crop mode, ratio and rotation, and on Done crops
 * in the background. The cropped bitmap is stored in AdManager.croppedBitmap, and the next screen
 * is chosen from AdManager's static flags removeng_text, mirror and snap. Leaving by back and
 * leaving after a crop both use one throttle: a seconds timestamp kept under "mytime" in
 * PrefsStore, first written in onCreate, decides whether an interstitial is shown first; if it is,
 * the move happens in the ad's onAdClosed. A banner ad sized to the screen width is built in
 * onCreate and attached to its container in each onResume.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView$2;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Mirror.MirrorActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Snap.SnapActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.backgroundchanger.CutOutActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.removebg.activity.EraserActivity;

import java.util.concurrent.TimeUnit;

import unnamed.AdManager;
import unnamed.CropRequest;
import unnamed.LoadRequest;
import unnamed.ResultCallback;
import unnamed.ErrorCallback;
import unnamed.LogErrorCallback;
import unnamed.PrefsStore;

/**
 * Activity whose crop source is imageUri and whose navigation state lives in static AdManager
 * fields shared with other screens.
 */
public class CropActivity extends Activity {
    /**
     * One listener serves every toolbar button and dispatches on the clicked view's id, so a new
     * button needs both a setOnClickListener call in onCreate and a case in its switch.
     */
    private final View.OnClickListener clickListener = new ToolbarClickListener();
    /**
     * Holds "mytime", the epoch second of the last ad check; onBackPressed and ResultHandler parse
     * it as an int, so onCreate must write it before either runs.
     */
    private PrefsStore timeStore;

    private ImageView backButton;

    private RelativeLayout adContainer;
    /**
     * Set to JPEG by the circle button and to PNG by the png button; both buttons select the same
     * circle crop mode.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private CropImageView cropView;

    /**
     * Passed to the background crop task started by Done; the navigation after a crop happens in
     * it.
     */
    private final ResultCallback resultCallback = new ResultHandler();
    /**
     * Never assigned in this class, so every load request gets a null initialFrameRect.
     */
    private RectF cropRect = null;
    /**
     * Given to both load requests in onCreate, so a failed load produces no message and no log.
     */
    private final ErrorCallback errorCallback = new SilentErrorHandler();
    private final LogErrorCallback throwableLogger = new ThrowableLogger();
    /**
     * First parsed from the intent extra, then replaced inside resolveMediaUri by the content URI
     * built there; Done crops from whatever value it holds then.
     */
    private Uri imageUri = null;
    /**
     * Created once in onCreate; onResume moves it into adContainer.
     */
    private AdView adView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_crop);
        backButton = findViewById(R.id.back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cropView = findViewById(R.id.CropImageView);
        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        findViewById(R.id._1_1).setOnClickListener(clickListener);
        findViewById(R.id.fre).setOnClickListener(clickListener);
        findViewById(R.id._3_4).setOnClickListener(clickListener);
        findViewById(R.id._4_3).setOnClickListener(clickListener);
        findViewById(R.id._9_16).setOnClickListener(clickListener);
        findViewById(R.id._16_9).setOnClickListener(clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.circl).setOnClickListener(clickListener);
        findViewById(R.id.png).setOnClickListener(clickListener);


        // Stamping the current time here means the first ad check can pass only after
        // AdManager.adIntervalSeconds have gone by since this screen opened.
        timeStore = new PrefsStore(getApplicationContext());
        // Epoch seconds are cast to int; the value stays exact only while it is below
        // Integer.MAX_VALUE.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        timeStore.put("mytime", seconds);

        AdManager.loadInterstitialAd(getApplicationContext());
        // The launching intent must carry extras with a string "image_Uri"; without extras
        // getExtras() returns null and this line throws.
        imageUri=Uri.parse(getIntent().getExtras().getString("image_Uri"));
        Log.e("Cropacivty","----nulllll---"+imageUri);
        // Matches the URI's text against MediaStore file paths; besides returning a result,
        // resolveMediaUri overwrites imageUri with the content URI it built.
        Uri mediaUri= resolveMediaUri(String.valueOf(imageUri));
        if(mediaUri!=null)
        {
            LoadRequest loadRequest = cropView.loadRequest(mediaUri);

            loadRequest.initialFrameRect = cropRect;


            // Loading runs through the library's request; any error goes to errorCallback and is
            // dropped there.
            loadRequest.execute(errorCallback);
        }
        else {
            Toast.makeText(this, "Select Image First", Toast.LENGTH_SHORT).show();
        }

        // Loads a second time from imageUri as resolveMediaUri left it; a NullPointerException
        // here is reported with the same toast.
        try {
            LoadRequest loadRequest = cropView.loadRequest(imageUri);

            loadRequest.initialFrameRect = cropRect;


            loadRequest.execute(errorCallback);
        }
        catch (NullPointerException e)
        {
            Toast.makeText(this, "Select Image First", Toast.LENGTH_SHORT).show();
        }

        Log.e("removeng_text", "--" + AdManager.removeng_text);
        // The container that onResume adds the banner view to.
        adContainer = findViewById(R.id.adView);

        adView = new AdView(this);
        adView.setAdUnitId(AdManager.bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        // Adaptive banners take a width in dp: for example 1080 px at density 2.625 gives 411.43,
        // truncated to 411.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


        // Set after the loads are started, so the screen opens in square mode, the same mode as
        // the 1:1 button.
        cropView.setCropMode(CropImageView.CropMode.SQUARE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A view can have only one parent and addView throws if it already has one, so the banner
        // is detached first; this lets onResume run again after the screen returns to the
        // foreground.
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        adContainer.addView(adView);
    }

    /**
     * Finds the MediaStore row whose DATA column matches path and builds its external content URI
     * from the row id.
     */
    private Uri resolveMediaUri( String path) {
        Uri contentUri= MediaStore.Images.Media.getContentUri("external");
        // Stays 0 when the query returns no row or throws: the URI then ends in "/0", and null is
        // returned so that the caller says no image is selected.
        long id=0;
        String[] projection=new String[]{MediaStore.Images.ImageColumns._ID};
        try {
            // The path is a bound argument to LIKE with no added wildcards, so it must match the
            // stored path as a whole; any % or _ inside it still act as LIKE wildcards.
            final Cursor cursor=getContentResolver().query(contentUri,projection ,MediaStore.Images.ImageColumns.DATA + " LIKE ?", new
                    String[]{path},null);
            // When several rows match, only the first row's id is used.
            if (cursor.moveToFirst())
                id=cursor.getLong(cursor.getColumnIndex(projection[0]));
            cursor.close();
        } catch (Exception e) {
        }
        // Stored into the field even when nothing matched, so onCreate's second load and the Done
        // crop read this built URI, not the raw extra.
        imageUri=Uri.parse(contentUri.toString()+"/"+id);
        return id == 0 ? null : imageUri;
    }


    @Override
    public void onBackPressed() {
        // Back press goes through the same interstitial throttle that ResultHandler uses.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Elapsed seconds since the stored stamp are compared with the interval: for example, with
        // a stamp of 1000, a current time of 1030 and an interval of 30, 30 >= 30 takes the ad
        // path and resets the stamp to 1030.
        if (seconds - Integer.parseInt(timeStore.get("mytime")) >= AdManager.adIntervalSeconds)

        {
            timeStore.put("mytime", seconds);
            // A loaded ad is shown and finish() is left to onAdClosed below; otherwise the screen
            // closes at once and a new ad load starts.
            if (AdManager.interstitialAd != null) {
                if (AdManager.interstitialAd.isLoaded()) {
                    AdManager.interstitialAd.show();
                } else {
                    // The three route flags read by ResultHandler are cleared on every exit path
                    // before finish().
                    AdManager.removeng_text = 0;
                    AdManager.mirror = 0;
                    AdManager.snap = 0;
                    finish();


                    AdManager.loadInterstitialAd(getApplicationContext());


                }

            } else {
                AdManager.removeng_text = 0;
                AdManager.mirror = 0;
                AdManager.snap = 0;
                finish();

                AdManager.loadInterstitialAd(getApplicationContext());
            }
            // Replaces any listener set earlier on the shared interstitial, including ones set by
            // ResultHandler, so closing the ad now finishes this screen.
            AdManager.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    // Starts loading the next ad as soon as this one closes, then clears the flags
                    // and finishes, matching the paths without an ad.
                    AdManager.loadInterstitialAd(getApplicationContext());

                    AdManager.removeng_text = 0;
                    AdManager.mirror = 0;
                    AdManager.snap = 0;
                    finish();

                }
            });
        } else {
            // Interval not yet elapsed: no ad, the stamp stays unchanged and the screen closes.
            AdManager.removeng_text = 0;
            AdManager.mirror = 0;
            AdManager.snap = 0;
            finish();


        }
    }


    /**
     * Maps each toolbar button id to a crop mode, rotation or crop action on cropView.
     */
    private class ToolbarClickListener implements View.OnClickListener {
        public void onClick(View v) {


            switch (v.getId()) {

                case R.id.buttonDone:
                    // The request wraps the view and the current imageUri; its outputWidth,
                    // outputHeight and max sizes are applied to the view below.
                    CropRequest cropRequest =new CropRequest(cropView,imageUri);


                    // A non-positive width or height leaves the view's output size as it was.
                    if (cropRequest.outputWidth > 0) cropRequest.cropImageView.setOutputWidth(cropRequest.outputWidth);
                    if (cropRequest.outputHeight > 0) cropRequest.cropImageView.setOutputHeight(cropRequest.outputHeight);
                    // Hands the request's size limits to the view, then crops in the background into the result callback
                    cropRequest.cropImageView.outputMaxWidth = cropRequest.outputMaxWidth;
                    cropRequest.cropImageView.outputMaxHeight = cropRequest.outputMaxHeight;
                    // The crop runs on the view's executor, and its bitmap arrives in
                    // resultCallback, so navigation happens in ResultHandler and not here.
                    cropRequest.cropImageView.executor.submit(new CropImageView$2(cropRequest.cropImageView, cropRequest.sourceUri, resultCallback));
                    break;
                case R.id.buttonFitImage:
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id._1_1:
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id._3_4:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id._4_3:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id._9_16:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;

                case R.id._16_9:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;

                case R.id.fre:
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.circl:
                    // Both circle buttons use the CIRCLE crop mode; they differ only in the
                    // compressFormat value they store.
                    compressFormat = Bitmap.CompressFormat.JPEG;
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case R.id.png:
                    compressFormat = Bitmap.CompressFormat.PNG;
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case R.id.buttonRotateLeft:
                    // Rotates the image 90 degrees counter-clockwise; the right button below turns
                    // it 90 degrees clockwise.
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                case R.id.buttonCustom:

                    // Fixed 7:5 frame: for example, a frame 700 px wide is 500 px high.
                    cropView.setCustomRatio(7, 5);
                    break;


                default:
                    break;
            }
        }
    }


    /**
     * Writes any throwable it receives to the error log.
     */
    class ThrowableLogger implements LogErrorCallback {
        ThrowableLogger() {
        }

        @Override
        public void onError(Throwable e) {
            Log.e("CropActivty", "Throwable----" + e);
        }
    }

    /**
     * Ignores the throwable, so load failures show nothing to the user.
     */
    class SilentErrorHandler implements ErrorCallback {
        SilentErrorHandler() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Handles the finished crop: it stores the bitmap and then picks the next screen through the
     * ad throttle.
     */
    class ResultHandler implements ResultCallback {
        ResultHandler() {
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            // Any exception thrown while routing, such as a failed parse of the stored stamp, is
            // caught and discarded, which leaves the user on the crop screen with no message.
            try {
                // Stored before any navigation below, including the navigation that waits for an
                // ad to close.
                AdManager.croppedBitmap = bitmap;


                // Routing: removeng_text 1 with mirror 1 goes to MirrorActivity; removeng_text 1
                // with snap 1 goes to SnapActivity; removeng_text 1 with neither goes to
                // CutOutActivity; any other removeng_text goes to EraserActivity. Mirror is
                // checked before snap.
                if (AdManager.removeng_text == 1) {
                    if (AdManager.mirror == 1) {
                        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        // Same throttle as onBackPressed: once the interval has elapsed, an ad may
                        // come before the move, and the stamp is reset.
                        if (seconds - Integer.parseInt(timeStore.get("mytime")) >= AdManager.adIntervalSeconds)

                        {
                            timeStore.put("mytime", seconds);
                            if (AdManager.interstitialAd != null) {
                                if (AdManager.interstitialAd.isLoaded()) {
                                    // The move to MirrorActivity is made in onAdClosed below once
                                    // the user dismisses the ad.
                                    AdManager.interstitialAd.show();
                                } else {

                                    // If no ad is ready, the move happens at once and a new ad
                                    // load starts for next time.
                                    Intent intent = new Intent(CropActivity.this, MirrorActivity.class);
                                    startActivity(intent);
                                    AdManager.loadInterstitialAd(getApplicationContext());


                                }

                            } else {

                                Intent intent = new Intent(CropActivity.this, MirrorActivity.class);
                                startActivity(intent);
                                AdManager.loadInterstitialAd(getApplicationContext());
                            }
                            // This listener replaces the previous one, so only the latest target
                            // is started when the ad closes.
                            AdManager.interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {

                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(CropActivity.this, MirrorActivity.class);
                                    startActivity(intent);
                                    AdManager.loadInterstitialAd(getApplicationContext());


                                }
                            });
                        } else {

                            // Interval not elapsed: the move happens at once with no ad, and the
                            // stamp is left unchanged.
                            Intent intent = new Intent(CropActivity.this, MirrorActivity.class);
                            startActivity(intent);


                        }

                    } else if (AdManager.snap == 1) {
                        // The snap route uses the same throttle, with SnapActivity as the target.
                        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        if (seconds - Integer.parseInt(timeStore.get("mytime")) >= AdManager.adIntervalSeconds)

                        {
                            timeStore.put("mytime", seconds);
                            if (AdManager.interstitialAd != null) {
                                if (AdManager.interstitialAd.isLoaded()) {
                                    AdManager.interstitialAd.show();
                                } else {

                                    Intent intent = new Intent(CropActivity.this, SnapActivity.class);
                                    startActivity(intent);
                                    AdManager.loadInterstitialAd(getApplicationContext());


                                }

                            } else {

                                Intent intent = new Intent(CropActivity.this, SnapActivity.class);
                                startActivity(intent);
                                AdManager.loadInterstitialAd(getApplicationContext());
                            }
                            AdManager.interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {

                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(CropActivity.this, SnapActivity.class);
                                    startActivity(intent);
                                    AdManager.loadInterstitialAd(getApplicationContext());


                                }
                            });
                        } else {

                            Intent intent = new Intent(CropActivity.this, SnapActivity.class);
                            startActivity(intent);


                        }

                    }
                    else {
                        // Neither mirror nor snap is set, so the target is CutOutActivity under
                        // the same throttle.
                        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        if (seconds - Integer.parseInt(timeStore.get("mytime")) >= AdManager.adIntervalSeconds)

                        {
                            timeStore.put("mytime", seconds);
                            if (AdManager.interstitialAd != null) {
                                if (AdManager.interstitialAd.isLoaded()) {
                                    AdManager.interstitialAd.show();
                                } else {

                                    Intent intent = new Intent(CropActivity.this, CutOutActivity.class);
                                    startActivity(intent);
                                    AdManager.loadInterstitialAd(getApplicationContext());

                                }

                            } else {

                                Intent intent = new Intent(CropActivity.this, CutOutActivity.class);
                                startActivity(intent);
                                AdManager.loadInterstitialAd(getApplicationContext());
                            }
                            AdManager.interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {

                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdClosed() {
                                    // In this branch the new ad load starts before the next screen
                                    // is launched.
                                    AdManager.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(CropActivity.this, CutOutActivity.class);
                                    startActivity(intent);

                                }
                            });
                        } else {

                            Intent intent = new Intent(CropActivity.this, CutOutActivity.class);
                            startActivity(intent);


                        }

                    }
                }



                else
                {

                    // removeng_text is not 1, so the target is EraserActivity under the same
                    // throttle.
                    int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    if (seconds - Integer.parseInt(timeStore.get("mytime")) >= AdManager.adIntervalSeconds)

                    {
                        timeStore.put("mytime", seconds);
                        if (AdManager.interstitialAd != null) {
                            if (AdManager.interstitialAd.isLoaded()) {
                                // A shown ad defers the move to EraserActivity until onAdClosed
                                // below.
                                AdManager.interstitialAd.show();
                            } else {

                                Intent intent = new Intent(CropActivity.this, EraserActivity.class);
                                startActivity(intent);
                                AdManager.loadInterstitialAd(getApplicationContext());


                            }

                        } else {
                            Intent intent = new Intent(CropActivity.this, EraserActivity.class);
                            startActivity(intent);
                            AdManager.loadInterstitialAd(getApplicationContext());
                        }
                        AdManager.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(CropActivity.this, EraserActivity.class);
                                startActivity(intent);
                                AdManager.loadInterstitialAd(getApplicationContext());


                            }
                        });
                    } else {
                        // Interval not elapsed: EraserActivity starts at once, with no ad and no
                        // change to the stamp.
                        Intent intent = new Intent(CropActivity.this, EraserActivity.class);
                        startActivity(intent);


                    }
                }


            } catch (Exception e) {
            }
        }

        /**
         * A failed crop is ignored: no screen is started and the user stays on the crop screen.
         */
        @Override
        public void onError(Throwable e) {

        }
    }
}
