/*
 * Shows a tabbed collection screen whose ViewPager pages come from XszCollectTabPagerAdapter, and
 * lets the user tick items on the current page and delete them. The navigation image enters edit
 * mode and the navigation text leaves it. Both toggle the llEdit bar and set isEdit on the items
 * of the page at viewPager.currentItem. Select-all, delete and the tab listener each reach that
 * page through createFragment(currentItem) and its getAdapter(). A delete goes out through
 * homePresenter.deleteCard, and a successful XszHomeDeleteCardRequestBean response calls request()
 * on the current page. XszHomeConst.isHomeCard is set false in init and true again in onDestroy.
 */
package com.telneria.model.home.ui

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.adapter.XszCollectTabPagerAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityCollectBinding
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszHomeDeleteCardRequestBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@CreatePresenter(presenter = [XszHomePresenter::class])
@com.alibaba.android.arouter.facade.annotation.Route(path = "/home/XszCollectActivity")
class XszCollectActivity : XszBaseMvpUrlView(), View.OnClickListener {


    /**
     * Used only for deleteCard and read with !!, so it must be non-null before a delete is sent.
     */
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    /**
     * Set in init, and every method below reads it with !!, so none of them may run before init.
     */
    private var dataBinding: XszMainHomeActivityCollectBinding? = null
    /**
     * The only way this class reaches a page: createFragment(position) gives the fragment whose
     * getAdapter().data holds that page's items.
     */
    private var mCollectTabPagerAdapter: XszCollectTabPagerAdapter? = null
    /**
     * Kept so onDestroy can detach the tab-to-pager link made in init.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_collect
    }

    /**
     * Enters edit mode: shows the edit bar, swaps the image for the text button and marks each
     * item of the current page as editable.
     */
    override fun onRightIVAction() {
        super.onRightIVAction()
        dataBinding!!.llEdit.visibility = View.VISIBLE
        getNavigationRightText().visibility = View.VISIBLE
        getNavigationRightImage().visibility = View.GONE
        setEditMode(true)
    }

    /**
     * Only isEdit is cleared here; item ticks and the select-all and delete button states stay as
     * they are until a tab change resets them.
     */
    override fun onRightTVAction() {
        super.onRightTVAction()
        getNavigationRightText().visibility = View.GONE
        getNavigationRightImage().visibility = View.VISIBLE
        dataBinding!!.llEdit.visibility = View.GONE
        setEditMode(false)
    }

    /**
     * With an empty list it returns early and does not redraw.
     */
    private fun setEditMode(isEdit: Boolean) {
        val currentItem = dataBinding!!.viewPager.currentItem
        val xszBaseCollectTabFragment =
            mCollectTabPagerAdapter!!.createFragment(currentItem)
        val adapter = xszBaseCollectTabFragment.getAdapter()
        if (CommonUtils.isListEmpty(adapter.data)) {
            return
        }
        for (i in adapter.data) {
            i.isEdit = isEdit
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Follows the same path as setEditMode but writes isCheck; it is called only from
     * onTabSelected, where it clears every tick.
     */
    private fun setCheckMode(isCheck: Boolean) {
        val currentItem = dataBinding!!.viewPager.currentItem
        val xszBaseCollectTabFragment =
            mCollectTabPagerAdapter!!.createFragment(currentItem)
        val adapter = xszBaseCollectTabFragment.getAdapter()
        if (CommonUtils.isListEmpty(adapter.data)) {
            return
        }
        for (i in adapter.data) {
            i.isCheck = isCheck
        }
        adapter.notifyDataSetChanged()
    }

    override fun init() {
        // Restored to true in onDestroy.
        XszHomeConst.isHomeCard = false;
        dataBinding = getDataBinding() as XszMainHomeActivityCollectBinding
        // Starts out of edit mode, with the image showing; the text button is styled here but only
        // shown by onRightIVAction.
        getNavigationRightImage().visibility = View.VISIBLE
        getNavigationRightImage().setImageResource(R.drawable.xsz_button_common_edit_selector)
        getNavigationRightText().text = "完成"
        getNavigationRightText().setPadding(
            DensityUtils.dpTopx(ctx, 13f), DensityUtils.dpTopx(ctx, 4f),
            DensityUtils.dpTopx(ctx, 13f), DensityUtils.dpTopx(ctx, 4f)
        )
        getNavigationRightText().setTextColor(ContextCompat.getColor(ctx, R.color.white))
        getNavigationRightText().setBackgroundResource(R.drawable.xsz_button_bg_blue_selector)
        mCollectTabPagerAdapter = XszCollectTabPagerAdapter(ctx, supportFragmentManager, lifecycle)
        dataBinding!!.viewPager.adapter = mCollectTabPagerAdapter
        // Tabs follow the pager's pages; each tab is filled by initPageTitle with 0 as its last
        // argument.
        tabLayoutMediator = TabLayoutMediator(
            dataBinding!!.tabLayout,
            dataBinding!!.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    if (null != mCollectTabPagerAdapter) {
                        mCollectTabPagerAdapter!!.initPageTitle(tab, position, 0)
                    }
                }
            })
        // attach relies on viewPager.adapter being set above, because it builds the tabs from it.
        tabLayoutMediator!!.attach()
        dataBinding!!.tabLayout.addOnTabSelectedListener(mSelectedListener)
        dataBinding!!.tvSelectAll.setOnClickListener(this)
        dataBinding!!.tvDelete.setOnClickListener(this)
    }

