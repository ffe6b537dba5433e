/*
 * Switches one container between fragments as radio-group tabs are checked. init sets sContext,
 * adds the home fragment, then wires the listener; each tab passes its index to showFragment and
 * sets a title. showFragment adds, shows and hides in a single transaction, and onDestroy clears
 * sContext only if it still points here.
 */
package com.telneria.model.home.ui

import android.widget.RadioGroup

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeFragment
import com.telneria.model.home.databinding.XszMainHomeActivityMainBinding
import com.telneria.model.home.presenter.XszHomePresenter

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszClassQuotaOrderListActivity : XszBaseMvpUrlView() {

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    private var dataBinding: XszMainHomeActivityMainBinding? = null

    companion object {
        var sContext: XszClassQuotaOrderListActivity? = null
    }

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_main
    }

    /**
     * Added in init before any tab is checked; every list slot refers to this same instance.
     */
    private val mHomeFragment = XszHomeFragment()

    override fun isNeedNavigation(): Boolean {
        return false
    }

    /**
     * 展示Fragment列表
     */
    private val mFragmentList = mutableListOf<XszBaseMvpUrlFragment>(mHomeFragment, mHomeFragment, mHomeFragment)


    override fun init() {
        // A static reference to this activity stays set until it is destroyed.
        sContext = aty as XszClassQuotaOrderListActivity?
        supportFragmentManager.beginTransaction().add(R.id.frameLayout_main, mHomeFragment).commit()
        // If the binding is null, the safe calls skip the listener and the tabs do nothing.
        dataBinding = getDataBinding() as XszMainHomeActivityMainBinding?
        dataBinding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            //tab切换要考虑  1、tab切换 2、titleBar tittle切换 3、fragment切换
            when (checkedId) {
                // Tab ids map to list indexes 0, 1 and 2; any other id does nothing.
                R.id.tab_home -> {
                    showFragment(0)
                    setNavigationTitleText("首页")
                }
                R.id.tab_IM -> {
                    showFragment(1)
                    setNavigationTitleText("薪友")
                }
                R.id.tab_my -> {
                    showFragment(2)
                    setNavigationTitleText("我的")
                }
            }
        }

    }

    private fun showFragment(position: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val fragment = mFragmentList[position]
        if (!fragment.isAdded) {
            transaction.add(R.id.frameLayout_main, fragment)
        }
        for ((index, item) in mFragmentList.withIndex()) {
            if (index == position) {
                if (item.isAdded && item.isHidden)
                    transaction.show(item)
            } else {
                // Slots holding the chosen instance are never hidden; with one fragment in every
                // slot, showFragment(2) only shows it if it is hidden.
                if (item !== fragment && item.isAdded && item.isVisible)
                    transaction.hide(item)
            }
        }
        // Commits even after state is saved, though the change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun onDestroy() {
        // A newer instance that already replaced the reference keeps it.
        if (sContext === this) sContext = null
        super.onDestroy()
    }

}
