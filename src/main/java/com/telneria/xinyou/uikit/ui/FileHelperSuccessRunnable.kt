package com.telneria.xinyou.uikit.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage

/**
 * 拉取历史记录成功 任务类
 */
internal class FileHelperSuccessRunnable(
    private val callback: FileHelperMsgListCallback,
    private val list: MutableList<XYIMMessage>
) : Runnable {
    override fun run() {
        val recyclerView = callback.activity.binding.recyclerView

        val manager = recyclerView.layoutManager as LinearLayoutManager

        // Once the messages would total more than 8, the list anchors from the end. It is never
        // switched back here.
        takeIf {
            callback.activity.run {
                messageAdapter.data.size + list.size > 8 && !manager.stackFromEnd
            }
        }?.apply {
            manager.stackFromEnd = true
        }

        // A new ArrayList is passed, so the adapter does not share the callback's list.
        callback.activity.messageAdapter.addData(
            0,
            ArrayList(list)
        )
    }

}
