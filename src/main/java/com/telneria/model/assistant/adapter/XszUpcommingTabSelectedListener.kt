/*
 * Keeps the page counter text in step with the tabs. When a tab is selected, it looks up the
 * fragment at that tab's position in the adapter and shows its page and totalPage as "page/total".
 * Unselecting or reselecting a tab leaves the text unchanged.
 */
package com.telneria.model.assistant.adapter

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class XszUpcommingTabSelectedListener(private val adapter: XszAssistantTabPagerAdapter, private val tvTitlePage: TextView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {

        val xszAssistantMainUpcomingFragment = adapter.getItem(tab?.position!!)
        val pageInfo = String.format("%s/%s", xszAssistantMainUpcomingFragment?.page, xszAssistantMainUpcomingFragment?.totalPage)
        tvTitlePage.text = pageInfo
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //Do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        //Do nothing
    }
}
