/*
 * Supplies the load-more footer for the chat list from its own layout. It returns the same
 * fl_empty_view for the loading, complete, end and failed states.
 */
package com.telneria.xinyou.uikit.ui.im.widget

import android.view.View
import android.view.ViewGroup
import com.telneria.xinyou.uikit.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChatActivityLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.xy_activity_chat_onpull_load_more_view)
    }

    /**
     * Loading, complete, end and fail all resolve to this one view, so the footer looks the same
     * in every state.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.fl_empty_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.fl_empty_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.fl_empty_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.fl_empty_view)
    }
}
