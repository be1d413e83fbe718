/*
 * Drives EffectActivity under Robolectric on a 2×2 grey photo that is placed in AdManager before
 * launch. The tests check the filter thumbnails and the tab lists, then adding, selecting and
 * deleting overlays by touch, and the filter preview. They also cover the text sticker round trip
 * through AddTextActivity, saving at three qualities, and the back dialog. Screens share state
 * only through AdManager's static fields, so setUp clears it before each activity is built.
 * ScreenDriver supplies the idling, touch, draw and save helpers, and steps that hit the ad
 * throttle first advance the main looper by AdManager.adIntervalSeconds.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.assertColour;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.assertSaveFails;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.drag;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.draw;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.idle;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.saveAt;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.sharedBytes;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.shownImage;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.tapItem;
import static com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ScreenDriver.waitForTasks;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ktext.AddTextActivity;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {
    /**
     * Index i of the tab array in the tab test must match LISTS[i]. That test has five tabs, so
     * the fifth tab button maps to effect_list_fifth, and filter_list is reached only through the
     * filter button.
     */
    private static final int[] LISTS = {R.id.effect_list_first, R.id.effect_list_second,
            R.id.effect_list_third, R.id.effect_list_fourth, R.id.effect_list_fifth, R.id.filter_list};
    private ActivityController<EffectActivity> controller;
    private EffectActivity activity;

    @Before
    public void setUp() {
        // Static fields outlive each activity, so a pending sticker, overlay state or saved path
        // left by an earlier test is cleared before the next launch.
        AdManager.pendingStickerBitmap = null;
        AdManager.overlayState = 0;
        AdManager.savedImagePath = null;
        // a photo of grey level 100 on the left half, 150 on the right
        int[] levels = {100, 150, 100, 150};
        int[] pixels = new int[4];
        for (int i = 0; i < 4; i++) {
            pixels[i] = Color.rgb(levels[i], levels[i], levels[i]);
        }
        // At width 2 the array is read in rows, so entries 0 and 2 fill column 0 (100) and entries
        // 1 and 3 fill column 1 (150). The bitmap is set before the activity is built, and the
        // first test expects that very bitmap on screen.
        AdManager.sourceBitmap = Bitmap.createBitmap(pixels, 2, 2, Bitmap.Config.ARGB_8888);
        controller = Robolectric.buildActivity(EffectActivity.class).setup();
        activity = controller.get();
        // Runs the work posted during setup so that views are bound before any test inspects them.
        idle();
    }

    @Test
    public void opensWithPhotoBannerAndSixDifferentFilterThumbnails() {
        ImageView photo = activity.findViewById(R.id.main_image_view);
        // assertSame requires the main image view to hold the source bitmap object itself.
        assertSame(AdManager.sourceBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView_container)).getChildAt(0) instanceof AdView);
        RecyclerView.Adapter adapter = activity.filterList.getAdapter();
        assertEquals(6, adapter.getItemCount());
        Bitmap[] thumbnails = new Bitmap[6];
        // Each position is bound into a fresh holder, and every new thumbnail is compared with all
        // earlier ones. No two of the six filters may render the 2×2 photo the same way.
        for (int i = 0; i < 6; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.filterList, 0);
            adapter.bindViewHolder(holder, i);
            thumbnails[i] = ((BitmapDrawable) ((ImageView) holder.itemView).getDrawable()).getBitmap();
            for (int j = 0; j < i; j++) {
                assertFalse(i + " ~ " + j, thumbnails[i].sameAs(thumbnails[j]));
            }
        }
    }

    @Test
    public void tabsShowTheirListsAndOverlaysAreAddedSelectedMovedAndRemoved() {
        int[] tabs = {R.id.first_tab_button, R.id.second_tab_button, R.id.third_tab_button,
                R.id.fifth_tab_button, R.id.fifth_tabs_button};
        // Each tab click must leave exactly one list visible, the one at the same index in LISTS.
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertOnlyListShown(LISTS[i]);
        }
        View canvas = activity.canvasLayout;
        ViewGroup container = activity.overlayContainer;
        // Gestures are given in canvas pixels around the centre, which is where a new overlay
        // appears.
        float x = canvas.getWidth() / 2f;
        float y = canvas.getHeight() / 2f;
        float side = Math.min(x, y);  // an overlay sits centred at half the fitting size

        activity.findViewById(R.id.second_tab_button).performClick();
        tapItem(activity.findViewById(R.id.effect_list_second), 1);
        View first = container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        // The tolerance is 0, so the centre pixel of the drawn canvas must be exactly this colour
        // after item 1 of the second list is added.
        assertColour(Color.rgb(40, 170, 60), draw(canvas).getPixel((int) x, (int) y), 0);
        activity.findViewById(R.id.first_tab_button).performClick();
        tapItem(activity.findViewById(R.id.effect_list_first), 0);
        View second = container.getChildAt(1);
        // The newest overlay becomes the current one and goes last in overlayViews, matching its
        // child index 1.
        assertSame(second, activity.currentOverlay);
        assertEquals(Arrays.asList(first, second), activity.overlayViews);

        // drag the edited one off the first, then touch the first: it is selected and brought forward
        drag(canvas, x, y, x + side, y);
        // The second overlay is now centred at x + side while its half-width is side / 2, so a
        // zero-length drag at x hits only the first overlay.
        drag(canvas, x, y, x, y);
        assertSame(first, activity.currentOverlay);
        // Selecting moves the touched overlay to the end of overlayViews, so the order turns from
        // [first, second] to [second, first].
        assertEquals(Arrays.asList(second, first), activity.overlayViews);
        // its delete handle at its top-left corner
        drag(canvas, x - side / 2, y - side / 2, x - side / 2, y - side / 2);
        // The tap on the corner handle must remove the first overlay from both the container and
        // overlayViews, leaving the second overlay at child 0.
        assertEquals(1, container.getChildCount());
        assertSame(second, container.getChildAt(0));
        assertEquals(Arrays.asList(second), activity.overlayViews);
    }

    @Test
    public void pickedFilterShowsOnThePhotoAndTheFirstGivesItBack() {
        activity.findViewById(R.id.filter_list_button).performClick();
        assertOnlyListShown(R.id.filter_list);
        pickFilter(1);  // knots 100 -> 58 and 150 -> 154 on all channels
        Bitmap shown = shownPhoto();
        // The preview is 640×640 whatever the source size, so pixel (0,0) comes from the 100
        // column and pixel (639,639) from the 150 column.
        assertEquals(640, shown.getWidth());
        assertEquals(640, shown.getHeight());
        assertEquals(Color.rgb(58, 58, 58), shown.getPixel(0, 0));
        assertEquals(Color.rgb(154, 154, 154), shown.getPixel(639, 639));
        // Filter 0 gives back the unfiltered levels 100 and 150 at the same two corners.
        pickFilter(0);
        assertEquals(Color.rgb(100, 100, 100), shownPhoto().getPixel(0, 0));
        assertEquals(Color.rgb(150, 150, 150), shownPhoto().getPixel(639, 639));
    }

    @Test
    public void typedTextComesBackAsStickerAndEmptyTextIsRefused() {
        // Robolectric records started activities without launching them, so the test builds
        // AddTextActivity from the captured intent itself.
        activity.findViewById(R.id.add_text_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTextActivity.class.getName(), next.getComponent().getClassName());
        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, next).setup().get();
        // Done with an empty input must show the toast and keep the screen open.
        addText.findViewById(R.id.add_text_done).performClick();
        assertEquals("Type a text first", ShadowToast.getTextOfLatestToast());
        assertFalse(addText.isFinishing());
        ((EditText) addText.findViewById(R.id.add_text_input)).setText("Hello");
        addText.findViewById(R.id.add_text_done).performClick();
        assertTrue(addText.isFinishing());
        Bitmap text = AdManager.pendingStickerBitmap;
        // Comparing with a blank bitmap of the same size and config proves some text was drawn.
        // The overlayState of 111 is what the finished text screen leaves behind.
        assertFalse(text.sameAs(Bitmap.createBitmap(text.getWidth(), text.getHeight(), text.getConfig())));
        assertEquals(111, AdManager.overlayState);

        // A pause and resume makes the effect screen pick up the pending bitmap, giving one
        // sticker that holds that exact bitmap.
        controller.pause().resume();
        StickerView stickers = activity.findViewById(R.id.sticker_container);
        assertEquals(1, stickers.getStickerCount());
        assertSame(text, ((BitmapDrawable) stickers.getCurrentSticker().getDrawable()).getBitmap());
        controller.pause().resume();  // a later return, here or in the collage editor, adds it no more
        assertEquals(1, stickers.getStickerCount());
        // After the pickup overlayState is 999, and the second resume does not add another
        // sticker.
        assertEquals(999, AdManager.overlayState);
    }

    @Test
    public void saveAtEachQualityWritesTheCanvasAndOpensShare() throws Exception {
        tapItem(activity.findViewById(R.id.effect_list_first), 0);  // a red disc over the middle
        AdManager.pendingStickerBitmap = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        AdManager.pendingStickerBitmap.eraseColor(Color.BLUE);  // a blue band across the middle
        // With state 111, the resume below adds the 40×10 blue bitmap as a sticker on top of the
        // red disc.
        AdManager.overlayState = 111;
        controller.pause().resume();
        idle();
        // past the ad interval, so the first save runs the throttle's "ad due" branch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdManager.adIntervalSeconds));
        // Saves at qualities 0, 1 and 2 in turn; each saved image must be the whole canvas at its
        // full size.
        for (int quality = 0; quality < 3; quality++) {
            Bitmap image = saveAt(activity.saveButton, quality, AdManager.effectsFolder);
            int x = activity.canvasLayout.getWidth() / 2;
            int y = activity.canvasLayout.getHeight() / 2;
            assertEquals(activity.canvasLayout.getWidth(), image.getWidth());
            assertEquals(activity.canvasLayout.getHeight(), image.getHeight());
            // Colours are checked with a tolerance of 16. The centre is the blue band on top. y +
            // y/4 lies an eighth of the height below the centre, on the red disc but off the
            // 10-pixel band. x/4 is an eighth of the width from the left edge, on the grey photo.
            assertColour(Color.BLUE, image.getPixel(x, y), 16);
            assertColour(Color.rgb(220, 40, 40), image.getPixel(x, y + y / 4), 16);
            assertColour(Color.rgb(100, 100, 100), image.getPixel(x / 4, y), 16);

            Intent next = shadowOf(activity).getNextStartedActivity();
            // The share screen must show the saved image, and the bytes carried by the intent must
            // equal the file at AdManager.savedImagePath.
            assertTrue(shownImage(Share_Activity.class, next).sameAs(image));
            assertArrayEquals(Files.readAllBytes(Paths.get(AdManager.savedImagePath)), sharedBytes(next));
        }
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoShare() throws Exception {
        // Runs ScreenDriver's failing-save check with this screen's save button and folder.
        assertSaveFails(activity, activity.saveButton, AdManager.effectsFolder);
    }

    @Test
    public void backAsksFirstYesClearsThePreviewAndFinishes() {
        // A pending bitmap is set so that the test can see whether each dialog answer clears it.
        AdManager.pendingStickerBitmap = AdManager.sourceBitmap;
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative answer must keep the screen open and leave the pending bitmap in place.
        idle();
        assertFalse(activity.isFinishing());
        assertNotNull(AdManager.pendingStickerBitmap);

        // Advances the main looper by the ad interval before the second back press, so the
        // positive answer runs with an ad due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdManager.adIntervalSeconds));
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive answer finishes the screen, clears pendingStickerBitmap and sets
        // overlayState to 999.
        assertTrue(activity.isFinishing());
        assertNull(AdManager.pendingStickerBitmap);
        assertEquals(999, AdManager.overlayState);
    }

    /**
     * The given id must be VISIBLE and every other list in LISTS must be GONE, not INVISIBLE.
     */
    private void assertOnlyListShown(int shown) {
        for (int list : LISTS) {
            assertEquals(list == shown ? View.VISIBLE : View.GONE, activity.findViewById(list).getVisibility());
        }
    }

    /**
     * Idles first so that the holder exists; findViewHolderForAdapterPosition returns null for a
     * position that is not laid out. After the click it advances the main looper by 800 ms for
     * delayed work, then waits for background tasks so the preview is set before the method
     * returns.
     */
    private void pickFilter(int position) {
        idle();
        activity.filterList.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitForTasks();
    }

    /**
     * Reads the drawable on every call, so it sees the result of each later filter pick.
     */
    private Bitmap shownPhoto() {
        return ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
    }
}
