/*
 * Shows the message settings screen, with a back link labelled for the chat list and a switch for
 * showing notification details. Setup runs from onCreate while the base-class hooks stay empty.
 * The switch only toasts its new state, and nothing is stored.
 */
package com.telneria.xinyou.uikit.ui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding
import com.telneria.xinyou.uikit.databinding.XyMessageSettingsBinding

class XYMessageSettingActivity : BaseActivity() {

    private val biding: XyMessageSettingsBinding by lazy {
        XyMessageSettingsBinding.inflate(layoutInflater)
    }

    private val leftBiding: XyLeftBackWithPreviousPageBinding by lazy {
        // Lazy, so it binds to titleBar's left view only when initTopBar first touches it.
        XyLeftBackWithPreviousPageBinding.bind(biding.titleBar.leftCustomView)
    }

    override fun getLayoutView(): View {
        return biding.root
    }

    override fun initView() {

    }

    override fun processLogic() {

    }

    override fun initEvents() {
    }

    override fun releaseOnDestroy() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBar()
        initSwitch()
    }

    private fun initSwitch() {
        // Toasts "true" or "false" on each change.
        biding.switchNotificationShowDetailsFlag.setOnCheckedChangeListener { _, isChecked ->
            ToastUtils.showShort(isChecked.toString())
        }
    }

    private fun initTopBar() {
        leftBiding.previousPageText.text = "聊天列表"
        leftBiding.root.setOnClickListener {
            finish()
        }
    }
}
