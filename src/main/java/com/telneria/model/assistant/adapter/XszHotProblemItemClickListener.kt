/*
 * Opens a tapped FAQ in the in-app web page. The URL is the configured hot-problem detail base
 * with the item's id appended, and the item's faqTitle becomes the page title. The position
 * indexes the list given at construction, so that list must hold the same entries in the same
 * order as the adapter.
 */
package com.telneria.model.assistant.adapter

import android.view.View
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity
import com.telneria.model.assistant.config.XszAssistantHttpConfig
import com.telneria.model.assistant.respone.Faq
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class XszHotProblemItemClickListener(private val dataList: ArrayList<Faq>) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val url = XszAssistantHttpConfig.getHotproblemDetailUrl() + dataList[position].id
        val dynamicsAppSample = DynamicsAppSample.Builder().setTitle(dataList[position].faqTitle).setUrl(url).builder()
        H5WebActivity.start(dynamicsAppSample, 2)
    }
}
