/*
 * Converts dp to pixels, rounding to the nearest value: 10 dp at density 2.75 gives 27.5 + 0.5, so
 * 28.
 */
package com.drasafen.android.util;

import android.content.Context;

public final class JuheViewUtils {
    private JuheViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
