package com.telneria.xinyou.uikit.ui

import android.view.View

/**
 * 空点击事件
 */
internal object BottomTranspondClickListener : View.OnClickListener {
    /**
     * One shared no-op listener; clicks are consumed with no effect.
     */
    override fun onClick(v: View?) {
    }
}
