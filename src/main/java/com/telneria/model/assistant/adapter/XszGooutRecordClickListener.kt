/*
 * Singleton click listener that opens the outing record screen through ARouter, whichever view was
 * clicked.
 */
package com.telneria.model.assistant.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object XszGooutRecordClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        //外出记录
        ARouter.getInstance().build("/goout/XszGooutRecordActivity").navigation()
    }
}
