package com.telneria.xinyou.uikit.ui

import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage

/**
 * 文件传输助手 历史消息拉取回调
 */
internal class FileHelperMsgListCallback(val activity: ChatActivity): OnResponseCallback<MutableList<XYIMMessage>> {
    /**
     * A null list changes nothing but the page index; an empty list turns off further up-fetching.
     */
    override fun success(t: MutableList<XYIMMessage>?) {
        if (t != null) {
            takeIf { t.isNotEmpty() }
                ?.apply {
                    // Reversed in place, then inserted at position 0, so the batch shows in the
                    // opposite order from how it arrived.
                    t.reverse()
                    activity.binding.recyclerView.post(FileHelperSuccessRunnable(this@FileHelperMsgListCallback, t))
                    activity.messageAdapter.upFetchModule.isUpFetching = false
                } ?: run { activity.messageAdapter.upFetchModule.isUpFetchEnable = false }

            takeIf {
                // Only the first page scrolls to the bottom.
                activity.mPageIndex == 1
            }?.apply {
                activity.scrollToBottom(true)
            }
        }

        // Advances even when the list is null.
        activity.mPageIndex++
    }

    override fun error(errorCode: Int, errorMsg: String?) {
    }
}
