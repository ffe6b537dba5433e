package com.telneria.model.assistant.adapter

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.model.assistant.R
import com.telneria.model.assistant.config.XszAssistantConfig
import com.telneria.model.assistant.entity.XszAssistantMainLayoutItem
import com.telneria.model.assistant.entity.XszAssistantMainLayoutItemState
import com.telneria.model.assistant.respone.Faq
import com.telneria.model.assistant.respone.XszDataQueryMessageListBean
import com.telneria.model.assistant.view.AutoHeightViewPager
import com.telneria.model.home.entity.CaculateAnalysisResultBean

/**
 * The assistant's message list. Row i is drawn from the type item i and the state i of the list
 * given to notifyData (the two lists are kept parallel): 0 the user's line, 1 the weather card,
 * 2 the weather detail, 3 the to-do card, 4 the answers of a help topic, 5 the assistant's line,
 * 6 a question of the tax test, 7 the tax test result, 8 this month's income and expense, 9 this
 * month's go-outs, 10 more problems. Taps on rows 1, 2 and 7 go to the callback with the row's
 * position as ids[0].
 */
class XszAssistantMainContentAdapter(
    data: ArrayList<XszAssistantMainLayoutItem>,
    private val fragmentManager: FragmentManager
) : BaseMultiItemQuickAdapter<XszAssistantMainLayoutItem, BaseViewHolder>(data) {

    /**
     * Indexed by adapter position, in step with the adapter's data; positions past its end get a
     * null state.
     */
    private var states: List<XszAssistantMainLayoutItemState> = ArrayList()
    /**
     * While null, taps on the weather, weather detail and tax result rows do nothing.
     */
    private var onItemClickCallBack: OnItemClickCallBack<XszAssistantMainLayoutItem?>? = null
    /**
     * Shared by every to-do card holder this adapter binds, so one pager adapter serves them all.
     */
    private var todoPagerAdapter: XszAssistantTabPagerAdapter? = null

    init {
        addItemType(0, R.layout.xsz_assistant_item_main_user)
        addItemType(1, R.layout.xsz_assistant_item_main_weather)
        addItemType(2, R.layout.xsz_assistant_item_main_weather_detail)
        addItemType(3, R.layout.xsz_assistant_item_main_todo)
        addItemType(4, R.layout.xsz_assistant_item_main_faq)
        addItemType(5, R.layout.xsz_assistant_item_main_text)
        addItemType(6, R.layout.xsz_assistant_item_main_question)
        addItemType(7, R.layout.xsz_assistant_item_main_tax_result)
        addItemType(8, R.layout.xsz_assistant_item_main_total_pay)
        addItemType(9, R.layout.xsz_assistant_item_main_goout)
        addItemType(10, R.layout.xsz_assistant_item_main_more_problem)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A changed row is bound again in place rather than replaced, so the to-do card keeps its pager.
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Only replaces the state list and does not refresh any row, so rows already on screen keep
     * their old text until they are bound again.
     */
    fun notifyData(itemStateList: ArrayList<XszAssistantMainLayoutItemState>) {
        states = itemStateList
    }

    fun addOnItemClickCallBack(callBack: OnItemClickCallBack<XszAssistantMainLayoutItem?>) {
        onItemClickCallBack = callBack
    }

    override fun convert(holder: BaseViewHolder, item: XszAssistantMainLayoutItem) {
        // Read at bind time. If the holder has no position yet (NO_POSITION, -1), getOrNull gives
        // null and the row is bound with null text.
        val position = holder.adapterPosition
        val state = states.getOrNull(position)
        when (item.itemType) {
            // User and assistant lines show the content's toString(), so content of any type is
            // accepted.
            0, 5 -> holder.setText(R.id.tv_assistant_main_content_text, state?.content?.toString())
            1 -> {
                // Content that is not an XmlWeatherBean leaves the text null, while the title
                // still comes from the state.
                val weather = state?.content as? XmlWeatherBean
                holder.setText(R.id.tv_assistant_main_content_title, state?.title)
                    .setText(R.id.tv_assistant_main_content_text, weather?.let { "${it.city} ${it.curDate} ${it.wendu}℃" })
                clickToCallBack(holder, item, position)
            }
            2 -> {
                val weather = state?.content as? XmlWeatherBean
                holder.setText(R.id.tv_assistant_main_content_title, weather?.let { "${it.city} ${it.wendu}℃" })
                    .setText(R.id.tv_assistant_main_content_text, weather?.let {
                        "${it.fengxiang} ${it.fengli}  湿度${it.shidu}  日出${it.sunrise_1} 日落${it.sunset_1}"
                    })
                clickToCallBack(holder, item, position)
            }
            3 -> convertTodo(holder, item)
            4 -> {
                // Keeps only the Faq elements of the content list; null or non-list content gives
                // an empty list, so the nested list shows no rows.
                val faqList = (state?.content as? ArrayList<*>)?.filterIsInstance<Faq>()?.let { ArrayList(it) } ?: ArrayList()
                holder.setText(R.id.tv_assistant_main_content_title, state?.title)
                val recyclerView = holder.getView<RecyclerView>(R.id.rclv_assistant_main_content_list)
                // A new layout manager and adapter are set on every bind, so a recycled holder
                // never shows the previous row's answers.
                recyclerView.layoutManager = LinearLayoutManager(context)
                val problemAdapter = XszAssistantMainHotProblemAdapter(faqList)
                problemAdapter.setOnItemClickListener(XszHotProblemItemClickListener(faqList))
                recyclerView.adapter = problemAdapter
            }
            6 -> holder.setText(R.id.tv_assistant_main_content_title, state?.title)
                .setText(R.id.tv_assistant_main_content_text, state?.content?.toString())
            7 -> {
                val result = state?.content as? CaculateAnalysisResultBean
                holder.setText(R.id.tv_assistant_main_content_title, result?.title)
                    .setText(R.id.tv_assistant_main_content_text, result?.content)
                clickToCallBack(holder, item, position)
            }
            8 -> {
                // The amounts come from XszAssistantConfig at bind time, not from the row's state,
                // so they change on screen only when this row is bound again.
                holder.setText(R.id.tv_assistant_main_income, XszAssistantConfig.incomeAmount)
                    .setText(R.id.tv_assistant_main_expenditure, XszAssistantConfig.expenditureAmount)
                holder.itemView.setOnClickListener(XszHomeTotalPayClickListener)
            }
            9 -> {
                // Null when the content is not a list; otherwise only the
                // XszDataQueryMessageListBean elements are kept, in order.
                val goouts = (state?.content as? List<*>)?.filterIsInstance<XszDataQueryMessageListBean>()?.toMutableList()
                val recyclerView = holder.getView<RecyclerView>(R.id.rclv_assistant_main_content_list)
                recyclerView.layoutManager = LinearLayoutManager(context)
                val gooutAdapter = XszGoOutSubsidiesGoOutAdapter()
                gooutAdapter.setOnItemClickCallBack(XszCurrentMonthGooutListener())
                gooutAdapter.setNewInstance(goouts)
                recyclerView.adapter = gooutAdapter
                holder.getView<TextView>(R.id.tv_assistant_main_content_more).setOnClickListener(XszGooutRecordClickListener)
            }
        }
    }

    /**
     * The position is the one captured at bind time, passed as both the first and the last
     * argument.
     */
    private fun clickToCallBack(holder: BaseViewHolder, item: XszAssistantMainLayoutItem, position: Int) {
        holder.itemView.setOnClickListener { onItemClickCallBack?.onItemClick(position, item, position) }
    }

    /**
     * The to-do card: the count, the tabs all / go-out / quota over one pager of to-do pages, and
     * the page buttons. The pager's pages are made once and kept.
     */
    private fun convertTodo(holder: BaseViewHolder, item: XszAssistantMainLayoutItem) {
        holder.setText(R.id.tv_assistant_main_content_title, "目前有${item.todoCount}条待办事项")
        val tvTitlePage = holder.getView<TextView>(R.id.tv_assistant_main_todo_page)
        val pager = holder.getView<AutoHeightViewPager>(R.id.vp_assistant_main_todo)
        val tabLayout = holder.getView<TabLayout>(R.id.tab_assistant_main_todo)
        // A null adapter marks the first bind of this holder's pager. The tabs, the tab listener
        // and the page buttons are wired only then, so binding the same holder again adds no
        // duplicate listeners.
        if (pager.adapter == null) {
            // Reuses the adapter made for an earlier holder when there is one.
            val pagerAdapter = todoPagerAdapter ?: XszAssistantTabPagerAdapter(context, fragmentManager)
            todoPagerAdapter = pagerAdapter
            pager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(pager)
            tabLayout.addOnTabSelectedListener(XszUpcommingTabSelectedListener(pagerAdapter, tvTitlePage))
            holder.getView<TextView>(R.id.tv_assistant_main_todo_previous)
                .setOnClickListener(XszUpcommingPage1ClickListener(pagerAdapter, pager, tvTitlePage))
            holder.getView<TextView>(R.id.tv_assistant_main_todo_next)
                .setOnClickListener(XszUpcommingPage2ClickListener(pagerAdapter, pager, tvTitlePage))
        }
        // Non-null here: either the block above just set it, or the pager already had an adapter,
        // which in this class only that block assigns.
        val current = todoPagerAdapter!!.getItem(pager.currentItem)
        // Shows the current page over the item's total; for example, page 2 with totalPage 5 gives
        // 2/5.
        tvTitlePage.text = String.format("%s/%s", current.page, item.totalPage)
    }
}
