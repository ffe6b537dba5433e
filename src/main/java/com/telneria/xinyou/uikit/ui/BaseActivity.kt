/*
 * Base activity that fixes the setup order for subclasses. It hides the action bar and applies a
 * theme, sets the content view from getLayoutView, then calls initView, initEvents and
 * processLogic in turn. Fail tips shown through showTip close themselves or are dismissed in
 * onDestroy. Subclass cleanup in releaseOnDestroy runs after super.onDestroy.
 */
package com.telneria.xinyou.uikit.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ThreadUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 抽象BaseActivity
 */
abstract class BaseActivity : QMUIFragmentActivity() {
    protected var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        setTheme(R.style.xy_BaseActivityTheme)
        mContext = this
        adaptScreeStatusState()
        // getLayoutView is called only here, so subclasses may build it lazily.
        setContentView(getLayoutView())
        initView()
        initEvents()
        processLogic()
    }

    protected abstract fun getLayoutView(): View
    private fun adaptScreeStatusState() {
    }

    protected abstract fun initEvents()
    protected abstract fun initView()
    protected abstract fun processLogic()
    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Clearing the list here means the delayed callback in showTip finds nothing to remove and
        // does not dismiss the tip a second time.
        mTipDialogs.forEach { it.dismiss() }
        mTipDialogs.clear()
        super.onDestroy()
        releaseOnDestroy()
    }

    protected abstract fun releaseOnDestroy()

    private val mTipDialogs = mutableListOf<QMUITipDialog>()

    fun showTip(tips: String) {
        val tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
            .setTipWord(tips)
            .create()
        tipDialog.show()
        mTipDialogs.add(tipDialog)
        // The tip closes itself after 1000 ms, or when the activity is destroyed.
        ThreadUtils.getMainHandler().postDelayed({ if (mTipDialogs.remove(tipDialog)) tipDialog.dismiss() }, 1000)
    }

    /**
     * The dialog is created on its first use, so calling hideLoadingDialog first also creates it.
     */
    protected val mProgressDialog : LoadingDialog  by lazy {  LoadingDialog(this@BaseActivity) }

    public fun showLoadingDialog(){
        mProgressDialog.show()
    }

    public fun hideLoadingDialog(){
        mProgressDialog.dismissDialog()
    }
}
