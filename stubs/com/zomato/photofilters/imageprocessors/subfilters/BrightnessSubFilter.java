// Replacement for the photo filter library (not served here): adds a value to red, green and blue.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int[] table;

    public BrightnessSubFilter(int brightness) {
        table = Filter.table(level -> level + brightness);
    }

    @Override
    public void process(int[] pixels) {
        Filter.map(pixels, table);
    }
}
