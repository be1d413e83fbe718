package unnamed;

import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

/** A crop of the image at sourceUri through a crop view; sizes 0 leave the view's own. */
public class CropRequest {
    public CropImageView cropImageView;
    public Uri sourceUri;
    public int outputWidth;
    public int outputHeight;
    public int outputMaxWidth;
    public int outputMaxHeight;

    public CropRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }
}
