package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** What a touch on a sticker icon does to the sticker: from the down, then on each move. */
public interface StickerIconAction {
    void onDown(StickerView view, Sticker sticker, MotionEvent event);

    default void onMove(StickerView view, Sticker sticker, MotionEvent event) {
    }
}
