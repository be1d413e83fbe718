/*
 * Before each test it writes a red 40 × 30 and a blue 60 × 30 PNG into the media folder, clears
 * the shared picks and the three AdManager tool flags, and starts the launcher. go() walks one
 * route from its button through the gallery and back to the launcher, and returns whatever the
 * launcher started next. The test then opens that screen and waits for its background loading
 * before it checks what the screen holds.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Collage.CollageEditActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Collage.CustomGalleryActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity.EffectActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop.CropActivity;
import com.isseiaoki.simplecropview.CropImageView;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import mediastore.MediaStoreStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdManager;

/**
 * The start, as a person goes it: the launcher, the gallery over the MediaStore stand-in's two
 * images, then the editor of the route. `mvn -q test -Dtest=MainActivityTest` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity launcher;
    private final File[] images = new File[2];

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        MediaStoreStandIn.folder().mkdirs();
        for (int i = 0; i < 2; i++) {
            images[i] = new File(MediaStoreStandIn.folder(), "photo" + i + ".png");
            // The two widths differ, so a screen's bitmap width tells which photo it received: 40
            // for photo0 and 60 for photo1.
            Bitmap bitmap = Bitmap.createBitmap(40 + 20 * i, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(images[i])) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        CustomGalleryActivity.selectedImages.clear();
        // The tool routes set these flags, and a static value left by an earlier test would break
        // the expected flags below.
        AdManager.removeng_text = AdManager.mirror = AdManager.snap = 0;
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the route's button, picks those images in the gallery, hands Done's result back. */
    private Intent go(int button, int... picks) {
        launcher.findViewById(button).performClick();
        Intent request = shadowOf(launcher).getNextStartedActivity();
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, request).setup().get();
        GridView grid = gallery.findViewById(R.id.galleryGrid);
        for (int pick : picks) {
            grid.performItemClick(grid.getAdapter().getView(pick, null, grid), pick, pick);
        }
        gallery.findViewById(R.id.galleryDoneBtn).performClick();
        shadowOf(launcher).receiveResult(request, shadowOf(gallery).getResultCode(), null);
        // Null when the launcher starts nothing on that result.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void eachRouteReachesItsScreenWithThePick() throws Exception {
        // Done with no picks starts no editor.
        assertNull(go(R.id.effectsButton));

        Intent collage = go(R.id.collageButton, 0, 1);
        CollageEditActivity collageEditor = Robolectric.buildActivity(CollageEditActivity.class, collage).setup().get();
        CountDownLatch done = new CountDownLatch(1);
        // Queues an empty task behind the collage's loading tasks on the serial executor and waits
        // for it, then runs what they posted on the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((StickerView) collageEditor.findViewById(R.id.stickerView)).getStickerCount());

        Intent effects = go(R.id.effectsButton, 1);
        EffectActivity effectEditor = Robolectric.buildActivity(EffectActivity.class, effects).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) effectEditor.findViewById(R.id.main_image_view)).getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());
        // The effects screen shows the very bitmap held in AdManager.sourceBitmap.
        assertSame(AdManager.sourceBitmap, shown);

        int[] tools = {R.id.eraseButton, R.id.cutOutButton, R.id.mirrorButton, R.id.snapButton};
        // The columns are removeng_text, mirror and snap. The flags are not reset between routes,
        // yet snap expects mirror back at 0, so each route writes all three.
        int[][] flags = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {1, 0, 1}};
        for (int i = 0; i < tools.length; i++) {
            Intent crop = go(tools[i], 0);
            assertEquals(images[0].getPath(), crop.getStringExtra("image_Uri"));
            assertEquals(flags[i][0], AdManager.removeng_text);
            assertEquals(flags[i][1], AdManager.mirror);
            assertEquals(flags[i][2], AdManager.snap);
            CropImageView view = Robolectric.buildActivity(CropActivity.class, crop).setup().get().findViewById(R.id.CropImageView);
            // Waits on an empty task submitted to the crop view's executor, then runs the
            // main-thread work it posted, before the loaded bitmap is read.
            view.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(40, view.getImageBitmap().getWidth());
        }
    }
}
