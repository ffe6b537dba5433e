/*
 * Callback that receives a newly chosen year and month as two integers.
 */
package com.telneria.lib.common.module_base.callback

interface OnMonthChangeCallback {
    fun onMonthChange(year: Int, month: Int)
}
