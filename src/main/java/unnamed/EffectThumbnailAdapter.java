/*
 * Binds each resource id of the array, by position, to one inflated thumbnail view, so the list
 * has exactly as many items as the array.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;

/** A list of drawables, each shown in its own item_effect_thumbnail; taps are left to the list's ItemTouchListener. */
public class EffectThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, so writes to this array show once the list rebinds.
     */
    private final int[] drawableIds;

    public EffectThumbnailAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; it keeps no view
        // fields.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect_thumbnail, parent, false)) {
        };
    }

    /**
     * The cast in the body assumes the inflated layout's root is an ImageView.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(drawableIds[position]);
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }
}
