// Stands in for SimpleCropView's crop job, which the app names by its compiled name CropImageView$2:
// it reads the source image through the ContentResolver, turns it as the view shows it, cuts out
// the view's frame (a circle frame leaves the corners transparent), applies the view's output size
// and limits, and hands the bitmap to the callback on the main thread.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import unnamed.ResultCallback;

public class CropImageView$2 implements Runnable {
    private final CropImageView view;
    private final Uri sourceUri;
    private final ResultCallback callback;
    private final RectF frame;
    private final int angle;
    private final boolean circle;

    public CropImageView$2(CropImageView view, Uri sourceUri, ResultCallback callback) {
        this.view = view;
        this.sourceUri = sourceUri;
        this.callback = callback;
        frame = new RectF(view.frame);
        angle = view.angle;
        circle = view.mode == CropImageView.CropMode.CIRCLE;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Bitmap image = CropImageView.turn(view.load(sourceUri), angle);
            Rect area = new Rect();
            frame.round(area);
            area.intersect(0, 0, image.getWidth(), image.getHeight());
            Bitmap out = Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height());
            if (circle) {
                Bitmap round = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(round);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawOval(new RectF(0, 0, out.getWidth(), out.getHeight()), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(out, 0, 0, paint);
                out = round;
            }
            float s = 1;
            if (view.outputWidth > 0) s = (float) view.outputWidth / out.getWidth();
            else if (view.outputHeight > 0) s = (float) view.outputHeight / out.getHeight();
            if (view.outputMaxWidth > 0) s = Math.min(s, (float) view.outputMaxWidth / out.getWidth());
            if (view.outputMaxHeight > 0) s = Math.min(s, (float) view.outputMaxHeight / out.getHeight());
            if (s != 1) {
                out = Bitmap.createScaledBitmap(out, Math.round(out.getWidth() * s),
                        Math.round(out.getHeight() * s), true);
            }
            Bitmap result = out;
            main.post(() -> callback.onSuccess(result));
        } catch (Exception e) {
            main.post(() -> callback.onError(e));
        }
    }
}
