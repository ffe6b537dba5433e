/*
 * On click, it asks the fragment on the pager's current page to request data with argument 1. It
 * then writes that fragment's page and totalPage into the title view as "page/total"; for example,
 * page 2 of 5 shows "2/5".
 */
package com.telneria.model.assistant.adapter

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

internal class XszUpcommingPage1ClickListener(private val adapter: XszAssistantTabPagerAdapter, private val pager: ViewPager, private val tvTitlePage: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        val xszAssistantMainUpcomingFragment = adapter.getItem(pager.currentItem)
        xszAssistantMainUpcomingFragment.requestData(1)
        val pageInfo = String.format("%s/%s", xszAssistantMainUpcomingFragment.page, xszAssistantMainUpcomingFragment.totalPage)
        tvTitlePage.text = pageInfo
    }
}
