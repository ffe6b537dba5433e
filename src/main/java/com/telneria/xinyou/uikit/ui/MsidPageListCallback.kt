package com.telneria.xinyou.uikit.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage

//msid查询翻页回调
internal class MsidPageListCallback(private val activity: ChatActivity, private val fetchMsid: Long) :
    OnResponseCallback<MutableList<XYIMMessage>?> {
    /**
     * Loads a page and scrolls to the message whose msid equals fetchMsid.
     */
    override fun success(t: MutableList<XYIMMessage>?) {
        if (t != null) {
            if (!t.isEmpty()) {
                val oldData = activity.messageAdapter.data
                val mutableT = t
                mutableT.reverse()
                // Insertion is posted, so it runs after isUpFetching is reset below; the page
                // index only advances when it runs.
                activity.binding.recyclerView.post {
                    val layoutManager =
                        activity.binding.recyclerView.layoutManager as LinearLayoutManager
                    if (activity.messageAdapter.data.size + mutableT.size > 8) {
                        if (!layoutManager.stackFromEnd) {
                            layoutManager.stackFromEnd = true
                        }
                    }
                    activity.messageAdapter.addData(0, mutableT)
                    var msg: XYIMMessage? = null
                    // The first match wins; with no match there is no scroll.
                    for (messageData in activity.messageAdapter.data) {
                        val msid = messageData.message.msid
                        if (msid != null && msid == fetchMsid) {
                            msg = messageData
                            break
                        }
                    }
                    if (msg != null) {
                        val index = activity.messageAdapter.getItemPosition(msg).toInt()
                        activity.binding.recyclerView.scrollToPosition(index)
                    }
                    activity.mPageIndex++
                }
                activity.messageAdapter.upFetchModule.isUpFetching = false
            } else {
                // An empty page stops further up-fetching; a null page changes nothing.
                activity.messageAdapter.upFetchModule.isUpFetchEnable = false
            }
        }
    }

    /**
     * Errors are ignored, so isUpFetching is not reset here.
     */
    override fun error(errorCode: Int, errorMsg: String) {}
}
