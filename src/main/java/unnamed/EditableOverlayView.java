package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;

/**
 * An overlay image laid over the whole of its container, centred at half the fitting size once the
 * view has its size. In edit it shows a frame, a delete handle at the top-left corner and a scale
 * handle at the bottom-right one. A touch that misses the image and handles is not consumed, so
 * the overlays below get it.
 */
public class EditableOverlayView extends View {
    private DrawableSticker image;
    private boolean inEdit;
    private OverlayListener listener;
    private final BitmapStickerIcon deleteHandle;
    private final BitmapStickerIcon scaleHandle;
    private final MoveIconAction moveAction = new MoveIconAction();
    private StickerIconAction dragAction;
    private final Paint framePaint = new Paint();

    public interface OverlayListener {
        void onRemove();

        void onSelect(EditableOverlayView view);

        void onBringToFront(EditableOverlayView view);
    }

    public EditableOverlayView(Context context) {
        super(context);
        deleteHandle = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_close_white_18dp), 0);
        scaleHandle = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleHandle.action = new ResizeIconAction();
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
    }

    public void setBitmap(Bitmap bitmap) {
        image = new DrawableSticker(new BitmapDrawable(getResources(), bitmap));
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0) {
            image.fitCentre(w, h, 0.5f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        image.draw(canvas);
        if (inEdit) {
            image.drawBorder(canvas, framePaint);
            deleteHandle.draw(canvas, image);
            scaleHandle.draw(canvas, image);
        }
    }

    /**
     * In edit, a down on the delete handle calls onRemove and one on the scale handle scales (and
     * turns) the image with the drag. A down on the image calls onBringToFront, and onSelect when
     * the overlay is not in edit; the drag then moves the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragAction = null;
            if (inEdit && deleteHandle.contains(image, x, y)) {
                listener.onRemove();
                return true;
            }
            if (inEdit && scaleHandle.contains(image, x, y)) {
                dragAction = scaleHandle.action;
            } else if (image.contains(x, y)) {
                listener.onBringToFront(this);
                if (!inEdit) {
                    listener.onSelect(this);
                }
                dragAction = moveAction;
            } else {
                return false;
            }
            dragAction.onDown(null, image, event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragAction != null) {
            dragAction.onMove(null, image, event);
            invalidate();
        }
        return true;
    }
}
