/*
 * Keeps the state of a combined search screen: a per-user list of recent keywords, the section
 * list shown by the main adapter, and the bill, allowance and quota results shown by the result
 * adapter. Search history is stored as Gson JSON through UserSPCacheHelper under the current
 * userCode plus "_MERGE_SEARCH_HISTORY", and each change to history rewrites or deletes that key.
 * A search runs from the editor's search action through requestSearch to the presenter's
 * keywordSearch, and the reply goes into dealKeywordSearchRespone, which fills the result lists
 * and then records the keyword with addHistoryData. setBase must be called before any other
 * method, because gson and both adapters stay null until then and several methods dereference them
 * with !!.
 */
package com.telneria.model.search.ui.main

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.search.adapter.XszMergeSearchAdapter
import com.telneria.model.search.adapter.XszMergeSearchResultAdapter
import com.telneria.model.search.base.XszMergeSearchPresenter
import com.telneria.model.search.bean.entity.DataMergeSearchHistoryLoscalEntity
import com.telneria.model.search.bean.entity.XszMergeSearchItemTypeEntity
import com.telneria.model.search.bean.entity.XszMergeSearchResultTypeEntity
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.model.search.bean.respone.XszDataHotSearchBean
import com.telneria.model.search.bean.respone.XszDataKeywordSearchBean
import com.telneria.model.search.databinding.XszSearchActivityMainBinding
import com.google.gson.Gson

import java.util.ArrayList

/**
 * Extends BasePresenter but acts as a helper that the screen and XszMergeSearchPresenter call
 * into; it holds no threading of its own, so each method is expected on the UI thread because it
 * touches views and adapters.
 */
class XszMergeSearchModel(view: IBaseView?) : BasePresenter(view) {
    private var gson: Gson? = null

    /**
     * The 10 here is only an initial capacity; the cap of ten entries is enforced in
     * addHistoryData.
     */
    private var historyList: MutableList<String> = ArrayList(10)
    /**
     * page and pageSize are passed unchanged to keywordSearch, and this class never changes them.
     */
    var page = 1
    var pageSize = 3
    /**
     * Section types for the main adapter: type 0 is the history block and, when present, sits at
     * index 0; type 1 is the hot-search block.
     */
    var itemTypeList: MutableList<XszMergeSearchItemTypeEntity>? = ArrayList()
    private var mBinding: XszSearchActivityMainBinding? = null
    private var mergeSearchResultAdapter: XszMergeSearchResultAdapter? = null
    private var xszMergeSearchPresenter: XszMergeSearchPresenter? = null
    /**
     * Set from the edit text when the search key is pressed; addHistoryData records this field,
     * not the response text.
     */
    var searchKeyWord: String? = ""

    var billResultData: MutableList<XszDataKeywordSearchBean.TradingBillSearchDTO>? = ArrayList()
    var goOutResultData: MutableList<XszDataKeywordSearchBean.TravelAllowanceSearchDTO>? = ArrayList()
    var quotaResultData: MutableList<XszDataKeywordSearchBean.QuotaRecordSearchDTO>? = ArrayList()
    var hotSearchData : MutableList<XszDataHotSearchBean.RecordsBean>? = ArrayList()

    //出差相关
    var travelResultData: MutableList<XszDataKeywordSearchBean.TravelAllowanceSearchDTO>? = ArrayList()

    //列表数据
    var itemTypeResultList: MutableList<XszMergeSearchResultTypeEntity>? = ArrayList()

    /**
     * 初始化model 基础设置
     */
    fun setBase(
        dataBinding: XszSearchActivityMainBinding, searchResultAdapter: XszMergeSearchResultAdapter,
        xszMergeSearchPresenter1: XszMergeSearchPresenter,
    ) {
        // Recreates historyList and itemTypeList, so calling setBase again drops any history and
        // sections already loaded.
        gson = Gson()
        historyList = ArrayList(10)
        itemTypeList = ArrayList()
        mBinding = dataBinding
        mergeSearchResultAdapter = searchResultAdapter
        xszMergeSearchPresenter = xszMergeSearchPresenter1
    }

