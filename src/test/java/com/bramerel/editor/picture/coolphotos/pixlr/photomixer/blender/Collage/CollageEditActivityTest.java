/*
 * Drives CollageEditActivity under Robolectric. Each test resets the static state that the screen
 * shares with CustomGalleryActivity and AdManager, opens the screen, and acts on it with
 * ScreenDriver's touches and waits. It then checks stickers, panels, backgrounds, saved files and
 * the activities that were started. Every picture is a solid-colour bitmap, either written to a
 * file or wrapped in a DrawableSticker, so one pixel read back tells which picture ended up where.
 * Tests whose picks load in the background must call waitForTasks before counting stickers,
 * because the loading goes through AsyncTask.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Collage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.assertColour;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.assertSaveFails;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.drag;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.draw;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.saveAt;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.sharedBytes;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.idle;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.shownImage;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.tapItem;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.waitForTasks;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity.Share_Activity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ktext.AddTextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import mediastore.MediaStoreStandIn;
import unnamed.AdManager;
import unnamed.DrawableSticker;
import unnamed.Sticker;

@RunWith(RobolectricTestRunner.class)
public class CollageEditActivityTest {
    /**
     * The grey expected at pixel (2, 2) of the captured collage, both in the border dialog's
     * preview and in each saved JPEG.
     */
    private static final int BORDER = Color.rgb(0xdd, 0xdd, 0xdd);
    /**
     * Set by open(); kept so that a test can pause and resume the screen to run its return path.
     */
    private ActivityController<CollageEditActivity> controller;
    private CollageEditActivity activity;

    @Before
    public void setUp() {
        // These static fields outlive a test, so they are reset before any screen opens. Otherwise
        // picks or a pending text bitmap left by an earlier test would turn into stickers here.
        CustomGalleryActivity.selectedImages = new ArrayList<>();
        AdManager.pendingStickerBitmap = null;
        AdManager.overlayState = 0;
        AdManager.savedImagePath = null;
    }

    private void open() {
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // work it posted, so views have sizes before any touch.
        controller = Robolectric.buildActivity(CollageEditActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @Test
    public void picksBecomeStickersAndTheirFilesStayAsTheyWere() throws Exception {
        File red = writeImage(new File(Environment.getExternalStorageDirectory(), "red.png"), Color.RED);
        File green = writeImage(new File(Environment.getExternalStorageDirectory(), "green.png"), Color.GREEN);
        byte[] redBytes = Files.readAllBytes(red.toPath());
        CustomGalleryActivity.selectedImages.addAll(Arrays.asList(red.getPath(), green.getPath()));
        open();
        waitForTasks();
        // One sticker per pick, in pick order: index 0 is red and index 1 is green.
        assertEquals(2, activity.stickerView.getStickerCount());
        assertEquals(Color.RED, stickerPixel(activity.stickerView.stickers.get(0)));
        assertEquals(Color.GREEN, stickerPixel(activity.stickerView.stickers.get(1)));
        assertArrayEquals(redBytes, Files.readAllBytes(red.toPath()));
        // The screen empties the shared pick list once it has used it, so a later visit does not
        // add the same picks again.
        assertTrue(CustomGalleryActivity.selectedImages.isEmpty());
    }

    @Test
    public void galleryOpensForItsRequestAndItsPicksComeBackAsStickers() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        MediaStoreStandIn.folder().mkdirs();
        File red = writeImage(new File(MediaStoreStandIn.folder(), "a.png"), Color.RED);
        writeImage(new File(MediaStoreStandIn.folder(), "b.png"), Color.GREEN);
        open();
        activity.galleryButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The editor must start the gallery with this request code; the result is handed back
        // against the same intent below.
        assertEquals(7899, started.requestCode);
        assertEquals(CustomGalleryActivity.class.getName(), started.intent.getComponent().getClassName());

        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, started.intent).setup().get();
        idle();
        GridView grid = gallery.findViewById(R.id.galleryGrid);
        assertEquals(2, grid.getCount());
        // Picks index 1, then index 0, then index 1 again, which leaves only index 0 picked. A
        // picked cell is drawn at alpha 0.6 and an unpicked one at 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);  // unpicked again
        assertEquals(0.6f, grid.getChildAt(0).getAlpha(), 0);
        assertEquals(1f, grid.getChildAt(1).getAlpha(), 0);
        gallery.findViewById(R.id.galleryDoneBtn).performClick();
        assertTrue(gallery.isFinishing());
        // Done leaves the picks in the static list rather than in the result intent, which is why
        // receiveResult below passes null data.
        assertEquals(Arrays.asList(red.getAbsolutePath()), CustomGalleryActivity.selectedImages);

        shadowOf(activity).receiveResult(started.intent, shadowOf(gallery).getResultCode(), null);
        waitForTasks();
        assertEquals(1, activity.stickerView.getStickerCount());
        // The sticker added last is the current one, and its pixel shows it came from the red
        // file.
        assertEquals(Color.RED, stickerPixel(activity.stickerView.currentSticker));
    }

    @Test
    public void stickerOptionAddsOverlaysThatAreSelectedMovedAndRemoved() {
        open();
        activity.findViewById(R.id.stickerOption).performClick();
        assertShown(R.id.gridRecycler);
        tapItem(activity.findViewById(R.id.gridRecycler), 0);
        View frame = activity.frameLayout;
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() / 2f;
        // The drags below move by side or by side / 2 from the centre (x, y), so they work
        // whatever size the frame was laid out at.
        float side = Math.min(x, y);  // an overlay sits centred at half the fitting size
        assertEquals(Color.rgb(220, 40, 40), draw(frame).getPixel((int) x, (int) y));
        tapItem(activity.findViewById(R.id.gridRecycler), 1);
        View first = activity.canvasLayout.getChildAt(0);
        View second = activity.canvasLayout.getChildAt(1);
        // Adding a second overlay makes it the edited one.
        assertSame(second, activity.currentItemView);

        // drag the edited one off the first, then touch the first: selected and brought forward
        drag(frame, x, y, x + side, y);
        drag(frame, x, y, x, y);
        assertSame(first, activity.currentItemView);
        // Touching an overlay moves it to the end of itemViews, which puts the first overlay after
        // the second.
        assertEquals(Arrays.asList(second, first), activity.itemViews);
        // (x - side / 2, y - side / 2) is the top-left corner of a box side wide that is centred
        // on (x, y); a tap there removes the current overlay.
        drag(frame, x - side / 2, y - side / 2, x - side / 2, y - side / 2);  // its delete handle
        assertEquals(1, activity.canvasLayout.getChildCount());
        assertEquals(Arrays.asList(second), activity.itemViews);
    }

    @Test
    public void squareOptionSetsTheTappedBackgroundOnFrame() {
        open();
        activity.findViewById(R.id.squareOption).performClick();
        assertShown(R.id.backgroundRecycler);
        tapItem(activity.findViewById(R.id.backgroundRecycler), 2);
        assertEquals(Color.rgb(230, 160, 210), colourOf(activity.frameLayout.getBackground()));
    }

    @Test
    public void brightnessNeedsAStickerAndReplacesItInPlace() {
        open();
        activity.findViewById(R.id.frameOption).performClick();
        // With no sticker the option only toasts, and the sticker options stay hidden.
        assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.stickerOptionsLayout.getVisibility());

        Sticker grey = addSticker(Color.rgb(100, 100, 100));
        Sticker top = addSticker(Color.BLUE);
        View frame = activity.frameLayout;
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() / 2f;
        // The top sticker is dragged aside so that the centre tap then selects the grey one.
        drag(frame, x, y, x + Math.min(x, y), y);  // the top one off the grey one
        drag(frame, x, y, x, y);  // the grey one is current
        activity.findViewById(R.id.frameOption).performClick();
        assertShown(R.id.stickerPanel);

        activity.brightnessSeekBar.setProgress(40);
        // The grey starts at 100 per channel and the expected result is 120, i.e. 100 raised by
        // the last progress of 20, with nothing carried over from the earlier step at 40.
        activity.brightnessSeekBar.setProgress(20);  // from the held bitmap, not the last result
        Sticker brighter = activity.stickerView.stickers.get(0);
        // The brighter copy takes the grey's index 0, stays current and keeps the grey's matrix,
        // so its place in the stack and on screen are both kept.
        assertEquals(Arrays.asList(brighter, top), activity.stickerView.stickers);
        assertSame(brighter, activity.stickerView.currentSticker);
        assertEquals(grey.matrix, brighter.matrix);
        assertEquals(Color.rgb(120, 120, 120), stickerPixel(brighter));
    }

    @Test
    public void cornerIconsFlipResizeAndDeleteTheCurrentSticker() {
        open();
        Sticker sticker = addSticker(Color.RED);
        View frame = activity.frameLayout;
        float[] c = sticker.getCorners();  // top-left, top-right, bottom-left, bottom-right
        // The top-right corner (c[2], c[3]) is the flip icon, and a tap on it sets flipHorizontal.
        drag(frame, c[2], c[3], c[2], c[3]);  // the flip icon
        assertTrue(sticker.flipHorizontal);
        float centreX = (c[0] + c[6]) / 2;
        float centreY = (c[1] + c[7]) / 2;
        // The target lies on the line from the centre through the bottom-right corner, twice as
        // far out. For example, a corner at 100 with a centre at 60 gives 140, so the distance
        // goes from 40 to 80. ResizeIconAction therefore scales by 2, and the angle is unchanged,
        // so there is no rotation.
        drag(frame, c[6], c[7], 2 * c[6] - centreX, 2 * c[7] - centreY);  // the resize icon, twice as far out
        float[] resized = sticker.getCorners();
        // The x span from top-left to bottom-right doubles, within half a pixel to allow for float
        // rounding.
        assertEquals(2 * (c[6] - c[0]), resized[6] - resized[0], 0.5);
        // The top-left corner of the resized sticker is the delete icon.
        drag(frame, resized[0], resized[1], resized[0], resized[1]);  // the delete icon
        assertEquals(0, activity.stickerView.getStickerCount());
        assertNull(activity.stickerView.getCurrentSticker());
    }

    @Test
    public void typedTextComesBackInTheTextLayer() {
        open();
        activity.findViewById(R.id.textOption).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTextActivity.class.getName(), next.getComponent().getClassName());
        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, next).setup().get();
        ((EditText) addText.findViewById(R.id.add_text_input)).setText("Hello");
        addText.findViewById(R.id.add_text_done).performClick();
        // Pausing and resuming runs the screen's return path, which takes
        // AdManager.pendingStickerBitmap and adds it to overlayStickerView, not to stickerView.
        controller.pause().resume();
        assertEquals(0, activity.stickerView.getStickerCount());
        assertEquals(1, activity.overlayStickerView.getStickerCount());
        // The overlay sticker wraps that exact bitmap object, not a copy.
        assertSame(AdManager.pendingStickerBitmap,
                ((BitmapDrawable) activity.overlayStickerView.currentSticker.getDrawable()).getBitmap());
        controller.pause().resume();  // a later return adds it no more
        assertEquals(1, activity.overlayStickerView.getStickerCount());
    }

    @Test
    public void borderDialogPreviewsTheCaptureDoneSetsTheBorderCancelKeepsIt() {
        open();
        activity.borderButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap preview = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.previewImage)).getDrawable()).getBitmap();
        // The preview is a capture of collageContainer at its own width: border grey at the corner
        // and white in the middle of the empty collage.
        assertEquals(activity.collageContainer.getWidth(), preview.getWidth());
        assertEquals(BORDER, preview.getPixel(2, 2));
        assertEquals(Color.WHITE, preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));
        View chooser = dialog.findViewById(R.id.backgroundLayout);
        dialog.findViewById(R.id.nextBackgroundBtn).performClick();
        assertEquals(Color.rgb(70, 40, 120), colourOf(chooser.getBackground()));
        dialog.findViewById(R.id.prevBackgroundBtn).performClick();
        // Prev goes back to the border shown before Next was pressed.
        assertEquals(Color.rgb(20, 90, 60), colourOf(chooser.getBackground()));
        // Next goes round the whole list, from the second border to the third, the first and back
        int[] round = {Color.rgb(70, 40, 120), Color.rgb(90, 50, 20), Color.rgb(20, 90, 60)};
        for (int shown : round) {
            dialog.findViewById(R.id.nextBackgroundBtn).performClick();
            assertEquals(shown, colourOf(chooser.getBackground()));
        }
        dialog.findViewById(R.id.doneBtn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Done closes the dialog and applies the border last shown.
        assertEquals(Color.rgb(20, 90, 60), colourOf(activity.borderLayout.getBackground()));

        activity.borderButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.nextBackgroundBtn).performClick();
        // A change followed by Cancel closes the dialog and leaves the border as Done set it.
        dialog.findViewById(R.id.cancelBtn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Color.rgb(20, 90, 60), colourOf(activity.borderLayout.getBackground()));
    }

    @Test
    public void saveNeedsAStickerThenWritesTheCollageAtEachQualityAndShares() throws Exception {
        open();
        // With no sticker, save only toasts and opens no dialog.
        activity.saveQualityButton.performClick();
        assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
        addSticker(Color.BLUE);
        // Items 0, 1 and 2 are the save dialog's Low, medium and High. saveAt checks each JPEG's
        // quality through its first quantizer.
        for (int quality = 0; quality < 3; quality++) {
            Bitmap image = saveAt(activity.saveQualityButton, quality, AdManager.collageFolder);
            assertEquals(activity.collageContainer.getHeight(), image.getHeight());
            // A tolerance of 16 per channel allows for JPEG's lossy colours.
            assertColour(BORDER, image.getPixel(2, 2), 16);
            assertColour(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 2), 16);

            Intent next = shadowOf(activity).getNextStartedActivity();
            // The share screen shows the saved image, and sharing sends the bytes of the file at
            // AdManager.savedImagePath.
            assertTrue(shownImage(Share_Activity.class, next).sameAs(image));
            assertArrayEquals(Files.readAllBytes(Paths.get(AdManager.savedImagePath)), sharedBytes(next));
        }
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoShare() throws Exception {
        open();
        addSticker(Color.BLUE);
        // ScreenDriver puts a plain file where the save folder goes, so the save fails with a
        // toast and starts no activity.
        assertSaveFails(activity, activity.saveQualityButton, AdManager.collageFolder);
    }

    @Test
    public void backAsksFirstYesClearsThePicksAndTheTextAndFinishes() {
        open();
        CustomGalleryActivity.selectedImages.add("picked.png");
        AdManager.pendingStickerBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        activity.backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, CustomGalleryActivity.selectedImages.size());

        activity.backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertTrue(CustomGalleryActivity.selectedImages.isEmpty());
        assertNull(AdManager.pendingStickerBitmap);
    }

    private void assertShown(int shown) {
        // Exactly the named panel is visible; the other two of these three are GONE.
        for (int panel : new int[]{R.id.gridRecycler, R.id.backgroundRecycler, R.id.stickerPanel}) {
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, activity.findViewById(panel).getVisibility());
        }
    }

    private Sticker addSticker(int colour) {
        // Adds a 40 × 40 solid sticker straight to stickerView, without going through the gallery
        // or background loading.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        Sticker sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
        activity.stickerView.addSticker(sticker);
        return sticker;
    }

    private static File writeImage(File file, int colour) throws Exception {
        // A 40 × 30 PNG; PNG is lossless, so each pixel reads back as the given colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int stickerPixel(Sticker sticker) {
        // Reads the sticker's bitmap rather than the screen, so flips and placement don't change
        // the result.
        return ((BitmapDrawable) sticker.getDrawable()).getBitmap().getPixel(5, 5);
    }

    private static int colourOf(Drawable drawable) {
        // Draws any drawable, such as a colour or a bitmap, into a 4 × 4 bitmap so that
        // backgrounds can be compared as single colours.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }
}
