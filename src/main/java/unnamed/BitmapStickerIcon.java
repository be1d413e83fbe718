package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon centred on one corner of a sticker (0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right); a touch within its drawable's half width runs {@link #action}.
 */
public class BitmapStickerIcon {
    public StickerIconAction action;
    private final Drawable drawable;
    private final int corner;

    public BitmapStickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }

    public void draw(Canvas canvas, Sticker sticker) {
        float[] corners = sticker.getCorners();
        int x = (int) corners[2 * corner];
        int y = (int) corners[2 * corner + 1];
        int radius = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds(x - radius, y - radius, x + radius, y + radius);
        drawable.draw(canvas);
    }

    public boolean contains(Sticker sticker, float x, float y) {
        float[] corners = sticker.getCorners();
        return Math.hypot(x - corners[2 * corner], y - corners[2 * corner + 1]) <= drawable.getIntrinsicWidth() / 2f;
    }
}
