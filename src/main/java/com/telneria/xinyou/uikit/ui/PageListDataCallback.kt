package com.telneria.xinyou.uikit.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.tencent.bugly.crashreport.CrashReport
import java.util.Collections

//历史消息查询翻页回调
internal class PageListDataCallback(private val activity: ChatActivity) :
    OnResponseCallback<MutableList<XYIMMessage>?> {

    /**
     * The page list is reversed in place, so the view model calls below receive the reversed list,
     * not the filtered result.
     */
    override fun success(t: MutableList<XYIMMessage>?) {
        try {
            if (t != null) {
                if (!t.isEmpty()) {
                    var oldData: MutableList<XYIMMessage> = ArrayList()
                    // Copy of the adapter data taken on the main thread, so the background task
                    // compares against a snapshot.
                    oldData = Collections.synchronizedList(oldData)
                    oldData.addAll(activity.messageAdapter.data)
                    val mutableT = t
                    mutableT.reverse()
                    val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                    // More than 8 items in total makes the list stack from the end, anchoring it
                    // to the bottom.
                    if (oldData.size + mutableT.size > 8) {
                        if (!layoutManager.stackFromEnd) {
                            layoutManager.stackFromEnd = true
                        }
                    }
                    //线程操作查询到的messageList
                    ThreadUtils.executeByCpu(object : ThreadUtils.SimpleTask<List<XYIMMessage>>() {
                        override fun doInBackground(): List<XYIMMessage> {
                            // The set difference drops messages already shown and duplicates
                            // within the page, then the rest is sorted oldest first by create
                            // time.
                            val xyimMessages = mutableT.subtract(oldData).toMutableList()
                            if (xyimMessages.size > 1) {
                                xyimMessages.sortBy { it.message.createTime }
                            }
                            return xyimMessages
                        }

                        override fun onSuccess(result: List<XYIMMessage>) {
                            activity.messageAdapter.addData(0, result)
                            if (activity.xyConversation.isC2CConversation()) {
                                activity.viewModel.obtainSingleReadMsg(mutableT)
                            }
                            if (activity.xyConversation.isC2GroupConversation()) {
                                activity.viewModel.obtainImageLikeCount(mutableT)
                            }
                        }
                    })
                    // Reset right away, before the background task has inserted the page.
                    activity.messageAdapter.upFetchModule.isUpFetching = false
                } else {
                    //已经没有更多历史消息，即数据已经全部加载完毕
                    activity.messageAdapter.upFetchModule.isUpFetchEnable = false
                    val data = activity.messageAdapter.data
                    if (data.size>0){
                        // On the last page, the oldest message is forced to show its time.
                        val msg = activity.messageAdapter.data[0]
                        msg.isTimeShow = true
                        activity.messageAdapter.notifyItemChanged(0)
                    }
                }
                if (activity.mPageIndex == 1) {
                    //首次滚动到底部
                    activity.scrollToBottom(true)
                }
            }
            // This also runs when the page is null. Example: on page 1 with 45 unread, the next
            // index is 45 / 20 + 2 = 4; otherwise it just increments.
            if (activity.xyConversation != null && activity.mPageIndex == 1 && activity.xyConversation.unreadCount.toInt() > 20) {
                //首页加载完成 并且 未读数>20条
                activity.mPageIndex = activity.xyConversation.unreadCount.toInt() / 20 + 2
            } else {
                activity.mPageIndex++
            }
        } catch (e: Exception) {
            // Any exception is reported to Bugly and swallowed.
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Errors are ignored, so isUpFetching is not reset here.
     */
    override fun error(errorCode: Int, errorMsg: String) {}
}
