/*
 * Converts dp to pixels with the display metrics; the cast truncates, so 3 dp at density 1.5 gives
 * 4 px.
 */
package ru.pelraro.portal.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DimensionUtils {
    public static int dpToPx(Resources res, int value) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
        return (int) dp;
    }
}
