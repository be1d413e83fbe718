package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.CropImageView;

/** Loads an image into a crop view on the view's executor, then shows it on the main thread. */
public class LoadRequest {
    private final CropImageView cropImageView;
    private final Uri sourceUri;
    /** The frame to show, in image pixels; null for the crop mode's own. */
    public RectF initialFrameRect;

    public LoadRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    public void execute(ErrorCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        RectF frame = initialFrameRect;
        cropImageView.executor.submit(() -> {
            try {
                Bitmap bitmap = cropImageView.load(sourceUri);
                main.post(() -> cropImageView.setImage(bitmap, frame));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        });
    }
}
