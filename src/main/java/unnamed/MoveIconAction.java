/*
 * Saves the sticker's matrix and touch point on down; each move rebuilds the matrix from that copy
 * plus the total offset.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** Moves the sticker by the drag's distance from the down point. */
public class MoveIconAction implements StickerIconAction {
    private final Matrix start = new Matrix();
    private float downX;
    private float downY;

    @Override
    public void onDown(StickerView view, Sticker sticker, MotionEvent event) {
        start.set(sticker.matrix);
        downX = event.getX();
        downY = event.getY();
    }

    @Override
    public void onMove(StickerView view, Sticker sticker, MotionEvent event) {
        // Resetting first stops offsets piling up: down at (10,10), move to (15,12) shifts by
        // (5,2).
        sticker.matrix.set(start);
        sticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
    }
}
