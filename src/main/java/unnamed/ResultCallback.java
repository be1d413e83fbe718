package unnamed;

import android.graphics.Bitmap;

/** Receives a crop's bitmap, or what went wrong, on the main thread. */
public interface ResultCallback {
    void onSuccess(Bitmap bitmap);

    void onError(Throwable e);
}
