// Replacement for the photo filter library (not served here): one step of a Filter.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    /** Changes the ARGB pixels in place. */
    void process(int[] pixels);
}
