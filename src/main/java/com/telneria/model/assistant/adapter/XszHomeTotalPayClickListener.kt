/*
 * Shared click listener object that navigates to the home total-pay screen by its ARouter path,
 * whichever view is clicked.
 */
package com.telneria.model.assistant.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object XszHomeTotalPayClickListener : View.OnClickListener {


    override fun onClick(v: View) {
        ARouter.getInstance()
                .build("/home/XszHomeTotalPayActivity")
                .navigation()
    }
}
