// Small working replacement for the sticker library's StickerView: stickers over the picture,
// picked, dragged and edited through corner icons.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapStickerIcon;
import unnamed.MoveIconAction;
import unnamed.Sticker;
import unnamed.StickerIconAction;

public class StickerView extends FrameLayout {
    /** The stickers, drawn in order: the last is on top. */
    public List<Sticker> stickers = new ArrayList<>();
    /** The current sticker: the one added or touched last, or null. */
    public Sticker currentSticker;
    public OnStickerOperationListener operationListener;
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean locked;
    private final StickerIconAction dragAction = new MoveIconAction();
    private StickerIconAction activeAction;
    private final Paint borderPaint = new Paint();

    public interface OnStickerOperationListener {
        /** A sticker was added. */
        void onStickerAdded(Sticker sticker);

        /** A sticker was touched. */
        void onStickerTouched(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    /** true: no border or icons are drawn and touches pass through; false: editable again. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds the sticker centred at half the fitting size (as it is while the view has no size). */
    public void addSticker(Sticker sticker) {
        if (getWidth() > 0) {
            sticker.fitCentre(getWidth(), getHeight(), 0.5f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (operationListener != null) {
            operationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        currentSticker.drawBorder(canvas, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, currentSticker);
        }
    }

    /**
     * A down on an icon of the current sticker runs its action; else a down on a sticker, the
     * topmost first, makes it current and drags it. The moves that follow go to that action.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeAction = null;
            for (BitmapStickerIcon icon : icons) {
                if (currentSticker != null && icon.contains(currentSticker, event.getX(), event.getY())) {
                    activeAction = icon.action;
                    break;
                }
            }
            for (int i = stickers.size() - 1; activeAction == null && i >= 0; i--) {
                if (stickers.get(i).contains(event.getX(), event.getY())) {
                    currentSticker = stickers.get(i);
                    if (operationListener != null) {
                        operationListener.onStickerTouched(currentSticker);
                    }
                    activeAction = dragAction;
                }
            }
            if (activeAction == null) {
                return false;
            }
            activeAction.onDown(this, currentSticker, event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && currentSticker != null) {
            activeAction.onMove(this, currentSticker, event);
        }
        invalidate();
        return true;
    }
}
