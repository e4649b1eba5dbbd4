/*
 * Converts dp to pixels by the screen density, rounding to the nearest pixel: 6 dp at density 1.5
 * gives 9.
 */
package com.veltetra.covid19.library.utilities;

import android.content.Context;

public class DisplayUtility {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
