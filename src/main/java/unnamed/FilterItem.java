package unnamed;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/** One entry of a filter list: its thumbnail and its filter (a new item's filter changes nothing). */
public class FilterItem {
    public Bitmap bitmap;
    public Filter filter = new Filter();
}