    /**
     * Every tab switch drops back to non-edit mode. It hides the edit bar, clears select-all and
     * the delete state, and sets isEdit and isCheck false on the page at currentItem.
     */
    private val mSelectedListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are not restyled, because changeTabView reads tv_tab
                // from it with !!.
                if (tab.customView != null) {
                    changeTabView(tab, true)
                }
                getNavigationRightText().visibility = View.GONE
                getNavigationRightImage().visibility = View.VISIBLE
                dataBinding!!.llEdit.visibility = View.GONE
                dataBinding!!.tvSelectAll.isSelected = false
                setDeleteCheckState(false)
                setEditMode(false)
                setCheckMode(false)
            }


            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    changeTabView(tab, false)
                }
            }


            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }

    /**
     * When selected, the title is bold in c_151617; otherwise it is normal weight in c_63656B. It
     * throws if the custom view has no tv_tab.
     */
    private fun changeTabView(tab: TabLayout.Tab, select: Boolean) {
        tab.customView!!.findViewById<TextView>(R.id.tv_tab)!!.apply {
            typeface = Typeface.defaultFromStyle(if (select) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(
                ContextCompat.getColor(
                    ctx,
                    if (select) R.color.c_151617 else R.color.c_63656B
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_select_all -> {
                // The new select-all state is copied to every item's isCheck and to the delete
                // button.
                dataBinding!!.tvSelectAll.isSelected = !dataBinding!!.tvSelectAll.isSelected
                val currentItem = dataBinding!!.viewPager.currentItem
                val xszBaseCollectTabFragment =
                    mCollectTabPagerAdapter!!.createFragment(currentItem)
                val adapter = xszBaseCollectTabFragment.getAdapter()
                // On an empty page the toggle still flips, but the delete button keeps its old
                // state.
                if (CommonUtils.isListEmpty(adapter.data)) {
                    return
                }
                for (i in adapter.data) {
                    i.isCheck = dataBinding!!.tvSelectAll.isSelected
                }
                adapter.notifyDataSetChanged()
                setDeleteCheckState(dataBinding!!.tvSelectAll.isSelected)
            }

            R.id.tv_delete -> {
                // tvDelete.isSelected serves as its enabled flag and is set only through
                // setDeleteCheckState.
                if (!dataBinding!!.tvDelete.isSelected){
                    return
                }
                val currentItem = dataBinding!!.viewPager.currentItem
                val xszBaseCollectTabFragment =
                    mCollectTabPagerAdapter!!.createFragment(currentItem)
                val adapter = xszBaseCollectTabFragment.getAdapter()
                if (CommonUtils.isListEmpty(adapter.data)) {
                    return
                }
                var ids: MutableList<String> = mutableListOf()
                // Page 0 sends taxServiceId and every other page sends messageCode. Unticked items
                // are skipped, so if items 1 and 3 of 4 are ticked on page 0, ids holds their two
                // taxServiceIds.
                for (i in adapter.data) {
                    if (i.isCheck) {
                        if (0 == currentItem) {
                            ids.add(i.taxServiceId)
                        } else  {
                            ids.add(i.messageCode)
                        }
                    }
                }
                showLoaddingDialog()
                // Pages 0 to 3 each map to one card code; any other index keeps the initial value.
                var cardCode = ""
                if (currentItem == 0) {
                    cardCode = XszHomeConst.INDIVIDUALTAX_NEWS
                }
                if (currentItem == 1) {
                    cardCode = XszHomeConst.MESSAGE_QUATO
                }
                if (currentItem == 2) {
                    cardCode = XszHomeConst.MESSAGE_ALLOWANCE
                }
                if (currentItem == 3) {
                    cardCode = XszHomeConst.MESSAGE_SYNTHETICAL_INCOME_EXPEND
                }
                // Passes the ids, the card code, the select-all flag and -1. The loading dialog
                // shown above is dismissed in onResponse.
                homePresenter!!.deleteCard(
                    ids,
                    cardCode,
                    "",
                    dataBinding!!.tvSelectAll.isSelected,
                    -1
                )
            }
        }
    }

    /**
     * The dialog is dismissed on every response. Only a successful delete reloads the current
     * page, and edit mode and ticks are not reset here.
     */
    override fun onResponse(isSuccess: Boolean, requestCls: Class<*>?, baseResponse: ResponseBean<*>?) {
        super.onResponse(isSuccess, requestCls, baseResponse)
        dismissLoadingDialog()
        if (isSuccess&&requestCls==XszHomeDeleteCardRequestBean::class.java) {
           val index=dataBinding!!.viewPager.currentItem

            val xszBaseCollectTabFragment =
                mCollectTabPagerAdapter!!.createFragment(index)
            xszBaseCollectTabFragment.request()
        }
    }

    /**
     * Undoes the two pieces of setup done in init: the mediator link and the isHomeCard flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        tabLayoutMediator!!.detach()
        XszHomeConst.isHomeCard = true;
    }

    /**
     * Red c_F44545 when enabled and grey c_B9BEC8 otherwise; the delete click checks isSelected
     * before doing anything.
     */
    fun setDeleteCheckState(isSelected: Boolean) {
        dataBinding!!.tvDelete.setTextColor(
            ContextCompat.getColor(
                ctx,
                if (isSelected) R.color.c_F44545 else R.color.c_B9BEC8
            )
        )
        dataBinding!!.tvDelete.isSelected = isSelected
    }

    override fun getNavigationTitleText(): String {
        return "我的收藏"
    }

    override fun isNeedNavigation(): Boolean {
        return true
    }

    override fun useDataDingMode(): Boolean {
        return true
    }


}