    /**
     * 删除历史记录
     */
    fun dealDelectHistory(
        itemList: MutableList<XszMergeSearchItemTypeEntity>?,
        mergeSearchAdapter: XszMergeSearchAdapter,
    ) {
        // Called after the adapter has removed a single history entry: if entries remain, the
        // shared list is saved again; if none remain, the whole history section and its stored key
        // are removed.
        if (historyList.size > 0) {
            // Same object as the cached entity, so assigning its historyList also updates
            // dataMergeSearchHistoryLoscalEntity before it is serialized.
            val searchHistoryEntity2 = dataMergeSearchHistoryLoscalEntity
            searchHistoryEntity2?.historyList = historyList
            val searchString = gson!!.toJson(dataMergeSearchHistoryLoscalEntity)
            UserSPCacheHelper.getInstance()
                .setCommonEvent(RunMemoryCache.getInstance().userCode + "_MERGE_SEARCH_HISTORY", searchString)
        }else{
            if(historyList.isEmpty()){
                // Assumes the history section is at index 0 of itemList, matching where
                // dealHistoryData and addHistoryData insert it.
                itemList!!.removeAt(0)
                mergeSearchAdapter.notifyItemRemoved(0)
                UserSPCacheHelper.getInstance().delectCommonEvent(RunMemoryCache.getInstance().userCode + "_MERGE_SEARCH_HISTORY")
            }
        }
    }


    /**
     * 删除历史记录
     */
    private fun delectHistoryMethod(mergeSearchAdapter: XszMergeSearchAdapter){
        // With no sections there is nothing to remove, and the stored key is left untouched.
        if(itemTypeList ==  null || itemTypeList!!.isEmpty()){
            return
        }
        UserSPCacheHelper.getInstance().delectCommonEvent(RunMemoryCache.getInstance().userCode + "_MERGE_SEARCH_HISTORY")
        // Removing through the iterator rather than the list avoids a
        // ConcurrentModificationException while scanning; each type 0 entry found clears the
        // history and notifies removal of row 0.
        val it: MutableIterator<*> = itemTypeList!!.iterator()
        while (it.hasNext()) {
            if ((it.next() as XszMergeSearchItemTypeEntity).itemType == XszMergeSearchItemTypeEntity.Companion.ITEM_TYPE_0) {
                historyList.clear()
                mergeSearchAdapter.cleanHistoryData()
                mergeSearchAdapter.notifyItemRemoved(0)
                it.remove()
            }
        }
    }
    /**
     * Null until dealHistoryData reads stored history or addHistoryData creates a new one.
     */
    private var dataMergeSearchHistoryLoscalEntity: DataMergeSearchHistoryLoscalEntity? = null

    /**
     * 读取本地保存的历史记录
     */

    fun dealHistoryData(mergeSearchAdapter: XszMergeSearchAdapter?) {
        // Gson returns null for a missing or empty string, so a user with no saved history leaves
        // the entity null and skips every step below.
        val searchString = UserSPCacheHelper.getInstance()
            .getCommonStringEvent(RunMemoryCache.getInstance().userCode + "_MERGE_SEARCH_HISTORY")
        dataMergeSearchHistoryLoscalEntity =
            gson!!.fromJson(searchString, DataMergeSearchHistoryLoscalEntity::class.java)
        if (dataMergeSearchHistoryLoscalEntity != null) {
            // Takes the stored list by reference, so later adds in addHistoryData also change the
            // entity's list.
            historyList = dataMergeSearchHistoryLoscalEntity?.historyList!!
            if (mergeSearchAdapter != null) {
                mergeSearchAdapter.setHistoryData(dataMergeSearchHistoryLoscalEntity?.historyList)
            }
            if (!TextUtils.isEmpty(searchString)) {
                // Inserts the history section at index 0 only once; if it is already there, only
                // row 0 is refreshed.
                if (!judgeHistoryItem()) {
                    itemTypeList?.add(0, XszMergeSearchItemTypeEntity(0))
                    if(mergeSearchAdapter != null){
                        mergeSearchAdapter.setNewInstance(itemTypeList)
                    }
                } else {
                    if(mergeSearchAdapter != null){
                        mergeSearchAdapter.notifyItemChanged(0)
                    }
                }
            }
        }
    }

    /* *
     * 处理热搜返回数据
    */
    fun dealHotSearchRespone(
        baseBean: ResponseBean<*>?,
        mergeSearchAdapter: XszMergeSearchAdapter?,
    ) {
        // Throws if baseBean is null; its data is the JSON of an XszDataHotSearchBean.
        val xszDataHotSearchBean = JsonUitls.toModel(baseBean!!.data.toString(), XszDataHotSearchBean::class.java)
        // An empty or missing records list adds no hot-search section and leaves the adapter
        // unchanged.
        if (xszDataHotSearchBean.records != null
            && xszDataHotSearchBean.records!!.isNotEmpty()
        ) {
            // Keeps hot search right after history: with sections [0] the result is [0, 1]; with
            // no sections it is [1].
            if (judgeHistoryItem()) {
                itemTypeList!!.add(1, XszMergeSearchItemTypeEntity(1))
            } else {
                itemTypeList!!.add(XszMergeSearchItemTypeEntity(1))
            }
            // The same list object is handed to the adapter, so both share it.
            hotSearchData = xszDataHotSearchBean.records as MutableList<XszDataHotSearchBean.RecordsBean>
            mergeSearchAdapter!!.setHotSearchDataList(hotSearchData)
            mergeSearchAdapter.setNewInstance(itemTypeList)
        }
    }

