/*
 * Hosts the assistant screen reached through the ARouter path below, with one main fragment placed
 * in the activity's frame layout. init sets the title, fills the fragment list and shows index 0.
 * showFragment then adds the chosen fragment if needed and hides every other visible one in the
 * same transaction.
 */
package com.telneria.model.assistant.base

import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.model.assistant.R
import com.telneria.model.assistant.ui.base.XszAssistantMainFragment

@com.alibaba.android.arouter.facade.annotation.Route(path = "/assistant/XszAssistantMainActivity")
class XszAssistantMainActivity : BaseView() {
    private lateinit var mFragmentList: MutableList<XszBaseMvpUrlFragment>
    override fun getView(): Int {
        return R.layout.xsz_assistant_activity_main
    }

    override fun init() {
        setNavigationTitleText("薪助手")
        mFragmentList = mutableListOf()
        mFragmentList.add(XszAssistantMainFragment())

        showFragment(0)
    }

    /**
     * position must be a valid index into mFragmentList, which init has to fill first.
     */
    private fun showFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment: XszBaseMvpUrlFragment = mFragmentList[position]
        if (!fragment.isAdded) { // 如果fragment还没有added
            fragmentTransaction.add(R.id.frameLayout_main, fragment)
        }
        for ((key, value) in mFragmentList!!.withIndex()) {
            if (key == position) {
                // 显示需要显示的fragment
                if (value!!.isAdded && value.isHidden) {
                    fragmentTransaction.show(value)
                }
            } else {
                if (value!!.isAdded && value.isVisible) {
                    fragmentTransaction.hide(value)
                }
            }
        }
        // commitAllowingStateLoss does not throw when the activity's state is already saved, but
        // the change may be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss()

    }
}
