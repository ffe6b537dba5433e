/*
 * Screen whose init places a new XszClassQuotaFragment into R.id.container of the
 * xsz_quota_activity layout, replacing anything already there.
 */
package com.telneria.model.quota.ui.activity

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.model.quota.R
import com.telneria.model.quota.ui.fragment.XszClassQuotaFragment

class XszQuotaActivity : XszBaseMvpUrlView() {

    override fun getView(): Int {
        return R.layout.xsz_quota_activity
    }

    override fun init() {

        // commitNow applies the replace at once, before init returns.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                XszClassQuotaFragment.newInstance()
            )
            .commitNow()
    }
}
