package unnamed;

import com.zomato.photofilters.imageprocessors.Filter;

/** What a filter list calls when the user picks a filter. */
public interface ActivityCallback {
    void applyFilter(Filter filter);
}
