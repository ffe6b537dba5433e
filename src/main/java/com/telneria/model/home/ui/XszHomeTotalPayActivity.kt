/*
 * Shows a navigation bar titled 综合收支 and places a XszHomeTotalPayFragment in the
 * fragment_total_pay container, with data-binding mode on.
 */
package com.telneria.model.home.ui

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.model.home.R
import com.telneria.model.home.fragment.XszHomeTotalPayFragment

@com.alibaba.android.arouter.facade.annotation.Route(path = "/home/XszHomeTotalPayActivity")
class XszHomeTotalPayActivity : XszBaseMvpUrlView() {
    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_total_pay
    }
    /**
     * Each call adds a new fragment, built by getInstance with null as its argument.
     */
    override fun init() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_total_pay, XszHomeTotalPayFragment().getInstance(null)).commit()
    }

    override fun getNavigationTitleText(): String {
        return "综合收支"
    }

    override fun isNeedNavigation(): Boolean {
        return true
    }

    override fun useDataDingMode(): Boolean {
        return true
    }
}
