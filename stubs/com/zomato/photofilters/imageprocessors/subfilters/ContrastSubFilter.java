// Replacement for the photo filter library (not served here): scales each channel about mid-grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final int[] table;

    public ContrastSubFilter(float contrast) {
        table = Filter.table(level -> Math.round((level - 128) * contrast + 128));
    }

    @Override
    public void process(int[] pixels) {
        Filter.map(pixels, table);
    }
}
