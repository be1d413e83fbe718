package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * A picture laid over the photo: its drawable at its intrinsic size, placed by {@link #matrix}
 * and mirrored about its own centre by the flips.
 */
public abstract class Sticker {
    public Matrix matrix = new Matrix();
    public boolean flipHorizontal;
    public boolean flipVertical;

    public abstract Drawable getDrawable();

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public int getWidth() {
        return getDrawable().getIntrinsicWidth();
    }

    public int getHeight() {
        return getDrawable().getIntrinsicHeight();
    }

    /** Scales it to the given share of the fitting size and centres it in a width × height area. */
    public void fitCentre(int width, int height, float share) {
        float scale = Math.min((float) width / getWidth(), (float) height / getHeight()) * share;
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - getWidth() * scale) / 2, (height - getHeight() * scale) / 2);
    }

    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The four lines joining its corners. */
    public void drawBorder(Canvas canvas, Paint paint) {
        float[] c = getCorners();
        canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, paint);
    }

    /** Whether the point (in the view's coordinates) falls on it. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    /** x, y of the corners in the view: top-left, top-right, bottom-left, bottom-right. */
    public float[] getCorners() {
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }
}
