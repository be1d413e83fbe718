package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The entries of the filter list, kept between clear() and getAll(). */
public class FilterRepository {
    private static final List<FilterItem> items = new ArrayList<>();

    public static void clear() {
        items.clear();
    }

    public static void add(FilterItem item) {
        items.add(item);
    }

    /**
     * The entries, each thumbnail replaced by a filtered copy of it. processFilter leaves its
     * input as it is, so entries sharing one plain bitmap are each filtered from the plain one.
     */
    public static List<FilterItem> getAll(Context context) {
        for (FilterItem item : items) {
            item.bitmap = item.filter.processFilter(item.bitmap);
        }
        return items;
    }
}
