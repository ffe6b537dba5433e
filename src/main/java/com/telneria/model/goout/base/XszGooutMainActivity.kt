/*
 * Hosts the goout calendar screen and puts a single fragment into frameLayout_main. init styles
 * the title, builds a one-element fragment list and shows index 0. showFragment works in one
 * transaction: it adds the chosen fragment if it is not yet added, shows it if hidden, hides any
 * other visible fragment, then commits.
 */
package com.telneria.model.goout.base

import androidx.core.content.ContextCompat

import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.model.goout.R
import com.telneria.model.goout.ui.main.XszApplyGooutMainFragment

import kotlin.collections.mutableListOf

@com.alibaba.android.arouter.facade.annotation.Route(path = "/goout/XszGooutMainActivity")
class XszGooutMainActivity :BaseView(){
    /**
     * Filled only in init, and showFragment indexes into it, so init must run before any
     * showFragment call.
     */
    private lateinit var mFragmentList : MutableList<XszBaseMvpUrlFragment>
    override fun getView(): Int {
        return R.layout.xsz_goout_activity_main
    }

    override fun setStatusBarColor(): Int {
        return R.color.c_21B9D1
    }

    override fun getTitleBgColor(): Int {
        return R.color.c_21B9D1
    }

    override fun getNavigationIcon(): Int {
        return R.mipmap.xsz_icon_white_return_blod
    }

    override fun init() {
        setNavigationTitleText("外出日历")
        titleView.setTextColor(ContextCompat.getColor(this,R.color.white))
        mFragmentList = mutableListOf()
        mFragmentList.add(XszApplyGooutMainFragment())
        showFragment(0)
    }


    /**
     * position must be a valid index into mFragmentList. With one element only 0 works, and any
     * other value throws IndexOutOfBoundsException.
     */
    private fun showFragment(position: Int){
        val transaction = supportFragmentManager.beginTransaction()
        val fragemnt = mFragmentList[position]
        // Adding only when not yet added keeps repeated calls from adding the same fragment twice,
        // which the fragment manager rejects.
        if (!fragemnt.isAdded){
            transaction.add(R.id.frameLayout_main,mFragmentList[position])
        }
        mFragmentList.forEachIndexed { index, xszBaseMvpUrlFragment ->
            if (index==position){
                // A fragment added in this still-pending transaction is not yet isAdded, so it is
                // never shown here and appears through the add alone.
                if (xszBaseMvpUrlFragment.isAdded&&xszBaseMvpUrlFragment.isHidden){
                    transaction.show(xszBaseMvpUrlFragment)
                }
            }else{
                if (xszBaseMvpUrlFragment.isAdded&&xszBaseMvpUrlFragment.isVisible){
                    transaction.hide(xszBaseMvpUrlFragment)
                }
            }
        }
        // Commits even after state has been saved, so this change can be lost if the activity
        // state is later restored.
        transaction.commitAllowingStateLoss()
    }

}
