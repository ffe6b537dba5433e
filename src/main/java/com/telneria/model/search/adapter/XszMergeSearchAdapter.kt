/*
 * Shows the merged search page as a multi-type list with three kinds of row, chosen by each
 * entity's item type: a history label cloud, a hot-search list and a three-column grid. Row data
 * lives in the adapter's own fields, which the setters fill. Convert hands each row to an init
 * method that builds a fresh nested adapter from those fields on every bind. Clicks inside the
 * rows go through one OnItemClickCallBack, which must be set before any click because every call
 * site dereferences it with !!. The setters do not notify the list, so new data appears only when
 * the row is bound again.
 */
package com.telneria.model.search.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.model.search.R
import com.telneria.model.search.bean.entity.XszMergeSearchItemTypeEntity
import com.telneria.model.search.bean.respone.XszDataHotSearchBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhengsr.tablib.view.adapter.LabelFlowAdapter
import com.zhengsr.tablib.view.flow.LabelFlowLayout

/**
 * 描述：合并搜索页面列表-适配器
 */
class XszMergeSearchAdapter(data: MutableList<XszMergeSearchItemTypeEntity>?) :
    BaseMultiItemQuickAdapter<XszMergeSearchItemTypeEntity, BaseViewHolder>(data) {

    /**
     * Maps each item type to its row layout; convert dispatches on the same three constants.
     */
    init {
        addItemType(XszMergeSearchItemTypeEntity.ITEM_TYPE_0, R.layout.xsz_search_item_history)
        addItemType(XszMergeSearchItemTypeEntity.ITEM_TYPE_1, R.layout.xsz_search_item_hot)
        addItemType(XszMergeSearchItemTypeEntity.ITEM_TYPE_2, R.layout.xsz_search_item_assign)
    }

    private var onItemClickCallBack: OnItemClickCallBack<Any>? = null
    /**
     * The same list object is handed to the flow-label adapter, so the delete handler there
     * removes entries from this field.
     */
    var historyTitleList: MutableList<String>? = ArrayList()
    var hotSearchData: MutableList<XszDataHotSearchBean.RecordsBean> = ArrayList()
    private var assignSearchData: MutableList<String> = ArrayList()

    fun setOnItemClickCallBack(onItemClickCallBack: OnItemClickCallBack<Any>) {
        this.onItemClickCallBack = onItemClickCallBack
    }

    fun setHistoryData(data: MutableList<String>?) {
        // A null argument is ignored and the current list is kept.
        data?.run {
            historyTitleList = data
        }
    }

    fun cleanHistoryData() {
        // Empties the existing list object in place; if the field is null, nothing happens.
        historyTitleList?.run {
            this.clear()
        }
    }

    fun setHotSearchDataList(data: MutableList<XszDataHotSearchBean.RecordsBean>?) {
        data?.run {
            hotSearchData = data
        }
    }

    fun setAssignSearchData(data: MutableList<String>) {
        // An empty list is ignored, so the grid data set earlier stays.
        if (data.isEmpty()) return
        this.assignSearchData = data
    }

    override fun convert(helper: BaseViewHolder, item: XszMergeSearchItemTypeEntity) {
        when(item.itemType) {
            XszMergeSearchItemTypeEntity.ITEM_TYPE_0 -> {
                initFlowLayout(helper)
            }
            XszMergeSearchItemTypeEntity.ITEM_TYPE_1 -> {
                initHotSearchView(helper)
            }
            XszMergeSearchItemTypeEntity.ITEM_TYPE_2 -> {
                initAssignSearchView(helper)
            }
        }
    }

    private fun initAssignSearchView(helper: BaseViewHolder) {
        val assignRecyclerView = helper.getView<RecyclerView>(R.id.rclv_merge_search_assign)
        // A new adapter and a new layout manager are created each time this row is bound.
        val assignAdapter = XszAssignSearchAdapter(null)
        assignRecyclerView.layoutManager = GridLayoutManager(context, 3)
        assignRecyclerView.adapter = assignAdapter
        assignAdapter.setAssignData(this.assignSearchData)
        assignAdapter.setNewInstance(this.assignSearchData)
        // The toast reads the tapped position from this adapter's list, which is the same list
        // given to the nested adapter.
        assignAdapter.setOnItemClickListener { adapter, view, position  ->
            ToastUtils.showLocalToast(this.assignSearchData[position])
        }
    }

    /**
     * 热搜View
     * @param helper
     */
    private fun initHotSearchView(helper: BaseViewHolder) {
        val hotSearchRecyclerView = helper.getView<RecyclerView>(R.id.rclv_merge_search_hot)
        val hotSearchAdapter = XszHotSearchAdapter(null)
        hotSearchRecyclerView.layoutManager = LinearLayoutManager(context)
        hotSearchRecyclerView.adapter = hotSearchAdapter
        hotSearchAdapter.setNewInstance(hotSearchData)
        // The child view id has to be registered here for the child click listener below to fire
        // for it.
        hotSearchAdapter.addChildClickViewIds(R.id.cl_search_item_hot_content)
        hotSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
            view.run {
                when(view.id) {
                    R.id.cl_search_item_hot_content -> {
                        // Reports the hot row with type code 2. History label taps use 1 and
                        // history deletes use 0.
                        onItemClickCallBack!!.onItemClick(view.id, 2, position)
                    }
                }
            }
        }
    }

    /**
     * 初始化流布局
     * @param helper
     */
    private fun initFlowLayout(helper: BaseViewHolder) {
        val clCleanData = helper.getView<ConstraintLayout>(R.id.cl_merge_search_history_delect)
        clCleanData.setOnClickListener {
            // The clear-all button uses the two-argument form, with null as the second value
            // instead of a type code and position.
            onItemClickCallBack!!.onItemClick(it.id, null)
        }
        helper.getView<LabelFlowLayout>(R.id.lableLayout_item_merge_search_history).adapter = object :
            LabelFlowAdapter<String>(R.layout.xsz_search_item_sub_history, historyTitleList) {
            override fun bindView(view: View?, data: String?, position: Int) {
                setText(view, R.id.tv_item_merge_search_history_sub_title, data)
                    .addChildrenClick(view, R.id.iv_item_merge_search_history_sub_delect, position)
            }

            /**
             * 重写此方法设置图标是否隐藏
             */
            override fun onItemSelectState(view: View, isSelected: Boolean) {
                super.onItemSelectState(view, isSelected)
                // Deselecting a label hides its delete icon, undoing what a long press showed.
                if (!isSelected) {
                    setVisible(view, R.id.iv_item_merge_search_history_sub_delect, false)
                }
            }

            /**
             * 设置item点击事件
             */
            override fun onItemClick(view: View?, data: String?, position: Int) {
                super.onItemClick(view, data, position)
                onItemClickCallBack!!.onItemClick(R.id.cl_search_item_sub_history, 1, position)
            }

            /**
             * 点击删除按钮 刷新适配器删除该条历史记录
             * @param childView
             * @param position
             */
            override fun onItemChildClick(childView: View, position: Int) {
                super.onItemChildClick(childView, position)
                // The entry is removed from the shared history list before the labels are redrawn,
                // so the callback receives the position the removed label used to hold. For
                // example, deleting the second label reports position 1.
                historyTitleList!!.removeAt(position)
                this.notifyDataChanged()
                onItemClickCallBack!!.onItemClick(R.id.iv_item_merge_search_history_sub_delect, 0, position)
            }

            /**
             * 使用长按来达到显示删除按钮的效果
             */
            override fun onItemLongClick(view: View, position: Int): Boolean {
                // resetStatus runs before the delete icon is made visible, so the icon shown here
                // is not undone by that reset.
                resetStatus()
                setVisible(view, R.id.iv_item_merge_search_history_sub_delect, true)
                return super.onItemLongClick(view, position)
            }
        }
    }
}
