// Stand-in for PanelSwitchHelper's DisplayUtil (the library is not served): dp to px.
package com.effective.android.panel.utils

import android.content.Context

object DisplayUtil {
    @JvmStatic
    fun dip2px(context: Context, dipValue: Float): Int =
        (dipValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
