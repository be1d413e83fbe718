package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** Removes the sticker; afterwards no sticker is current. */
public class DeleteIconAction implements StickerIconAction {
    @Override
    public void onDown(StickerView view, Sticker sticker, MotionEvent event) {
        view.stickers.remove(sticker);
        view.currentSticker = null;
    }
}