    /**
     * 判断是否已经存在历史记录
     */
    fun judgeHistoryItem(): Boolean {
        // Scans every entry without stopping early; true if any entry has type 0, wherever it
        // sits.
        var historyIsExit = false
        if (itemTypeList != null) {
            for (typeEntity in itemTypeList!!) {
                if (typeEntity.itemType == XszMergeSearchItemTypeEntity.Companion.ITEM_TYPE_0) {
                    historyIsExit = true
                }
            }
        }
        return historyIsExit
    }

    //关闭键盘
    fun hideSoftKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide from, so the keyboard is left
        // alone.
        val view = activity.currentFocus
        if (view != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 监听键盘搜索事件
     */
    fun initEditSearch(activity: Activity) {
        // Returning true consumes only the search action; other actions return false so the
        // default handling still runs.
        mBinding?.edtMergeSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == 3) { //搜索键
                    searchKeyWord = mBinding?.edtMergeSearch?.text.toString()
                    if (!TextUtils.isEmpty(searchKeyWord)) { //不为空根据关键字搜索
                        hideSoftKeyboard(activity) //关闭键盘

                        //根据关键字搜索
                        requestSearch(searchKeyWord)
                    } else {
                        // An empty field shows a toast and sends no request.
                        ToastUtils.showToast("请输入搜索内容")
                    }
                    return true
                }
                return false
            }
        })
        mBinding?.edtMergeSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only a fully cleared field resets the screen: the main list is shown again,
                // every result list is emptied and the result adapter gets null data before its
                // view is hidden.
                if (s.toString().length == 0) {
                    mBinding?.rclvMergeSearch?.visibility = View.VISIBLE
                    if (billResultData != null)
                        billResultData!!.clear()
                    if (travelResultData != null)
                        travelResultData!!.clear()
                    if (quotaResultData != null)
                        quotaResultData!!.clear()
                    if (itemTypeResultList != null)
                        itemTypeResultList!!.clear()
                    mergeSearchResultAdapter!!.setBillResultDatas(null)
                    mergeSearchResultAdapter!!.setquotaResultDatas(null)
                    mergeSearchResultAdapter!!.setgoOutResultData(null)
                    mergeSearchResultAdapter!!.setNewInstance(null)
                    mBinding?.rclvMergeSearchResult?.visibility = View.GONE
                }
            }
        })
    }

    //根据关键字搜索
    fun requestSearch(keyWords: String?) {
        // Moves the cursor to the end of the text; a null keyWords throws here before anything
        // else runs.
        mBinding?.edtMergeSearch?.setSelection(keyWords!!.length)
        mBinding?.rclvMergeSearchResult?.visibility = View.VISIBLE
        mBinding?.rclvMergeSearch?.visibility = View.GONE
        // Without a presenter the views still switch to the result list but no request is sent.
        if (xszMergeSearchPresenter != null) {
            xszMergeSearchPresenter!!.keywordSearch(keyWords, "all", page, pageSize)
        }
    }

    /**
     * 关键字搜索结果
     */
    fun dealKeywordSearchRespone(
        keyword: String,
        mBinding: XszSearchActivityMainBinding,
        xszMergeSearchAdapter: XszMergeSearchAdapter,
    ) {
        // The keyword parameter holds the response JSON array, not the search word; each element
        // has a moduleCode and a data list.
        val itemResultList = Gson().fromJson(keyword, Array<XszDataKeywordSearchBean>::class.java)
        // All result lists are emptied first so a new search never keeps rows from the previous
        // one.
        itemTypeResultList?.clear()
        billResultData?.clear()
        quotaResultData?.clear()
        travelResultData?.clear()
        if (itemResultList != null && itemResultList.isNotEmpty()) {
            for (itemE in itemResultList) {
                // Each matching module adds one section type: a reply with "bill" then "quota"
                // elements gives sections [0, 2]. Elements with any other moduleCode are ignored.
                if ("bill" == itemE.moduleCode) {
                    itemTypeResultList?.add(XszMergeSearchResultTypeEntity(0))
                    for (billE in itemE.data!!) {
                        // Each element is serialized and parsed again to turn the loosely typed
                        // data entry into the matching DTO class.
                        val json = gson!!.toJson(billE)
                        val data = gson!!.fromJson(
                            json,
                            XszDataKeywordSearchBean.TradingBillSearchDTO::class.java
                        )
                        billResultData!!.add(data)
                    }
                    mergeSearchResultAdapter?.setBillResultDatas(billResultData)
                } else if ("allowance" == itemE.moduleCode) {
                    itemTypeResultList?.add(XszMergeSearchResultTypeEntity(1))
                    for (travelE in itemE.data!!) {
                        val json = gson!!.toJson(travelE)
                        val data = gson!!.fromJson(
                            json,
                            XszDataKeywordSearchBean.TravelAllowanceSearchDTO::class.java
                        )
                        travelResultData?.add(data)
                    }
                    mergeSearchResultAdapter!!.setgoOutResultData(travelResultData)
                } else if ("quota" == itemE.moduleCode) {
                    itemTypeResultList?.add(XszMergeSearchResultTypeEntity(2))

                    for (quotaE in itemE.data!!) {
                        val json = gson!!.toJson(quotaE)
                        val data = gson!!.fromJson(
                            json,
                            XszDataKeywordSearchBean.QuotaRecordSearchDTO::class.java
                        )
                        quotaResultData?.add(data)
                    }
                    mergeSearchResultAdapter?.setquotaResultDatas(quotaResultData)
                }
            }
            // Section order follows the order of modules in the response.
            mergeSearchResultAdapter!!.setList(itemTypeResultList)
        } else {
            //为空将所有数据清空
            mergeSearchResultAdapter!!.setNewInstance(null)
        }

        //添加搜索历史
        addHistoryData(searchKeyWord, xszMergeSearchAdapter)
    }

    //此处添加搜索历史
    fun addHistoryData(data: String?, xszMergeSearchAdapter: XszMergeSearchAdapter) {
        //如果有该记录，先删除再添加该记录到首位
        historyList.remove(data)
        //大于10条，删除最后一条
        if (historyList.size >= 10) {
            // Only trims when the list is already full after removing a duplicate: with ten
            // entries and a new word, the last is dropped and the word added gives ten again; with
            // a repeated word the removal leaves nine, so nothing is trimmed.
            historyList.removeAt(historyList.size - 1)
        }

        //添加一个记录到首位
        historyList.add(0, data!!)
        // A null data would already have thrown on the line above, so only non-null words reach
        // the adapter.
        xszMergeSearchAdapter.setHistoryData(historyList)
        if (judgeHistoryItem()) {
            xszMergeSearchAdapter.notifyItemChanged(0)
        } else {
            // The history section is created here the first time a keyword is saved, at index 0
            // ahead of any hot-search section.
            itemTypeList!!.add(0, XszMergeSearchItemTypeEntity(XszMergeSearchItemTypeEntity.Companion.ITEM_TYPE_0))
            xszMergeSearchAdapter.setNewData(this.itemTypeList)
        }
        // Created when no history was loaded, so the first saved search still has an entity to
        // serialize.
        if (dataMergeSearchHistoryLoscalEntity == null) {
            dataMergeSearchHistoryLoscalEntity = DataMergeSearchHistoryLoscalEntity()
        }
        dataMergeSearchHistoryLoscalEntity?.historyList = historyList

        //存入本地
        val searchString = gson!!.toJson(dataMergeSearchHistoryLoscalEntity)
        // Every search rewrites the whole stored list for the current user.
        UserSPCacheHelper.getInstance()
            .setCommonEvent(RunMemoryCache.getInstance().userCode + "_MERGE_SEARCH_HISTORY", searchString)
    }
    /**
     * 显示弹框
     */
    fun showDelectHistoryDialog(
        itemTypeList: MutableList<XszMergeSearchItemTypeEntity>?,
        mergeSearchAdapter: XszMergeSearchAdapter,
        context: Context
    ) {
        // Nothing is deleted until the confirm button is pressed; touches outside the dialog do
        // not dismiss it.
        XszCommonHintDialog.Builder(context)
            .setTvContent("确定删除全部历史记录")
            .setTvTitle("提示")
            .setTvCancelText("取消")
            .setTvSureText("确定")
            .setCanceledOnTouchOutside(false)
            .setSureListener(object : XszCommonHintDialog.OnItemClickListener{
                override fun onItemClick(dialog: XszCommonHintDialog) {
                    // Deletes the stored key and the history section before the dialog closes.
                    delectHistoryMethod(mergeSearchAdapter)
                    dialog.dismiss()
                }
            })
            .build()
            .show()
    }
}
