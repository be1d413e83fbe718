/*
 * Drives CropActivity under Robolectric on a 200×100 PNG written into MediaStoreStandIn's folder.
 * That provider is registered under the "media" authority, so the crop view can read the file
 * through the ContentResolver. Each test opens the screen with the file path in the image_Uri
 * extra, then lets the view's single-thread executor and the main looper settle. It then clicks
 * mode, rotate and done buttons and drags the frame. The AdManager flags removeng_text, mirror and
 * snap choose which screen follows the crop, and croppedBitmap carries the result to it.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.drag;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.idle;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.shownImage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Mirror.MirrorActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Snap.SnapActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.backgroundchanger.CutOutActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.removebg.activity.EraserActivity;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdManager;
import unnamed.PrefsStore;

/** The crop screen on a 200×100 PNG: red, green over blue, yellow quarters. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    /**
     * The test image, written fresh in setUp and opened by its absolute path.
     */
    private File image;

    @Before
    public void setUp() throws Exception {
        // The flags and the cropped result are static and persist across tests, so each test
        // starts with them zeroed and no interstitial object.
        AdManager.removeng_text = AdManager.mirror = AdManager.snap = 0;
        AdManager.croppedBitmap = null;
        AdManager.interstitialAd = null;
        // Registers MediaStoreStandIn for the "media" authority, then makes sure its folder exists
        // for the image written below.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        MediaStoreStandIn.folder().mkdirs();
        image = new File(MediaStoreStandIn.folder(), "quarters.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(colours[i]);
            // Quarter i is 100×50 at column i % 2 and row i / 2. Red is (0,0)-(100,50), green
            // (100,0)-(200,50), blue (0,50)-(100,100) and yellow (100,50)-(200,100).
            canvas.drawRect(i % 2 * 100, i / 2 * 50, i % 2 * 100 + 100, i / 2 * 50 + 50, paint);
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            // PNG is lossless, so the exact colour equality used in later assertions holds.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private CropActivity open(String path) throws Exception {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("image_Uri", path)).setup().get();
        settle(activity);
        return activity;
    }

    /** Waits for the crop view's load and crop jobs and what they post. */
    private static void settle(CropActivity activity) throws Exception {
        // The empty task finishes only after every job queued before it on the single-thread
        // executor. Idling then runs the callbacks those jobs posted to the main looper.
        view(activity).executor.submit(() -> { }).get();
        idle();
    }

    private static CropImageView view(Activity activity) {
        return activity.findViewById(R.id.CropImageView);
    }

    /**
     * Clicks the ids in the order given, so repeated rotate presses add up.
     */
    private static void click(Activity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    @Test
    public void k1OpensTheListedImageWithASquareFrameAndAnUnlistedPathEmpty() throws Exception {
        CropImageView view = view(open(image.getAbsolutePath()));
        assertEquals(200, view.getImageBitmap().getWidth());
        assertEquals(100, view.getImageBitmap().getHeight());
        // The default mode is SQUARE. On 200×100 the side is min(200, 100·1) = 100, centred
        // horizontally from 50 to 150.
        assertEquals(new RectF(50, 0, 150, 100), view.getActualCropRect());

        // A path the provider does not list leaves the view with no image.
        assertNull(view(open("/sdcard/Pictures/none.png")).getImageBitmap());
    }

    @Test
    public void k2ModeButtonsSetTheirFramesAndRotateButtonsTurnTheImage() throws Exception {
        CropActivity activity = open(image.getAbsolutePath());
        CropImageView view = view(activity);
        int[] ids = {R.id._1_1, R.id._3_4, R.id._4_3, R.id._9_16, R.id._16_9, R.id.buttonCustom, R.id.circl};
        // Each ratio pairs with the id at the same index: buttonCustom must give 7/5 and circl a
        // 1:1 circle.
        float[] ratios = {1, 3 / 4f, 4 / 3f, 9 / 16f, 16 / 9f, 7 / 5f, 1};
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            RectF frame = view.getActualCropRect();
            // resetFrame makes the largest centred frame of the ratio, so it is centred on (100,
            // 50) and fills one side. For example, 9/16 gives fw = min(200, 100·0.5625) = 56.25
            // and fh = 100.
            assertEquals(ratios[i], frame.width() / frame.height(), 0.001);
            assertEquals(100, frame.centerX(), 0.001);
            assertEquals(50, frame.centerY(), 0.001);
            assertTrue(frame.width() > 199.9 || frame.height() > 99.9);
        }
        assertEquals(CropImageView.CropMode.CIRCLE, view.getCropMode());
        click(activity, R.id.buttonFitImage);
        // Both buttonFitImage and fre make the frame cover the whole image.
        assertEquals(new RectF(0, 0, 200, 100), view.getActualCropRect());
        click(activity, R.id.fre);
        assertEquals(new RectF(0, 0, 200, 100), view.getActualCropRect());

        click(activity, R.id.buttonRotateRight);
        // A right turn makes the image 100×200 and moves the red top-left quarter to the
        // top-right, so pixel (99,0) is red. The free frame resets to the whole turned image.
        assertEquals(Color.RED, view.getImageBitmap().getPixel(99, 0));
        assertEquals(new RectF(0, 0, 100, 200), view.getActualCropRect());
        // Two left turns after one right leave the image turned left overall, moving red to the
        // bottom-left at (0,199).
        click(activity, R.id.buttonRotateLeft, R.id.buttonRotateLeft);
        assertEquals(Color.RED, view.getImageBitmap().getPixel(0, 199));
    }

    /**
     * Crops after the buttons and a drag of the frame by dragY image pixels, with the flags set;
     * checks the next screen and that it shows the crop.
     */
    private Bitmap crop(int removeng, int mirror, int snap, Class<? extends Activity> next, int dragY, int... ids)
            throws Exception {
        CropActivity activity = open(image.getAbsolutePath());
        AdManager.removeng_text = removeng;
        AdManager.mirror = mirror;
        // The flags are set after open() and before done is pressed.
        AdManager.snap = snap;
        click(activity, ids);
        CropImageView view = view(activity);
        Bitmap turned = view.getImageBitmap();
        float scale = Math.min(view.getWidth() / (float) turned.getWidth(),
                view.getHeight() / (float) turned.getHeight());
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // scale is how the view fits image pixels into view pixels, so a drag of dragY·scale view
        // pixels moves the frame by dragY image pixels. Starting at the centre, inside the frame
        // and away from its corners, makes the drag a move rather than a resize.
        drag(view, x, y, x, y + dragY * scale);
        click(activity, R.id.buttonDone);
        settle(activity);
        // settle waits for the crop job and its posted callback. The next screen's intent must
        // then carry the very bitmap held in croppedBitmap.
        assertSame(AdManager.croppedBitmap, shownImage(next, shadowOf(activity).getNextStartedActivity()));
        return AdManager.croppedBitmap;
    }

    /**
     * xyColour holds triples of x, y and expected colour, checked after the width and height.
     */
    private static void assertPixels(Bitmap bitmap, int w, int h, int... xyColour) {
        assertEquals(w, bitmap.getWidth());
        assertEquals(h, bitmap.getHeight());
        for (int i = 0; i < xyColour.length; i += 3) {
            assertEquals(xyColour[i + 2], bitmap.getPixel(xyColour[i], xyColour[i + 1]));
        }
    }

    /**
     * Flags 0,0,0 lead to EraserActivity, 1,1,0 to MirrorActivity, 1,0,1 to SnapActivity and 1,0,0
     * to CutOutActivity. In the first case the right turn gives a 100×200 image whose square frame
     * (0,50,100,150) is dragged up by 50 to the top 100 rows.
     */
    @Test
    public void k3DoneCropsTheFrameAndOpensTheScreenTheFlagsName() throws Exception {
        // turned right: blue, red over yellow, green; the square frame dragged to the top
        assertPixels(crop(0, 0, 0, EraserActivity.class, -50, R.id.buttonRotateRight), 100, 100,
                10, 10, Color.BLUE, 90, 10, Color.RED, 10, 90, Color.BLUE, 90, 90, Color.RED);
        // On 200×100, 16:9 gives fw = min(200, 177.8) and a frame from 11.1 to 188.9, which rounds
        // to 178 wide. Crop x 5 maps to image x 16 (red) and crop x 172 to image x 183 (green).
        assertPixels(crop(1, 1, 0, MirrorActivity.class, 0, R.id._16_9), 178, 100,
                5, 5, Color.RED, 172, 5, Color.GREEN, 5, 95, Color.BLUE, 172, 95, Color.YELLOW);
        // circle: transparent corners
        assertPixels(crop(1, 0, 1, SnapActivity.class, 0, R.id.png), 100, 100,
                0, 0, Color.TRANSPARENT, 99, 99, Color.TRANSPARENT, 25, 25, Color.RED, 75, 75, Color.YELLOW);
        // turned left, whole image: green, yellow over red, blue
        assertPixels(crop(1, 0, 0, CutOutActivity.class, 0, R.id.buttonRotateLeft, R.id.buttonFitImage), 100, 200,
                10, 10, Color.GREEN, 90, 10, Color.YELLOW, 10, 190, Color.RED, 90, 190, Color.BLUE);
    }

    @Test
    public void k4BackClearsTheFlagsAndFinishes() throws Exception {
        // Runs once with no wait and once after 30 seconds, checking the stored "mytime" value
        // each time.
        for (int wait : new int[] {0, 30}) {
            CropActivity activity = open(image.getAbsolutePath());
            PrefsStore times = new PrefsStore(activity);
            // The value stored when the screen opened; the assertion adds wait in seconds to it.
            int opened = Integer.parseInt(times.get("mytime"));
            AdManager.removeng_text = AdManager.mirror = AdManager.snap = 1;
            // Under Robolectric, SystemClock.sleep advances the simulated clock instead of
            // blocking.
            SystemClock.sleep(wait * 1000L);
            activity.onBackPressed();
            // Back must reset all three flags, whatever they were set to.
            assertEquals(0, AdManager.removeng_text + AdManager.mirror + AdManager.snap);
            assertTrue(activity.isFinishing());
            // past the ad interval the throttle restarts, though no ad is loaded
            assertEquals(opened + wait, Integer.parseInt(times.get("mytime")));
        }
        CropActivity activity = open(image.getAbsolutePath());
        // The on-screen back_button must finish the screen too.
        click(activity, R.id.back_button);
        assertTrue(activity.isFinishing());
    }
}
