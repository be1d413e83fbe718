/*
 * A sticker that shows one fixed drawable, set at construction and returned by getDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
