/*
 * Wraps a lambda as a View.OnTouchListener. The lambda's Boolean result is returned as is, so true
 * marks the touch as consumed.
 */
package com.telneria.xinyou.uikit.ui

import android.view.MotionEvent
import android.view.View

internal class SelectFileUploadTouchListener(private val function: (v: View, event: MotionEvent) -> Boolean) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return function.invoke(v, event)
    }
}
