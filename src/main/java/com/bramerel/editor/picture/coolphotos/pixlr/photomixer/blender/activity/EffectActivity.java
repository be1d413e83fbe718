/*
 * Photo editing screen that shows AdManager.sourceBitmap in mainImage and lets the user stack
 * movable overlay images from five thumbnail lists, add text stickers made in AddTextActivity,
 * apply tone-curve filters, and save the result as a JPEG before going on to Share_Activity.
 * applyFilter, the ActivityCallback entry point, stores the chosen filter and, after a short
 * delay, runs ProcessFilterTask, which rebuilds mainImage from the source bitmap on a background
 * thread. Saving captures canvasLayout's drawing at the JPEG quality picked in a dialog, writes it
 * under AdManager.effectsFolder and publishes its path in AdManager.savedImagePath. State shared
 * with other screens lives in AdManager's static fields, such as the pending sticker bitmap,
 * overlayState and the interstitial ad. Both back and save throttle that ad with a seconds
 * timestamp kept in timePrefs under "mytime", first written in onCreate.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ktext.AddTextActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdManager;
import unnamed.ActivityCallback;
import unnamed.DrawableSticker;
import unnamed.EditableOverlayView;
import unnamed.EffectThumbnailAdapter;
import unnamed.FilterItem;
import unnamed.FilterItemAdapter;
import unnamed.FilterRepository;
import unnamed.ItemTouchListener;
import unnamed.PrefsStore;

public class EffectActivity extends Activity implements ActivityCallback {
    static {
        // Filter.processFilter from the photofilters library does its pixel work in this native
        // library, so it is loaded when the class is first initialized, before any
        // ProcessFilterTask can run.
        System.loadLibrary("NativeImageProcessor");
    }
    /**
     * Key-value store whose "mytime" entry holds the throttle stamp in whole seconds, read back as
     * a string through Integer.parseInt.
     */
    PrefsStore timePrefs;
    ImageView addTextButton;
    ImageView filterListButton;
    ImageView firstTabButton;
    ImageView secondTabButton;
    ImageView fourthTabButton;
    ImageView thirdTabButton;
    ImageView fifthTabButton;
    ImageView saveButton;
    /**
     * Shows the photo being edited; each finished ProcessFilterTask replaces its bitmap with the
     * filtered result.
     */
    ImageView mainImage;
    /**
     * The 640 by 640 copy of the icon1 drawable that every FilterItem in filterList shares as its
     * bitmap.
     */
    Bitmap scaledBitmap;
    /**
     * JPEG quality from 0 to 100 passed to compress by saveImage; the save dialog sets it to 70,
     * 85 or 100 just before each call.
     */
    int saveQuality;
    private RecyclerView firstEffectList;
    private RecyclerView secondEffectList;
    private RecyclerView thirdEffectList;
    private RecyclerView fourthEffectList;
    private RecyclerView fifthEffectList;
    private StickerView stickerView;
    RelativeLayout overlayContainer;
    /**
     * The overlay in edit mode, or null until the first overlay is added; a new or selected
     * overlay takes edit mode from the one held here.
     */
    EditableOverlayView currentOverlay;
    /**
     * Overlays in the order they were added or brought forward, the latest last. Nothing draws by
     * this order: what shows in front is decided by overlayContainer's child order.
     */
    ArrayList<View> overlayViews;
    private RelativeLayout adContainer;
    private AdView adView;
    /**
     * Wraps the pending sticker bitmap taken from AdManager in onResume.
     */
    private BitmapDrawable previewDrawable;
    /**
     * The view whose rendered drawing saveImage captures and writes out.
     */
    RelativeLayout canvasLayout;
    /**
     * Drawing cache of canvasLayout captured by saveImage and compressed to the output file.
     */
    private Bitmap canvasBitmap;
    RecyclerView filterList;
    /**
     * Set by applyFilter on the main thread and read later by ProcessFilterTask on its background
     * thread.
     */
    private Filter currentFilter;
    /**
     * The dialog applyFilter opens; ProcessFilterTask dismisses it when it finishes, whether or
     * not filtering worked.
     */
    private ProgressDialog progressDialog;

    @Override
    public final void applyFilter(Filter filter) {
        // The filter is kept in a field because the task reads it only later, at the moment it
        // runs.
        currentFilter = filter;
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("applying Filter....");
        // Each call opens a new dialog and, 800 ms later, starts a fresh ProcessFilterTask; the
        // Handler is made on the main thread, so the delayed execute also runs there, as AsyncTask
        // requires.
        new Handler().postDelayed(() -> new ProcessFilterTask().execute(),800);
    }
    @Override
    protected void onResume() {
        stickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Undoes the lock saveImage applies, so stickers can be moved again when the user comes
        // back, for example from the share screen.
        stickerView.setLocked(false);
        // The ad view is added on every resume and addView throws if a view still has a parent, so
        // it is first detached from whatever container holds it.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adContainer.addView(adView);
        // A text from AddTextActivity arrives with state 111 and is added once: the state then
        // leaves 111, so later resumes here or in the collage editor don't add it again.
        if (AdManager.overlayState == 111) {
             AdManager.overlayState = 999;
             // State 111 may arrive with no bitmap; then the state is still moved to 999 and
             // nothing is added.
             if (AdManager.pendingStickerBitmap != null) {
                 previewDrawable = new BitmapDrawable(getResources(), AdManager.pendingStickerBitmap);
                 stickerView.addSticker(new DrawableSticker(previewDrawable));
             }
        }
        super.onResume();
    }

    /** Writes the canvas out as a JPEG; false, with a toast, when it could not be written. */
    public final boolean saveImage() {
        try {
            // A NullPointerException here means no overlay has been added yet; otherwise the
            // selected overlay leaves edit mode before the canvas is captured.
            currentOverlay.setInEdit(false);
        } catch (NullPointerException ignored) {}
        // With the state at 999 the next onResume adds no pending sticker; the stickers are locked
        // before the capture and stay locked unless the save fails or the screen resumes.
        AdManager.overlayState = 999;
            stickerView.setLocked(true);
        // The drawing cache must be enabled for getDrawingCache to return canvasLayout's rendered
        // content; it is turned off again in the finally block after compressing.
        canvasLayout.setDrawingCacheEnabled(true);
        canvasBitmap = canvasLayout.getDrawingCache();
        String root = Environment.getExternalStorageDirectory().toString();
        // Output goes to the folder named by AdManager.effectsFolder under the external storage
        // root; mkdirs also creates missing parents, and its result is not checked, so a folder
        // that can't be made shows up as the write failing below.
        File saveDir = new File(root + "/"+AdManager.effectsFolder);

        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // The name is "Photo Blender" followed by the current time in milliseconds and ".jpg", so
        // saves in different milliseconds never share a name; the delete below matters only when
        // two land in the same millisecond.
        String name = "Photo Blender" + System.currentTimeMillis() + ".jpg";
        File file = new File(saveDir, name);
        // The path is published before the file is written; the share screen is started only after
        // saveImage returns true.
        AdManager.savedImagePath = file.getAbsolutePath();
        Log.e("sssssssssss", file.getAbsolutePath());
        if (file.exists()) {

            file.delete();
        }
        try {

            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            try {
                // compress writes the whole bitmap at saveQuality; its boolean result is not
                // checked, so only an exception counts as a failed save.
                canvasBitmap.compress(Bitmap.CompressFormat.JPEG, saveQuality, fos);
                fos.flush();
            } finally {
                fos.close();
                // Being in finally, this runs whether compress succeeded or threw.
                canvasLayout.setDrawingCacheEnabled(false);
            }


        } catch (Exception e) {
            Log.e("hhhh5", e.getMessage());
            e.printStackTrace();
            // The editor stays open and editable, and no share screen is started.
            stickerView.setLocked(false);
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Asks the media scanner to index the new JPEG so gallery apps can list it; the null
        // callback means nothing waits for the scan to finish.
        MediaScannerConnection.scanFile(EffectActivity.this, new String[]{file.toString()}, new String[]{"image/jpeg"}, null);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always asks first; only Yes leaves, and only through the ad throttle below.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you want to Back?");
        builder.setPositiveButton("Yes", (dialogInterface, i) -> runOnUiThread(() -> {

            // Seconds since the epoch, cast to int, on the same clock as the stored stamp.
            // Example: with stored 1000 and adIntervalSeconds 30, a Yes at 1020 finishes at once,
            // while one at 1030 resets the stamp to 1030 and tries the ad.
            int now = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());


            // parseInt needs a whole-number string; onCreate writes one before back can be
            // pressed.
            int stored = Integer.parseInt(timePrefs.get("mytime"));
            if (now - stored >= AdManager.adIntervalSeconds) {
                timePrefs.put("mytime", now);
                // When an ad is loaded, finishing waits for onAdClosed below; otherwise the screen
                // closes now and a new ad load starts for next time.
                if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
                    AdManager.interstitialAd.show();
                } else {
                    // Clearing the pending sticker and setting 999 on every exit path keeps a
                    // later onResume from adding that text.
                    AdManager.pendingStickerBitmap = null;
                    AdManager.overlayState = 999;
                    finish();
                    AdManager.loadInterstitialAd(getApplicationContext());
                }
                // Set on each throttled pass, this listener replaces whichever one a save or an
                // earlier back installed; it is set after show(), and its close callback comes
                // later, when the user dismisses the ad.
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
                        // Loads the next ad, then makes the same exit as the no-ad path.
                        AdManager.loadInterstitialAd(getApplicationContext());
                        AdManager.pendingStickerBitmap = null;
                        AdManager.overlayState = 999;
                        finish();
                    }
                });
            }
            else {
                // Inside the interval no ad is tried and the stamp is left unchanged, so the
                // interval keeps counting from the last reset.
                AdManager.pendingStickerBitmap = null;
                AdManager.overlayState = 999;
                finish();
            }




        }));
        builder.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);
        Application application = this.getApplication();
        mainImage = findViewById(R.id.main_image_view);
        overlayViews = new ArrayList<>();
        timePrefs = new PrefsStore(getApplicationContext());
        // Starts the ad throttle from the moment this screen opens, so neither back nor save shows
        // an interstitial until adIntervalSeconds have passed.
        int now =(int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        timePrefs.put("mytime",now);
        // The interstitial starts loading now, so it may be ready by the first throttled back or
        // save.
        AdManager.loadInterstitialAd(getApplicationContext());

        filterList = findViewById(R.id.filter_list);

        addTextButton = findViewById(R.id.add_text_button);
        filterListButton = findViewById(R.id.filter_list_button);
        stickerView = findViewById(R.id.sticker_container);
        firstTabButton = findViewById(R.id.first_tab_button);
        // View ids here don't follow the field numbers: fourthTabButton is bound to
        // fifth_tab_button and fifthTabButton to fifth_tabs_button; each button still shows the
        // list matching its own field's number.
        fourthTabButton = findViewById(R.id.fifth_tab_button);

         secondTabButton = findViewById(R.id.second_tab_button);
        thirdTabButton = findViewById(R.id.third_tab_button);
        fifthTabButton = findViewById(R.id.fifth_tabs_button);
        saveButton = findViewById(R.id.save_image_button);

        overlayContainer = findViewById(R.id.overlay_container_three);

        canvasLayout = findViewById(R.id.canvasLayout);

        firstEffectList = findViewById(R.id.effect_list_first);
        secondEffectList = findViewById(R.id.effect_list_second);
        thirdEffectList = findViewById(R.id.effect_list_third);
        fourthEffectList = findViewById(R.id.effect_list_fourth);
        fifthEffectList = findViewById(R.id.effect_list_fifth);

        // The picture comes through AdManager.sourceBitmap, not the intent; if it is null the
        // image view keeps whatever the layout gives it.
        if (AdManager.sourceBitmap != null) {
            mainImage.setImageBitmap(AdManager.sourceBitmap);
        }
        else {
            Log.e("imagepath nulll","--");
        }

        adContainer = findViewById(R.id.adView_container);
        adView = new AdView(this);
        adView.setAdUnitId(AdManager.bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();

        int adWidth;

        DisplayMetrics outMetrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;



        // Converts the screen width from pixels to dp, which the adaptive size call expects: 1080
        // px at density 3.0 gives 360.
        adWidth = (int) (widthPixels / density);

        // Adaptive banner for the current orientation at the full screen width; the size is set
        // before loadAd, which AdView requires.
        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);


        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);


        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Each of the five effect lists shows thumbnails for an AdManager array of drawable ids,
        // and a tap at position p decodes the full drawable at that same index into a new overlay.
        EffectThumbnailAdapter firstEffectAdapter = new EffectThumbnailAdapter(
                this, AdManager.firstEffectIds
        );
        firstEffectList.setAdapter(firstEffectAdapter);
        LinearLayoutManager layoutManager1
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        firstEffectList.setLayoutManager(layoutManager1);
         // ItemTouchListener reports the tapped adapter position; a fresh overlay is built on
         // every tap, so tapping one thumbnail twice stacks two separate copies.
         firstEffectList.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemTouchCallback() {
             @Override
             public void onItemClick(int position) {
                 Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), AdManager.firstEffectIds[position]);
                 final EditableOverlayView overlay = new EditableOverlayView(EffectActivity.this);

                 overlay.setBitmap(overlayBitmap);


                 // The callbacks close over this overlay, so each removes or reorders exactly the
                 // view it was made for.
                 overlay.setOperationListener(new EditableOverlayView.OverlayListener() {
                     @Override
                     public void onRemove() {
                         // Removal drops the overlay from both the order list and the container,
                         // so it is no longer drawn.
                         overlayViews.remove(overlay);
                         overlayContainer.removeView(overlay);
                     }

                     @Override
                     public void onSelect(EditableOverlayView view) {
                         // currentOverlay can't be null here: it is set below before this overlay
                         // can receive touches.
                         currentOverlay.setInEdit(false);
                         currentOverlay = view;
                         currentOverlay.setInEdit(true);
                     }

                     @Override
                     public void onBringToFront(EditableOverlayView view) {
                         // Moves the view to the end of overlayViews, e.g. [A, B, C] becomes [B,
                         // C, A] when A is brought forward; a view already last returns early and
                         // the list stays as it is.
                         final int index = overlayViews.indexOf(view);
                         if (index == overlayViews.size()-1) {
                             return;
                         }
                         View broughtForward = overlayViews.remove(index);
                         overlayViews.add(overlayViews.size(), broughtForward);

                     }


                 });

                 // MATCH_PARENT makes each overlay span the whole container, so later overlays sit
                 // above earlier ones and, as the last children, get touches first.
                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                 overlayContainer.addView(overlay, params);
                 overlayViews.add(overlay);
                 // The previous selection leaves edit mode so only the new overlay is being
                 // edited.
                 if (currentOverlay != null) {
                     currentOverlay.setInEdit(false);
                 }
                 currentOverlay = overlay;
                 overlay.setInEdit(true);


             }
         }));

        // Same setup and overlay handling as the first list, reading from secondEffectIds.
        EffectThumbnailAdapter secondEffectAdapter = new EffectThumbnailAdapter(
                this, AdManager.secondEffectIds
        );
        secondEffectList.setAdapter(secondEffectAdapter);
        LinearLayoutManager layoutManager2
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        secondEffectList.setLayoutManager(layoutManager2);
         secondEffectList.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemTouchCallback() {
             @Override
             public void onItemClick(int position) {
                 Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), AdManager.secondEffectIds[position]);
                 final EditableOverlayView overlay = new EditableOverlayView(EffectActivity.this);
                 overlay.setBitmap(overlayBitmap);


                 overlay.setOperationListener(new EditableOverlayView.OverlayListener() {
                     @Override
                     public void onRemove() {
                         overlayViews.remove(overlay);
                         overlayContainer.removeView(overlay);
                     }

                     @Override
                     public void onSelect(EditableOverlayView view) {
                         currentOverlay.setInEdit(false);
                         currentOverlay = view;
                         currentOverlay.setInEdit(true);
                     }

                     @Override
                     public void onBringToFront(EditableOverlayView view) {
                         final int index = overlayViews.indexOf(view);
                         if (index == overlayViews.size()-1) {
                             return;
                         }
                         View broughtForward = overlayViews.remove(index);
                         overlayViews.add(overlayViews.size(), broughtForward);

                     }


                 });

                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                 overlayContainer.addView(overlay, params);
                 overlayViews.add(overlay);
                 if (currentOverlay != null) {
                     currentOverlay.setInEdit(false);
                 }
                 currentOverlay = overlay;
                 overlay.setInEdit(true);


             }
         }));

        // Same as the first list, reading from thirdEffectIds.
        EffectThumbnailAdapter thirdEffectAdapter = new EffectThumbnailAdapter(
                this, AdManager.thirdEffectIds
        );
        thirdEffectList.setAdapter(thirdEffectAdapter);
        LinearLayoutManager layoutManager3
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thirdEffectList.setLayoutManager(layoutManager3);
         thirdEffectList.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemTouchCallback() {
             @Override
             public void onItemClick(int position) {
                 Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), AdManager.thirdEffectIds[position]);
                 final EditableOverlayView overlay = new EditableOverlayView(EffectActivity.this);
                 overlay.setBitmap(overlayBitmap);


                 overlay.setOperationListener(new EditableOverlayView.OverlayListener() {
                     @Override
                     public void onRemove() {
                         overlayViews.remove(overlay);
                         overlayContainer.removeView(overlay);
                     }

                     @Override
                     public void onSelect(EditableOverlayView view) {
                         currentOverlay.setInEdit(false);
                         currentOverlay = view;
                         currentOverlay.setInEdit(true);
                     }

                     @Override
                     public void onBringToFront(EditableOverlayView view) {
                         final int index = overlayViews.indexOf(view);
                         if (index == overlayViews.size()-1) {
                             return;
                         }
                         View broughtForward = overlayViews.remove(index);
                         overlayViews.add(overlayViews.size(), broughtForward);

                     }


                 });

                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                 overlayContainer.addView(overlay, params);
                 overlayViews.add(overlay);
                 if (currentOverlay != null) {
                     currentOverlay.setInEdit(false);
                 }
                 currentOverlay = overlay;
                 overlay.setInEdit(true);


             }
         }));

        // Same as the first list, reading from fourthEffectIds.
        EffectThumbnailAdapter fourthEffectAdapter = new EffectThumbnailAdapter(
                this, AdManager.fourthEffectIds
        );
        fourthEffectList.setAdapter(fourthEffectAdapter);
        LinearLayoutManager layoutManager4
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fourthEffectList.setLayoutManager(layoutManager4);
         fourthEffectList.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemTouchCallback() {
             @Override
             public void onItemClick(int position) {
                 Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), AdManager.fourthEffectIds[position]);
                 final EditableOverlayView overlay = new EditableOverlayView(EffectActivity.this);
                 overlay.setBitmap(overlayBitmap);


                 overlay.setOperationListener(new EditableOverlayView.OverlayListener() {
                     @Override
                     public void onRemove() {
                         overlayViews.remove(overlay);
                         overlayContainer.removeView(overlay);
                     }

                     @Override
                     public void onSelect(EditableOverlayView view) {
                         currentOverlay.setInEdit(false);
                         currentOverlay = view;
                         currentOverlay.setInEdit(true);
                     }

                     @Override
                     public void onBringToFront(EditableOverlayView view) {
                         final int index = overlayViews.indexOf(view);
                         if (index == overlayViews.size()-1) {
                             return;
                         }
                         View broughtForward = overlayViews.remove(index);
                         overlayViews.add(overlayViews.size(), broughtForward);

                     }


                 });

                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                 overlayContainer.addView(overlay, params);
                 overlayViews.add(overlay);
                 if (currentOverlay != null) {
                     currentOverlay.setInEdit(false);
                 }
                 currentOverlay = overlay;
                 overlay.setInEdit(true);


             }
         }));

        // Same as the first list, reading from fifthEffectIds.
        EffectThumbnailAdapter fifthEffectAdapter = new EffectThumbnailAdapter(
                this, AdManager.fifthEffectIds
        );
        fifthEffectList.setAdapter(fifthEffectAdapter);
        LinearLayoutManager layoutManager5
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fifthEffectList.setLayoutManager(layoutManager5);
         fifthEffectList.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemTouchCallback() {
             @Override
             public void onItemClick(int position) {
                 Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), AdManager.fifthEffectIds[position]);
                 final EditableOverlayView overlay = new EditableOverlayView(EffectActivity.this);
                 overlay.setBitmap(overlayBitmap);


                 overlay.setOperationListener(new EditableOverlayView.OverlayListener() {
                     @Override
                     public void onRemove() {
                         overlayViews.remove(overlay);
                         overlayContainer.removeView(overlay);
                     }

                     @Override
                     public void onSelect(EditableOverlayView view) {
                         currentOverlay.setInEdit(false);
                         currentOverlay = view;
                         currentOverlay.setInEdit(true);
                     }

                     @Override
                     public void onBringToFront(EditableOverlayView view) {
                         final int index = overlayViews.indexOf(view);
                         if (index == overlayViews.size()-1) {
                             return;
                         }
                         View broughtForward = overlayViews.remove(index);
                         overlayViews.add(overlayViews.size(), broughtForward);

                     }


                 });

                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                 overlayContainer.addView(overlay, params);
                 overlayViews.add(overlay);
                 if (currentOverlay != null) {
                     currentOverlay.setInEdit(false);
                 }
                 currentOverlay = overlay;
                 overlay.setInEdit(true);


             }
         }));



        // Each of the six list buttons shows its own list and hides the other five, so after any
        // tap exactly one strip is visible.
        firstTabButton.setOnClickListener(v -> {
            firstEffectList.setVisibility(View.VISIBLE);
            secondEffectList.setVisibility(View.GONE);
            fifthEffectList.setVisibility(View.GONE);
            fourthEffectList.setVisibility(View.GONE);
            thirdEffectList.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
        });
        fifthTabButton.setOnClickListener(v -> {
            fifthEffectList.setVisibility(View.VISIBLE);
            firstEffectList.setVisibility(View.GONE);
            secondEffectList.setVisibility(View.GONE);
            firstEffectList.setVisibility(View.GONE);
            fourthEffectList.setVisibility(View.GONE);
            thirdEffectList.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
        });

        thirdTabButton.setOnClickListener(v -> {
            thirdEffectList.setVisibility(View.VISIBLE);
            firstEffectList.setVisibility(View.GONE);
            secondEffectList.setVisibility(View.GONE);
            firstEffectList.setVisibility(View.GONE);
            fifthEffectList.setVisibility(View.GONE);
            fourthEffectList.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
        });
        secondTabButton.setOnClickListener(v -> {
            secondEffectList.setVisibility(View.VISIBLE);
            firstEffectList.setVisibility(View.GONE);
            firstEffectList.setVisibility(View.GONE);
            fifthEffectList.setVisibility(View.GONE);
            fourthEffectList.setVisibility(View.GONE);
            thirdEffectList.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
        });
        fourthTabButton.setOnClickListener(v -> {
            fourthEffectList.setVisibility(View.VISIBLE);
            firstEffectList.setVisibility(View.GONE);
            secondEffectList.setVisibility(View.GONE);
            firstEffectList.setVisibility(View.GONE);
            fifthEffectList.setVisibility(View.GONE);
            thirdEffectList.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
        });
        // Opens the text editor without waiting for a result; the text comes back through
        // AdManager and is added in onResume.
        addTextButton.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), AddTextActivity.class);
            startActivity(intent);
        });
        // Shows the filter strip; overlays already placed stay on the canvas when their lists are
        // hidden.
        filterListButton.setOnClickListener(v -> {
            filterList.setVisibility(View.VISIBLE);
            firstEffectList.setVisibility(View.GONE);
            secondEffectList.setVisibility(View.GONE);
            firstEffectList.setVisibility(View.GONE);
            fifthEffectList.setVisibility(View.GONE);
            fourthEffectList.setVisibility(View.GONE);
            thirdEffectList.setVisibility(View.GONE);
            firstEffectList.setVisibility(View.GONE);
        });
        saveButton.setOnClickListener(view -> {
            // Only three choices exist, and the tapped label picks the quality: Low 70, medium 85,
            // High 100.
            final CharSequence[] options = {"Low","medium", "High"};
            AlertDialog.Builder builder = new AlertDialog.Builder(EffectActivity.this);
            builder.setTitle("Save Image Quality");

            builder.setItems(options, new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The three quality branches differ only in the JPEG quality. Each saves
                    // first, stops there if the save failed, then applies the same ad throttle as
                    // back, and reaches Share_Activity either right away or when the ad closes.
                    if (options[which].equals("Low")) {
                        saveQuality = 70;
                        // A failed save has already shown its toast and unlocked the stickers, so
                        // the branch just stops.
                        if (!saveImage()) return;

                        // Same throttle as back. Example: with adIntervalSeconds 60 and the stamp
                        // at 500, a save at 540 goes straight to Share_Activity, while one at 560
                        // resets the stamp to 560 and tries the ad.
                        int now = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());


                        int stored = Integer.parseInt(timePrefs.get("mytime"));
                        if (now - stored >= AdManager.adIntervalSeconds) {
                            timePrefs.put("mytime", now);
                            // With a loaded ad, Share_Activity starts only from onAdClosed;
                            // without one it starts now and a new ad load begins.
                            if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
                                AdManager.interstitialAd.show();
                            } else {
                                Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
                                startActivity(intent);
                                AdManager.loadInterstitialAd(getApplicationContext());
                            }
                            // Installed after every throttled save, this listener also replaces
                            // the back listener, so closing the ad opens the share screen instead
                            // of finishing.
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
                                    // Reloads first, then opens the share screen for the image
                                    // just saved.
                                    AdManager.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        else {
                            Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
                            startActivity(intent);
                        }
                    }
                    else  if (options[which].equals("medium")) {
                        // Medium: the same steps as Low, with quality 85.
                        saveQuality = 85;
                        if (!saveImage()) return;

                        int now = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());


                        int stored = Integer.parseInt(timePrefs.get("mytime"));
                        if (now - stored >= AdManager.adIntervalSeconds) {
                            timePrefs.put("mytime", now);
                            if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
                                AdManager.interstitialAd.show();
                            } else {
                                Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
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
                                    AdManager.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        else {
                            Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
                            startActivity(intent);
                        }
                    }
                    else if (options[which].equals("High")) {
                        // High: the same steps, with quality 100, the least JPEG loss of the
                        // three.
                        saveQuality = 100;
                        if (!saveImage()) return;

                        int now = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());


                        int stored = Integer.parseInt(timePrefs.get("mytime"));
                        if (now - stored >= AdManager.adIntervalSeconds) {
                            timePrefs.put("mytime", now);
                            if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
                                AdManager.interstitialAd.show();
                            } else {
                                Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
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
                                    AdManager.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        else {
                            Intent intent = new Intent(EffectActivity.this, Share_Activity.class);
                            startActivity(intent);
                        }
                    }
                    else if (options[which].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });

            builder.show();

        });

            if (mainImage == null) {
                Toast.makeText(this, "select Image First", Toast.LENGTH_SHORT).show();
            } else {
                // Horizontal strip starting at the first item; fixed size lets RecyclerView skip
                // re-measuring itself when items change.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this );
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                layoutManager.scrollToPosition(0);
                filterList.setLayoutManager(layoutManager);
                filterList.setHasFixedSize(true);


                // Posted to the main thread's queue, so the list is built after onCreate returns;
                // the decoding, scaling and filter building still run on the main thread.
                new Handler().post(() -> {

                    // One unfiltered 640 by 640 scale of the icon1 drawable serves as the preview
                    // source for every item.
                    scaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(application.getResources(), R.drawable.icon1), 640, 640, false);


                    // The first item gets no filter here; each of the next five gets one filter
                    // built in the blocks below.
                    FilterItem identity = new FilterItem();
                    FilterItem filterFirst = new FilterItem();
                    FilterItem filterSecond = new FilterItem();
                    FilterItem filterThird = new FilterItem();
                    FilterItem filterFourth = new FilterItem();
                    FilterItem filterFifth = new FilterItem();
                    identity.bitmap = scaledBitmap;
                    filterFirst.bitmap = scaledBitmap;
                    filterSecond.bitmap = scaledBitmap;
                    filterThird.bitmap = scaledBitmap;
                    filterFourth.bitmap = scaledBitmap;
                    filterFifth.bitmap = scaledBitmap;

                    // The repository keeps its items across calls, so it is cleared first;
                    // otherwise each creation of this screen would append six more items.
                    FilterRepository.clear();
                    FilterRepository.add(identity);
                    {
                        //filter builder
                        Point[] rgbKnots = {new Point(0, 0), new Point(34, 6), new Point(69, 23), new Point(100, 58), new Point(150, 154), new Point(176, 196), new Point(207, 233), new Point(255, 255)};
                        // Knots are (input, output) pairs on 0 to 255 for the combined RGB curve;
                        // the three channel slots are null, so only this curve applies. Input 100
                        // becomes 58 and 150 becomes 154, so darks deepen while 0 and 255 stay
                        // fixed.
                        final Filter filter = new Filter();
                        filter.addSubFilter(new ToneCurveSubFilter(rgbKnots, null, null, null));
                        filterFirst.filter = filter;
                        FilterRepository.add(filterFirst);
                    }
                    {
                        //filter builder
                        Point[] redKnots = {new Point(0, 0), new Point(86, 34), new Point(117, 41), new Point(146, 80), new Point(170, 151), new Point(200, 214), new Point(225, 242), new Point(255, 255)};
                        // Only the red curve is set, e.g. red 86 becomes 34 and 200 becomes 214;
                        // brightness 30 and contrast 1.0 are added as further sub-filters after
                        // the curve.
                        final Filter filter = new Filter();
                        filter.addSubFilter(new ToneCurveSubFilter(null, redKnots, null, null));
                        filter.addSubFilter(new BrightnessSubFilter(30));
                        filter.addSubFilter(new ContrastSubFilter(1.0f));
                        filterSecond.filter = filter;
                        FilterRepository.add(filterSecond);
                    }

                    {
                        //filter builder
                        Point[] rgbKnots = {new Point(0, 0), new Point(80, 43), new Point(149, 102), new Point(201, 173), new Point(255, 255)};
                        Point[] redKnots = {new Point(0, 0), new Point(125, 147), new Point(177, 199), new Point(213, 228), new Point(255, 255)};
                        Point[] greenKnots = {new Point(0, 0), new Point(57, 76), new Point(103, 130), new Point(167, 192), new Point(211, 229), new Point(255, 255)};
                        Point[] blueKnots = {new Point(0, 0), new Point(38, 62), new Point(75, 112), new Point(116, 158), new Point(171, 204), new Point(212, 233), new Point(255, 255)};
                        // All four curves are set: the RGB curve maps 80 to 43, while the red,
                        // green and blue curves raise their middles, e.g. blue 75 becomes 112 and
                        // red 125 becomes 147.
                        final Filter filter = new Filter();
                        filter.addSubFilter(new ToneCurveSubFilter(rgbKnots, redKnots, greenKnots, blueKnots));
                        filterThird.filter = filter;
                        FilterRepository.add(filterThird);
                    }

                    {
                        //filter builder
                        Point[] blueKnots = {new Point(0, 0), new Point(165, 114), new Point(255, 255)};
                        // A blue-only curve with one middle knot, mapping blue 165 to 114 and
                        // leaving the other channels untouched.
                        final Filter filter = new Filter();
                        filter.addSubFilter(new ToneCurveSubFilter(null, null, null, blueKnots));
                        filterFourth.filter = filter;
                        FilterRepository.add(filterFourth);
                    }
                    {
                        //filter builder
                        Point[] rgbKnots = {new Point(0, 0), new Point(174, 109), new Point(255, 255)};
                        Point[] redKnots = {new Point(0, 0), new Point(70, 114), new Point(157, 145), new Point(255, 255)};
                        Point[] greenKnots = {new Point(0, 0), new Point(109, 138), new Point(255, 255)};
                        Point[] blueKnots = {new Point(0, 0), new Point(113, 152), new Point(255, 255)};
                        // RGB 174 becomes 109, lowering the combined middle, while red 70 becomes
                        // 114, green 109 becomes 138 and blue 113 becomes 152.
                        final Filter filter = new Filter();
                        filter.addSubFilter(new ToneCurveSubFilter(rgbKnots, redKnots, greenKnots, blueKnots));
                        filterFifth.filter = filter;
                        FilterRepository.add(filterFifth);
                    }
                    List<FilterItem> filterItems = FilterRepository.getAll(application);
                    // The adapter receives this activity along with the items returned by getAll.
                    FilterItemAdapter filterAdapter = new FilterItemAdapter(filterItems, this);
                    filterList.setAdapter(filterAdapter);
                    filterAdapter.notifyDataSetChanged();

                });


            }
        }

    /**
     * Runs one filter pass: doInBackground filters a scaled copy of the source image off the main
     * thread, and onPostExecute, back on it, closes the progress dialog and shows the result or a
     * retry toast.
     */
    public final class ProcessFilterTask extends AsyncTask<Void,Void,Void> {
        /**
         * Stays null when filtering threw, which onPostExecute takes as failure.
         */
        private Bitmap filteredBitmap;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed on both paths, so a failed pass still lets the user try
            // again.
            if (filteredBitmap != null) {
                progressDialog.dismiss();
                mainImage.setImageBitmap(filteredBitmap);
            } else {
                progressDialog.dismiss();
                Toast.makeText(EffectActivity.this, "please try one more time", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {

            return processImage();
        }

        private Void processImage() {
            if (mainImage == null) {
                Toast.makeText(EffectActivity.this, "select image first", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Each pass starts from AdManager.sourceBitmap, not the image now shown, so
                    // filters don't stack: a second filter replaces the first. The source is
                    // scaled to exactly 640 by 640 whatever its shape, so a 1200 by 800 photo
                    // comes back square.
                    filteredBitmap = currentFilter.processFilter(Bitmap.createScaledBitmap(AdManager.sourceBitmap, 640, 640, false));
                } catch (NullPointerException e) {
                    // A NullPointerException, as from a null currentFilter, is only logged and
                    // leaves filteredBitmap null.
                    Log.e("exception", "------" + e);
                }
            }
            // The task's result type is Void, so the bitmap travels in the field instead.
            return null;
        }
    }

}
