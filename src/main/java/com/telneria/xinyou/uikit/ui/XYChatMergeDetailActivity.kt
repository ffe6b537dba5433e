/*
 * Screen with a top bar carrying a fixed title and a vertical message list. getLayoutView inflates
 * and stores binding. initView then sets the title and installs the list adapter. Any use of
 * binding, including the lazy topLeftBinding, throws if it runs before getLayoutView has assigned
 * it. The adapter starts with a null data list, so the list is empty until data is supplied.
 */
package com.telneria.xinyou.uikit.ui

import android.view.View
import com.telneria.xinyou.uikit.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.xinyou.uikit.databinding.XyActivityMergeDetailBinding
import com.telneria.xinyou.uikit.databinding.XyConversationItemBinding
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XYChatMergeDetailActivity : BaseActivity() {
    lateinit var binding: XyActivityMergeDetailBinding
    val itemBinding by lazy { XyConversationItemBinding.inflate(layoutInflater) }
    lateinit var mAdapter: BaseQuickAdapter<XYIMMessage, MessageHolder>
    /**
     * Resolved on first access from the top bar's left custom view, so it needs binding to be set
     * already.
     */
    val topLeftBinding by lazy { XyLeftBackWithPreviousPageBinding.bind(binding.topBar.leftCustomView) }
    var xyimMessage: XYIMMessage? = null
    override fun processLogic() {
    }

    override fun releaseOnDestroy() {

    }

    override fun getLayoutView(): View {
        binding = XyActivityMergeDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        initTopBar()
        initRV()
    }

    private fun initRV() {
        // A LinearLayoutManager with no orientation argument lays the rows out vertically.
        binding.rvMessageList.layoutManager = LinearLayoutManager(this)
        mAdapter = object : BaseQuickAdapter<XYIMMessage, MessageHolder>(R.layout.xy_conversation_item, null) {
            override fun convert(holder: MessageHolder, item: XYIMMessage) {

            }

        }
        binding.rvMessageList.adapter = mAdapter
    }

    private fun initTopBar() {
        binding.topBar.centerTextView.text = "标题"

    }

    override fun initEvents() {

    }

    class MessageHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each holder binds its own row view when it is created.
         */
        var binding = XyConversationItemBinding.bind(view)
    }
}
