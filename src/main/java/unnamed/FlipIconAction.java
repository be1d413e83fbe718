package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** Mirrors the sticker left to right; a second touch turns it back. */
public class FlipIconAction implements StickerIconAction {
    @Override
    public void onDown(StickerView view, Sticker sticker, MotionEvent event) {
        sticker.flipHorizontal = !sticker.flipHorizontal;
    }
}
