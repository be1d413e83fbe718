package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity.Share_Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AdManager;

/** Touches, waits and looks that the screens' tests share. */
public final class ScreenDriver {
    /** libjpeg's first luminance step at the save dialogs' Low, medium and High: 70, 85, 100. */
    private static final int[] FIRST_QUANTIZER = {10, 5, 1};

    private ScreenDriver() {
    }

    /** A down at (x, y), a move to (toX, toY) and an up there: a tap when both points are one. */
    public static void drag(View view, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** A tap on the middle of a list's item, once the list is laid out. */
    public static void tapItem(RecyclerView list, int position) {
        idle();
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        drag(list, x, y, x, y);
        idle();
    }

    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Opens the screen of that class that an action started and gives back the image it shows. */
    public static Bitmap shownImage(Class<? extends Activity> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        View view = shown.findViewById(android.R.id.content);
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /** Taps Share on the share screen that a save opened; gives back the bytes its chooser sends. */
    public static byte[] sharedBytes(Intent next) throws Exception {
        // Each test has its own external storage folder, but FileProvider keeps the first roots
        // it resolved in a static cache that outlives the test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Activity share = Robolectric.buildActivity(Share_Activity.class, next).setup().get();
        share.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    /**
     * Picks item (0 Low, 1 medium, 2 High) in the dialog that the save button opens, checks that a
     * JPEG of that quality landed in the folder under external storage and gives back its image.
     */
    public static Bitmap saveAt(View saveButton, int item, String folder) throws IOException {
        saveButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
        File saved = new File(AdManager.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), folder), saved.getParentFile());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        assertEquals(FIRST_QUANTIZER[item], firstQuantizer(jpeg));
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** With a file standing where the save folder goes, a save says it failed and opens no screen. */
    public static void assertSaveFails(Activity screen, View saveButton, String folder) throws IOException {
        File blocked = new File(Environment.getExternalStorageDirectory(), folder);
        blocked.getParentFile().mkdirs();
        assertTrue(blocked.createNewFile());
        saveButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The first value of the first quantization table (DQT marker FF DB). */
    public static int firstQuantizer(byte[] jpeg) {
        int i = 0;
        while ((jpeg[i] & 0xFF) != 0xFF || (jpeg[i + 1] & 0xFF) != 0xDB) {
            i++;
        }
        return jpeg[i + 5] & 0xFF;
    }

    public static void assertColour(int expected, int actual, int tolerance) {
        for (int shift = 0; shift <= 16; shift += 8) {
            int difference = ((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF);
            assertTrue(Integer.toHexString(actual), Math.abs(difference) <= tolerance);
        }
    }

    /** Waits for the AsyncTasks queued so far, then runs what they posted. */
    public static void waitForTasks() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        try {
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
