// Stands in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview), with the members the
// app calls: the image fitted in the view, with a crop frame of the current CropMode that drags
// move and resize from its corners. The frame is kept in the (turned) image's pixels.
// No anonymous classes here: CropImageView$2 is a class of its own.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9),
        FREE(0, 0), CIRCLE(1, 1), CUSTOM(0, 0);

        final int w;
        final int h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    /** Largest output width and height of a crop; 0: no limit. */
    public int outputMaxWidth;
    public int outputMaxHeight;
    /** Runs the load and crop jobs. */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    int outputWidth;
    int outputHeight;
    CropMode mode = CropMode.SQUARE;
    int angle;
    final RectF frame = new RectF();
    private int customW = 1;
    private int customH = 1;
    private Bitmap image;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scale;
    private float left;
    private float top;
    private int drag; // 0 none, 1 move, 2 resize
    private boolean dragLeft;
    private boolean dragTop;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public unnamed.LoadRequest loadRequest(Uri uri) {
        return new unnamed.LoadRequest(this, uri);
    }

    /** Reads the image at the URI through the ContentResolver. */
    public Bitmap load(Uri uri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + uri);
            return bitmap;
        }
    }

    /** Shows the loaded image, turned as the view is turned, with the frame (image pixels) or the mode's. */
    public void setImage(Bitmap bitmap, RectF initialFrame) {
        image = turn(bitmap, angle);
        if (initialFrame != null) frame.set(initialFrame); else resetFrame();
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    /** The frame in the shown image's pixels. */
    public RectF getActualCropRect() {
        return new RectF(frame);
    }

    public CropMode getCropMode() {
        return mode;
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        resetFrame();
    }

    /** A custom frame ratio, width to height. */
    public void setCustomRatio(int w, int h) {
        customW = w;
        customH = h;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        angle = (angle + degrees.degrees + 360) % 360;
        if (image != null) image = turn(image, degrees.degrees);
        resetFrame();
    }

    public void setOutputWidth(int width) {
        outputWidth = width;
        outputHeight = 0;
    }

    public void setOutputHeight(int height) {
        outputHeight = height;
        outputWidth = 0;
    }

    static Bitmap turn(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Width to height of the frame, 0 for a free one. */
    private float ratio() {
        if (mode == CropMode.FIT_IMAGE) return (float) image.getWidth() / image.getHeight();
        if (mode == CropMode.CUSTOM) return (float) customW / customH;
        return mode.h == 0 ? 0 : (float) mode.w / mode.h;
    }

    /** The largest frame of the mode's ratio, centred; the whole image when free. */
    private void resetFrame() {
        invalidate();
        if (image == null) return;
        float w = image.getWidth();
        float h = image.getHeight();
        float r = ratio() == 0 ? w / h : ratio();
        float fw = Math.min(w, h * r);
        float fh = fw / r;
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    private void fit() {
        scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        left = (getWidth() - image.getWidth() * scale) / 2;
        top = (getHeight() - image.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) return;
        fit();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(image, 0, 0, null);
        paint.setStrokeWidth(2 / scale);
        if (mode == CropMode.CIRCLE) canvas.drawOval(frame, paint); else canvas.drawRect(frame, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) return false;
        fit();
        float x = (event.getX() - left) / scale;
        float y = (event.getY() - top) / scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float reach = 24 * getResources().getDisplayMetrics().density / scale;
            dragLeft = Math.abs(x - frame.left) < Math.abs(x - frame.right);
            dragTop = Math.abs(y - frame.top) < Math.abs(y - frame.bottom);
            boolean corner = Math.abs(x - (dragLeft ? frame.left : frame.right)) < reach
                    && Math.abs(y - (dragTop ? frame.top : frame.bottom)) < reach;
            drag = corner ? 2 : frame.contains(x, y) ? 1 : 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 1) {
            float dx = Math.max(-frame.left, Math.min(x - lastX, image.getWidth() - frame.right));
            float dy = Math.max(-frame.top, Math.min(y - lastY, image.getHeight() - frame.bottom));
            frame.offset(dx, dy);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 2) {
            resize(x, y);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Moves the dragged corner to (x, y) in image pixels, the opposite one staying put. */
    private void resize(float x, float y) {
        float fx = dragLeft ? frame.right : frame.left;
        float fy = dragTop ? frame.bottom : frame.top;
        float maxW = dragLeft ? fx : image.getWidth() - fx;
        float maxH = dragTop ? fy : image.getHeight() - fy;
        float w = Math.min(Math.max(dragLeft ? fx - x : x - fx, 16), maxW);
        float h = Math.min(Math.max(dragTop ? fy - y : y - fy, 16), maxH);
        float r = ratio();
        if (r > 0) {
            w = Math.min(Math.max(w, h * r), Math.min(maxW, maxH * r));
            h = w / r;
        }
        frame.set(dragLeft ? fx - w : fx, dragTop ? fy - h : fy, dragLeft ? fx : fx + w, dragTop ? fy : fy + h);
    }
}
