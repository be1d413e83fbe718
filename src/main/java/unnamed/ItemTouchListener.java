/*
 * Feeds each touch the list intercepts to a gesture detector and reports a single tap over a child
 * as that child's adapter position, leaving the gesture with the list.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Turns a tap on a list item into onItemClick(its adapter position); scrolling is left to the list. */
public class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final ItemTouchCallback callback;
    private final GestureDetector gestureDetector;

    public interface ItemTouchCallback {
        void onItemClick(int position);
    }

    public ItemTouchListener(Context context, ItemTouchCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True here makes the detector report only a tap's up event, which triggers
                // onItemClick.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && gestureDetector.onTouchEvent(event)) {
            // For a child being removed or not yet laid out this can be RecyclerView.NO_POSITION,
            // passed on as is.
            callback.onItemClick(recyclerView.getChildAdapterPosition(child));
        }
        // Never intercepting keeps the gesture with the list, so onTouchEvent below gets no
        // events.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
