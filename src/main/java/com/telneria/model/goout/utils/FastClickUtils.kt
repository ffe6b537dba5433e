/*
 * Rate-limits clicks: isFastClick returns true only if at least 2000 ms have passed since the
 * previous call, and every call, accepted or not, resets the timer.
 */
package com.telneria.model.goout.utils

object FastClickUtils {
    private var lastClickTime: Long = 0
    private var MIN_CLICK_DELAY_TIME = 2000
    fun isFastClick(): Boolean {
        var flag = false
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true
        }
        lastClickTime = currentClickTime
        return flag
    }
}
