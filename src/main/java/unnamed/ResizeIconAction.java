package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Scales and turns the sticker about its centre: a drag twice as far from the centre as the down
 * point doubles its size, and the angle swept around the centre turns it as much.
 */
public class ResizeIconAction implements StickerIconAction {
    private final Matrix start = new Matrix();
    private float centreX;
    private float centreY;
    private float downDistance;
    private float downAngle;

    @Override
    public void onDown(StickerView view, Sticker sticker, MotionEvent event) {
        start.set(sticker.matrix);
        float[] corners = sticker.getCorners();
        centreX = (corners[0] + corners[6]) / 2;
        centreY = (corners[1] + corners[7]) / 2;
        downDistance = distance(event);
        downAngle = angle(event);
    }

    @Override
    public void onMove(StickerView view, Sticker sticker, MotionEvent event) {
        float scale = distance(event) / downDistance;
        sticker.matrix.set(start);
        sticker.matrix.postScale(scale, scale, centreX, centreY);
        sticker.matrix.postRotate(angle(event) - downAngle, centreX, centreY);
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - centreX, event.getY() - centreY);
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - centreY, event.getX() - centreX));
    }
}
