/*
 * Lays the given filter entries out as thumbnail rows; each bind shows the entry's bitmap and sets
 * a click listener that passes that entry's filter to the callback's applyFilter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;

import java.util.List;

/** Shows the filter thumbnails; a tap on one hands its filter to the callback. */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.Holder> {
    /**
     * Held by reference, so getItemCount reads the list's current size.
     */
    private final List<FilterItem> items;
    private final ActivityCallback callback;

    public FilterItemAdapter(List<FilterItem> items, ActivityCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FilterItem item = items.get(position);
        holder.thumbnail.setImageBitmap(item.bitmap);
        // The lambda captures the entry read at this bind; rebinding a recycled holder replaces
        // its listener, so a tap applies the row's last bound filter.
        holder.thumbnail.setOnClickListener(v -> callback.applyFilter(item.filter));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;

        Holder(View view) {
            super(view);
            // The row layout needs a filter_thumbnail view, or binding fails on a null thumbnail.
            thumbnail = view.findViewById(R.id.filter_thumbnail);
        }
    }
}
