// Replacement for the photo filter library (not served here): tone curves through knots, one per
// channel and one for all three; between knots the curve is a straight line.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubFilter implements SubFilter {
    private final int[] red;
    private final int[] green;
    private final int[] blue;

    /** Each channel goes through its own curve, then the all-channel one; null leaves a curve out. */
    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        int[] rgb = curve(rgbKnots);
        red = through(curve(redKnots), rgb);
        green = through(curve(greenKnots), rgb);
        blue = through(curve(blueKnots), rgb);
    }

    private static int[] through(int[] channel, int[] rgb) {
        return Filter.table(level -> rgb[channel[level]]);
    }

    private static int[] curve(Point[] knots) {
        return Filter.table(level -> {
            if (knots == null) {
                return level;
            }
            int k = 1;
            while (k < knots.length - 1 && knots[k].x < level) {
                k++;
            }
            Point from = knots[k - 1];
            Point to = knots[k];
            return Math.round(from.y + (to.y - from.y) * (level - from.x) / (to.x - from.x));
        });
    }

    @Override
    public void process(int[] pixels) {
        Filter.mapChannels(pixels, red, green, blue);
    }
}
