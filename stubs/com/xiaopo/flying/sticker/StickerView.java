// Small working replacement for the sticker library's StickerView (its members the screens call
// carry short names no served package has): stickers over the picture, picked, dragged and edited
// through corner icons.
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
    public List<Sticker> a_4 = new ArrayList<>();
    /** The current sticker: the one added or touched last, or null. */
    public Sticker g;
    public a h;
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean locked;
    private final StickerIconAction dragAction = new MoveIconAction();
    private StickerIconAction activeAction;
    private final Paint borderPaint = new Paint();

    public interface a {
        /** A sticker was added. */
        void a(Sticker sticker);

        /** A sticker was touched. */
        void b(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    /** true: no border or icons are drawn and touches pass through; false: editable again. */
    public void a(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds the sticker centred at half the fitting size (as it is while the view has no size). */
    public void a(Sticker sticker) {
        if (getWidth() > 0) {
            sticker.fitCentre(getWidth(), getHeight(), 0.5f);
        }
        a_4.add(sticker);
        g = sticker;
        if (h != null) {
            h.a(sticker);
        }
        invalidate();
    }

    public int getStickerCount() {
        return a_4.size();
    }

    public Sticker getCurrentSticker() {
        return g;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : a_4) {
            sticker.draw(canvas);
        }
        if (locked || g == null) {
            return;
        }
        g.drawBorder(canvas, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, g);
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
                if (g != null && icon.contains(g, event.getX(), event.getY())) {
                    activeAction = icon.action;
                    break;
                }
            }
            for (int i = a_4.size() - 1; activeAction == null && i >= 0; i--) {
                if (a_4.get(i).contains(event.getX(), event.getY())) {
                    g = a_4.get(i);
                    if (h != null) {
                        h.b(g);
                    }
                    activeAction = dragAction;
                }
            }
            if (activeAction == null) {
                return false;
            }
            activeAction.onDown(this, g, event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && g != null) {
            activeAction.onMove(this, g, event);
        }
        invalidate();
        return true;
    }
}
