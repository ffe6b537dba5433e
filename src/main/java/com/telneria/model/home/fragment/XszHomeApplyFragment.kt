/*
 * A tab-page fragment that inflates xsz_main_fragment_apply and gets an XszHomePresenter through
 * the CreatePresenter annotation. Its tab listener restyles a tab's custom view when selection
 * changes: the selected title is enlarged, bolded and darkened, and an unselected title goes back
 * to normal.
 */
package com.telneria.model.home.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszApplyHeadAdapter
import com.telneria.model.home.adapter.XszApplyTabPagerAdapter
import com.telneria.model.home.databinding.XszMainFragmentApplyBinding
import com.telneria.model.home.presenter.XszHomePresenter
import com.google.android.material.tabs.TabLayout

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszHomeApplyFragment : XszBaseMvpUrlTabFragment() {
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    private var dataBinding: XszMainFragmentApplyBinding? = null

    private var applyHeadAdapter: XszApplyHeadAdapter? = null

    private var applyTabPagerAdapter: XszApplyTabPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_apply
    }

    override fun init() {
    }

    /**
     * Only tabs with a custom view are restyled, because changeTabView dereferences customView
     * with !!. Reselecting a tab leaves its style unchanged.
     */
    private val mSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.customView != null) {
                changeTabView(tab, true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (tab.customView != null) {
                changeTabView(tab, false)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    // 选中的tab标题放大、加粗并加深颜色
    private fun changeTabView(tab: TabLayout.Tab, isSelect: Boolean) {
        // The custom view must contain a TextView with id tv_tab, or this lookup and cast throw.
        val t = tab.customView!!.findViewById<View>(R.id.tv_tab) as TextView
        // The size is in scaled pixels: 17sp when selected and 14sp otherwise, so it follows the
        // user's font scale.
        t.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (isSelect) 17F else 14F
        )
        t.setTypeface(Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL))
        // The color resource is resolved against the base class's mct context.
        t.setTextColor(
            ContextCompat.getColor(
                mct,
                if (isSelect) R.color.c_151617 else R.color.c_63656B
            )
        )
    }

}
