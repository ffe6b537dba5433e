/*
 * Runs a chat-style assistant screen made of three parts: a vertical list of typed content items,
 * a horizontal strip of help-center titles, and two bottom bars that take turns on screen (the
 * normal bar and a yes/no/unknown answer bar for the income-tax settlement quiz run by
 * CalculatManager). init builds the lists and adapters, wires the listeners and fires the FAQ,
 * pending-list, weather and company-config requests. Every reply arrives in onResponse, which
 * dispatches on the request class. New chat items are appended by passing itemTypeList,
 * itemStateList, the content adapter and the binding to xszAssistantMainModel.notifyData, so the
 * fragment and the model work on the same lists. The quiz feeds answers through
 * showCaluationMethod until CalculatManager.answer returns null, then shows the analysis and
 * brings the normal bar back.
 */
package com.telneria.model.assistant.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.bean.request.XmlWeatherRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.bean.response.XszQueryAllowanceCompanyConfigBean
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.assistant.R
import com.telneria.model.assistant.adapter.XszAssistantMainContentAdapter
import com.telneria.model.assistant.adapter.XszAssistantMainHelpCenterAdapter
import com.telneria.model.assistant.base.XszAssistantPresenter
import com.telneria.model.assistant.config.XszAssistantConfig
import com.telneria.model.assistant.databinding.XszAssistantFragmentMainBinding
import com.telneria.model.assistant.entity.AnswerStateEnum
import com.telneria.model.home.entity.CaculateAnalysisResultBean
import com.telneria.model.assistant.entity.XszAssistantMainLayoutItem
import com.telneria.model.assistant.entity.XszAssistantMainLayoutItemState
import com.telneria.model.assistant.manager.CalculatManager
import com.telneria.model.home.request.XszGetAllAplPendingListRequestBean
import com.telneria.model.assistant.request.XszMonthlyStatisticsRequestBean
import com.telneria.model.assistant.request.XszQueryCardPageRequestBean
import com.telneria.model.assistant.request.XszQueryIssueTypeFaqListRequestBean
import com.telneria.model.assistant.request.XszQueryMessagePageRequestBean
import com.telneria.model.assistant.respone.DataQueryIssueTypeFaqListBeanItem
import com.telneria.model.assistant.respone.XszDataQueryMessageListBean
import com.telneria.model.assistant.respone.XszGetApprovalListBean
import com.telneria.model.assistant.respone.XszMonthlyStatisticsResponseBean
import com.telneria.model.assistant.ui.cacluation.XszCacluationResultActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson

@CreatePresenter(presenter =arrayOf(XszAssistantMainModel::class, CommonPresenter::class, XszAssistantPresenter::class))
class XszAssistantMainFragment : XszBaseMvpUrlFragment() {
    /**
     * Assigned at the start of init; many handlers use mBinding!!, so they can only work once init
     * has run.
     */
    var mBinding: XszAssistantFragmentMainBinding? = null
    /**
     * Built in initContentData over itemTypeList and handed to every notifyData call, so the model
     * can add items to it and refresh it.
     */
    lateinit var xszAssistantMainContentAdapter: XszAssistantMainContentAdapter
    /**
     * Starts with a single type-3 item; the pending-list reply later finds that item by itemType1
     * and updates its counts in place.
     */
    private lateinit var itemTypeList: ArrayList<XszAssistantMainLayoutItem>

    @PresenterVariable
    var xszAssistantPresenter: XszAssistantPresenter? = null

    @PresenterVariable
    var xszAssistantMainModel: XszAssistantMainModel? = null

    @PresenterVariable
    var commonPresenter: CommonPresenter? = null
    /**
     * Replaced wholesale by the FAQ reply; helpCenterItemClick reads it with the same position
     * index it uses for helpDataList.
     */
    private lateinit var helpCenterData: ArrayList<DataQueryIssueTypeFaqListBeanItem>//总帮助中心的数据
    private lateinit var helpDataList: ArrayList<String>//显示的帮助中心的标题（只有标题）
    /**
     * Starts with one state entry and is passed alongside itemTypeList to each notifyData call;
     * mainContentClick reads content from it using ids[0] as the index, and the weather handler
     * inserts into it at index 0.
     */
    private lateinit var itemStateList: ArrayList<XszAssistantMainLayoutItemState>
    private lateinit var xszAssistantMainHelpCenterAdapter: XszAssistantMainHelpCenterAdapter

    override fun getLayoutId(): Int {
        return R.layout.xsz_assistant_fragment_main
    }



    /**
     * Stays -1 until the company-config reply sets it, so a quick-entry tap before that reply
     * passes -1 to quickEntryClick.
     */
    private var travelRegister = -1

    @SuppressLint("CheckResult")
    override fun init() {
        // The generic dataBinding from the base class is cast to this screen's binding type; the
        // cast fails if the layout from getLayoutId produces a different binding.
        mBinding = dataBinding as XszAssistantFragmentMainBinding
        // initContentData must run first because it creates helpCenterData, both item lists and
        // the content adapter; initHelperCenter and mainContentClick read these lateinit fields
        // and would throw UninitializedPropertyAccessException if they were called earlier.
        initContentData()
        initHelperCenter(helpCenterData)
        initBottomBarLinstener()
        initHelperCenterAnswerListener()

        // 请求数据
        xszAssistantPresenter?.queryIssueTypeFaqList()
        // 全部待办
        xszAssistantPresenter?.getAllAplPendingList(1, 3)

        // The model receives the two presenters here; after this come the model's getWeather call
        // and the click handlers that call into it. The FAQ and pending-list requests above go
        // straight to the presenter, and all four replies come back through onResponse.
        xszAssistantMainModel!!.setBase(xszAssistantPresenter!!, commonPresenter!!)
        mainContentClick()
        //天气请求
        xszAssistantMainModel!!.getWeather()

        //快速入口开关数据请求
        commonPresenter?.queryAllowanceCompanyConfig()

    }

    /**
     * Dispatches taps on the content list by itemType; types other than 1, 2 and 7 do nothing.
     * ids[0] is used as an index into itemStateList, so it must point at the tapped item's state.
     */
    private fun mainContentClick() {
        xszAssistantMainContentAdapter.addOnItemClickCallBack(object :
            OnItemClickCallBack<XszAssistantMainLayoutItem?> {
            override fun onItemClick(position: Int, item: XszAssistantMainLayoutItem?, ids: IntArray) {
                when (item!!.itemType) {
                    2 -> {
                        //天气点击跳转
                        xszAssistantMainModel!!.weatherClickMethod()
                    }
                    // A tap on a type-1 item appends two entries: a type-0 entry with fixed text,
                    // then a type-2 entry whose content is copied from itemStateList[ids[0]].
                    1 -> {
                        xszAssistantMainModel!!.notifyData(
                            XszAssistantMainLayoutItem(0),
                            0,
                            1,
                            "",
                            "今日天气",
                            itemTypeList,
                            itemStateList,
                            xszAssistantMainContentAdapter,
                            mBinding!!
                        )
                        xszAssistantMainModel!!.notifyData(
                            XszAssistantMainLayoutItem(2),
                            2,
                            1,
                            "",
                            itemStateList[ids[0]].content,
                            itemTypeList,
                            itemStateList,
                            xszAssistantMainContentAdapter,
                            mBinding!!
                        )
                    }
                    7 -> {
                        // Type-7 content is the analysis-result object stored by
                        // showCacluationResult, so the cast holds for items added there; it is
                        // sent as a Serializable under the key "result" to the result activity.
                        val caculateAnalysisResultBean =
                            itemStateList[ids[0]].content as CaculateAnalysisResultBean
                        val bundle = Bundle()
                        bundle.putSerializable("result", caculateAnalysisResultBean)
                        skipActivity(XszCacluationResultActivity::class.java, bundle)
                    }
                }
            }
        })
    }


    //测算栏按钮的点击监听
    @SuppressLint("CheckResult")
    private fun initHelperCenterAnswerListener() {
        // 是
        mBinding?.includeViewTestBar?.btnAssistantMainTestYes?.setOnClickListener(object : View.OnClickListener{
            // All three answer buttons route to showCaluationMethod with their AnswerStateEnum and
            // the button's own label as the echoed text, with an empty title.
            override fun onClick(view: View) {
                showCaluationMethod(AnswerStateEnum.Yes, "", "是")
            }

        })
        // 否
        mBinding?.includeViewTestBar?.btnAssistantMainTestFalse?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                showCaluationMethod(AnswerStateEnum.No, "", "否")
            }

        })
        // 不清楚
        mBinding?.includeViewTestBar?.btnAssistantMainTestUnknow?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View){
                showCaluationMethod(AnswerStateEnum.Unknown, "", "不清楚")
            }

        })
        // 关闭
        mBinding?.includeViewTestBar?.tvAssitantMainTestClose?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Closing the quiz resets CalculatManager so the next start begins at the first
                // question; a type-0 entry and a type-5 reply are then appended, and the normal
                // bar returns.
                CalculatManager.getInstance().reset()
                xszAssistantMainModel!!.notifyData(
                    XszAssistantMainLayoutItem(0),
                    0,
                    1,
                    "",
                    "结束测算",
                    itemTypeList,
                    itemStateList,
                    xszAssistantMainContentAdapter,
                    mBinding!!
                )
                xszAssistantMainModel!!.notifyData(
                    XszAssistantMainLayoutItem(5),
                    5,
                    0, "",
                    "好的，来试试我的其他本领把。 ",
                    itemTypeList,
                    itemStateList,
                    xszAssistantMainContentAdapter,
                    mBinding!!
                )
                textBarToBottomBar()
            }


        })
    }

    /**
     * Records one answer and moves the quiz forward. answer returns the next question, or null
     * when no questions are left. The pressed label is appended as a type-0 item before anything
     * else, so it always comes before either the next question or the result.
     */
    private fun showCaluationMethod(answer: AnswerStateEnum, rightTitle: String, rightContent: String) {
        val caculatManager = CalculatManager.getInstance()
        val answerResult = caculatManager.answer(answer)

        xszAssistantMainModel!!.notifyData(
            XszAssistantMainLayoutItem(0),
            0,
            1, rightTitle, rightContent,
            itemTypeList,
            itemStateList,
            xszAssistantMainContentAdapter,
            mBinding!!
        )

        if (answerResult != null) {
            if (null != answerResult.answerList && null != mBinding
                && null != mBinding!!.includeViewTestBar
                && null != mBinding!!.includeViewTestBar.btnAssistantMainTestUnknow
            ) {
                // The Unknown button is shown only when the next question offers exactly three
                // answers; for example, a question with two answers hides it and one with three
                // shows it again.
                mBinding!!.includeViewTestBar.btnAssistantMainTestUnknow
                    .visibility = if (answerResult.answerList.size != 3) View.GONE else View.VISIBLE
            }
            // The next question is appended as a type-6 item with its title and content.
            xszAssistantMainModel!!.notifyData(
                XszAssistantMainLayoutItem(6),
                6,
                0,
                answerResult.title, answerResult.content,
                itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding!!
            )
        } else { // 已经判断结束，查询分析结果
            // A null from answer means the question sequence is finished, so control passes to the
            // result stage.
            showCacluationResult()
        }
    }

    /**
     * Ends the quiz by hiding Unknown, appending a type-5 status line and a type-7 item, then
     * restoring the normal bar. The type-7 content is the analysisResult object itself, not text;
     * mainContentClick casts it back when that item is tapped.
     */
    private fun showCacluationResult() {
        val caculatManager = CalculatManager.getInstance()
        val analysisResult = caculatManager.analysisResult()
        if (null != mBinding && null != mBinding!!.includeViewTestBar
            && null != mBinding!!.includeViewTestBar.btnAssistantMainTestUnknow
        ) {
            mBinding!!.includeViewTestBar.btnAssistantMainTestUnknow
                .visibility = View.GONE
        }

        xszAssistantMainModel!!.notifyData(
            XszAssistantMainLayoutItem(5),
            5,
            1, "", "问题已收集完毕，正在分析中...    ",
            itemTypeList,
            itemStateList, xszAssistantMainContentAdapter, mBinding!!
        )

        xszAssistantMainModel!!.notifyData(
            XszAssistantMainLayoutItem(7),
            7,
            1,
            analysisResult.title, analysisResult, itemTypeList, itemStateList, xszAssistantMainContentAdapter,
            mBinding!!
        )
        textBarToBottomBar()
    }

    private fun textBarToBottomBar() {
        // Undoes the swap made by the quiz start button in initBottomBarLinstener: the normal bar
        // and the help strip are shown and the answer bar is hidden. The !! calls throw if the
        // binding is null.
        mBinding?.includeViewBottomBar!!.clViewBottomBar.visibility = View.VISIBLE
        mBinding?.includeViewTestBar!!.clViewTestBar.visibility = View.GONE
        mBinding?.rvlvAssistantMainHelpCenter!!.visibility = View.VISIBLE
    }


    /**
     * 初始化内容数据
     */
    private fun initContentData() {
        // The content list starts with one type-3 item and the state list with one entry, so the
        // list is never empty before any reply arrives.
        itemTypeList = ArrayList()
        itemTypeList.add(XszAssistantMainLayoutItem(3))
        helpCenterData = ArrayList<DataQueryIssueTypeFaqListBeanItem>()
        itemStateList = ArrayList()
        itemStateList.add(XszAssistantMainLayoutItemState(2, 1, "", ""))
        // The LinearLayoutManager has no orientation set here, so it stays vertical, unlike the
        // horizontal help strip.
        mBinding?.rclvAssistantMainContent?.layoutManager = LinearLayoutManager(ctx)
        // requireFragmentManager throws if the fragment is not attached; it is called from init.
        xszAssistantMainContentAdapter = XszAssistantMainContentAdapter(itemTypeList, requireFragmentManager())
        xszAssistantMainContentAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        mBinding?.rclvAssistantMainContent?.adapter = xszAssistantMainContentAdapter
    }

    /**
     * 初始化帮助中心
     */
    private fun initHelperCenter(data: ArrayList<DataQueryIssueTypeFaqListBeanItem>) {
        // The model is reached with ?. and then !!, so a null model throws here. data is still the
        // empty list created in initContentData, and the FAQ reply refills the strip later.
        helpDataList = xszAssistantMainModel?.getHelpCenterData(data)!!
        val layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding?.rvlvAssistantMainHelpCenter?.layoutManager = layoutManager
        xszAssistantMainHelpCenterAdapter = XszAssistantMainHelpCenterAdapter(helpDataList)
        mBinding?.rvlvAssistantMainHelpCenter?.adapter = xszAssistantMainHelpCenterAdapter
        helpCenterItemClick()
    }

    @SuppressLint("CheckResult")
     override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        if (success) {
            if (requestCls == XmlWeatherRequestBean::class.java) {
                initWeatherData(responseBean)
            }
            else if (requestCls == XszQueryIssueTypeFaqListRequestBean::class.java) {
                // Both help lists are rebuilt from the reply, and setNewInstance swaps the
                // adapter's data. The click listener reads the fields at click time, so it sees
                // these new lists.
                helpCenterData = responseBean!!.data as ArrayList<DataQueryIssueTypeFaqListBeanItem>
                helpDataList = xszAssistantMainModel!!.getHelpCenterData(helpCenterData)
                xszAssistantMainHelpCenterAdapter.setNewInstance(helpDataList)
            }
            else if (requestCls == XszGetAllAplPendingListRequestBean::class.java) {
                val bean = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszGetApprovalListBean::class.java
                )
                if (bean.total > 0) {
                    val todoCount = bean.total
                    val totalPage = bean.pages
                    for ((pos, obj) in xszAssistantMainContentAdapter.data.withIndex()) {
                        var tempItem: XszAssistantMainLayoutItem = obj as XszAssistantMainLayoutItem
                        if (tempItem!!.itemType1 == 3) {
                            tempItem!!.todoCount = todoCount
                            tempItem!!.totalPage = totalPage
                            xszAssistantMainContentAdapter.notifyItemChanged(pos)
                        }
                    }
                }
            }
            else if (requestCls == XszQueryCardPageRequestBean::class.java) {
                // The card-page data is passed unchanged as the content of a type-8 item.
                xszAssistantMainModel!!.notifyData(
                    XszAssistantMainLayoutItem(8),
                    8,
                    1, "", responseBean!!.data,
                    itemTypeList,
                    itemStateList, xszAssistantMainContentAdapter, mBinding!!
                )
            }
            else if (requestCls == XszQueryMessagePageRequestBean::class.java) {
                // This parses the response's records, not its data. An empty result appends a
                // type-5 notice instead of the type-9 list item.
                val list =
                    JsonUitls.toModels(
                        responseBean?.records,
                        XszDataQueryMessageListBean::class.java
                    )
                if (!CommonUtils.isListEmpty(list)) {
                    xszAssistantMainModel!!.notifyData(
                        XszAssistantMainLayoutItem(9),
                        9,
                        1,
                        "", list, itemTypeList, itemStateList,
                        xszAssistantMainContentAdapter, mBinding!!
                    )
                } else {
                    xszAssistantMainModel!!.notifyData(
                        XszAssistantMainLayoutItem(5),
                        5,
                        0, "",
                        "暂未查询到您的本月外出数据哦~",
                        itemTypeList,
                        itemStateList, xszAssistantMainContentAdapter, mBinding!!
                    )
                }
            }
            else if (requestCls == XszQueryAllowanceCompanyConfigRequestBean::class.java) {
                val bean = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryAllowanceCompanyConfigBean::class.java
                )
                // Stored for later quick-entry taps; no item is added to the list.
                travelRegister = bean.travelRegister

            }
            // Only a carry of "2" is handled. Status 0 leads to the current-month outing subsidy
            // request, and any other status appends the frozen-quota notice. Replies with any
            // other carry are ignored.
            if (requestCls == XszRequestQueryQuotaTypeBean::class.java) {
                val bean = responseBean!!.data as XszDataMonthQuotaListBean
                val key = responseBean!!.carry.toString()
                if (TextUtils.equals("2", key)) {
                    if (bean.status == 0) {
                        xszAssistantMainModel!!.requestCurrentMonthGooutSubsidies()
                    } else {
                        xszAssistantMainModel!!.notifyData(
                            XszAssistantMainLayoutItem(5),
                            5,
                            0, "",
                            "当前外出补贴额度已冻结", itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding!!
                        )
                    }
                }
            }
            if (requestCls == XszMonthlyStatisticsRequestBean::class.java) {
                // Monthly statistics come in pairs that share XszAssistantConfig.requestCount. A
                // carry of "1" writes expenditureAmount and any other carry writes incomeAmount,
                // formatted on SUCCESS and "0.00" otherwise. For example, if carry "1" arrives
                // first the count goes to 1, and carry "2" then brings it to 2.
                val bean = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszMonthlyStatisticsResponseBean::class.java
                )
                val carry = responseBean!!.carry
                XszAssistantConfig.requestCount = XszAssistantConfig.requestCount + 1
                if (bean.Status == "SUCCESS")
                    {
                        if ("1" == carry) {
                            XszAssistantConfig.expenditureAmount =
                                StringUtils.formatDecimal(bean.summary)
                        } else {
                            XszAssistantConfig.incomeAmount =
                                StringUtils.formatDecimal(bean.summary)
                        }
                    }
                else
                    {

                        if ("1" == carry) {
                            XszAssistantConfig.expenditureAmount = "0.00"
                        } else {
                            XszAssistantConfig.incomeAmount = "0.00"
                        }
                    }
                // The card appears only when a successful reply completes the pair, and it carries
                // that second reply's bean. The failure path below resets the count without
                // posting a card, so a failure that arrives second leaves no card for that pair.
                if (XszAssistantConfig.requestCount == 2) {
                    XszAssistantConfig.requestCount = 0
                    xszAssistantMainModel!!.notifyData(
                        XszAssistantMainLayoutItem(8),
                        8,
                        1,
                        "", bean, itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding!!
                    )
                }
            }
        } else {
            // A failed monthly statistics request still counts toward the pair and leaves "0.00"
            // for that side.
            if (requestCls == XszMonthlyStatisticsRequestBean::class.java) {
                XszAssistantConfig.requestCount = XszAssistantConfig.requestCount + 1
                if ("1" == responseBean?.carry) {
                    XszAssistantConfig.expenditureAmount = "0.00"
                } else {
                    XszAssistantConfig.incomeAmount = "0.00"
                }
                if (XszAssistantConfig.requestCount == 2) {
                    XszAssistantConfig.requestCount = 0
                }
            }
            // Every failed request, of any type, shows the server message.
            ToastUtils.showToast(responseBean?.errMsg)
        }
    }

    /**
     * 处理天气数据
     *
     * @param responseBean 天气对象
     */
    private fun initWeatherData(responseBean: ResponseBean<*>?) {
        val gson = Gson()
        // The data is cast to String before parsing, so a reply whose data is not a String throws
        // here. A null parse result returns without changing the list.
        val obj = gson.fromJson(responseBean!!.data as String, XmlWeatherBean::class.java) ?: return
        // When a cached location exists, its city replaces the parsed city; the date is always set
        // from the current time.
        if (RunMemoryCache.getInstance().mAMapLocation != null) {
            obj.city = RunMemoryCache.getInstance().mAMapLocation.city
        }
        obj.curDate = FormatUtil.dateFormatWithoutFormate(System.currentTimeMillis(),"MM月dd日")
        // The weather item is inserted at index 0 of both lists, and the adapter gets the new
        // state list before notifyItemInserted(0). The scroll to itemCount - 1 keeps the view at
        // the newest entry.
        itemTypeList.add(
            0,
            XszAssistantMainLayoutItem(1)
        )
        itemStateList.add(
            0,
            XszAssistantMainLayoutItemState(
                1, 1,
                "" + FormatUtil.getTimeState(), obj
            )
        )
        xszAssistantMainContentAdapter.notifyData(itemStateList)
        xszAssistantMainContentAdapter.notifyItemInserted(0)
        mBinding?.rclvAssistantMainContent?.scrollToPosition(xszAssistantMainContentAdapter.itemCount - 1)
    }

    /**
     * 帮助中心点击事件
     */
    private fun helpCenterItemClick() {
        // Each help title tap first echoes the title as a type-0 item, then appends the matching
        // answer item.
        xszAssistantMainHelpCenterAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                xszAssistantMainModel!!.notifyData(
                    XszAssistantMainLayoutItem(0),
                    0,
                    1, "", helpDataList[position],
                    itemTypeList,
                    itemStateList, xszAssistantMainContentAdapter, mBinding!!
                )
                // The last title produces a type-10 item with empty content. Any other position
                // produces a type-4 item with helpCenterData[position].faqList, so helpCenterData
                // must have an entry at every position except the last one of helpDataList, or
                // this throws IndexOutOfBoundsException.
                if (position == helpDataList.size - 1) {
                    xszAssistantMainModel!!.notifyData(
                        XszAssistantMainLayoutItem(10),
                        10,
                        1, "", "",
                        itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding!!
                    )
                } else {
                    xszAssistantMainModel!!.notifyData(
                        XszAssistantMainLayoutItem(4),
                        4,
                        1, helpDataList[position],
                        helpCenterData[position].faqList, itemTypeList, itemStateList, xszAssistantMainContentAdapter,
                        mBinding!!
                    )
                }
            }
        })
    }

    /**
     * 初始化底部bar的监听器
     */
    private fun initBottomBarLinstener() {
        // 汇算测一测
        mBinding?.includeViewBottomBar?.btnAssistantMainTest?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Starting the quiz appends the label and an intro message, then the first
                // question.
                xszAssistantMainModel!!.notifyData(
                    XszAssistantMainLayoutItem(0),
                    0,
                    1, "", "汇算测一测",
                    itemTypeList,
                    itemStateList, xszAssistantMainContentAdapter, mBinding!!
                )
                xszAssistantMainModel!!.notifyData(
                    XszAssistantMainLayoutItem(5),
                    5,
                    0, "",
                    "您好，为帮助您测算是否需要进行个\n人所得税汇算清缴，请回答一下以下\n问题哦~",
                    itemTypeList,
                    itemStateList, xszAssistantMainContentAdapter, mBinding!!
                )
                // The reset comes before currentQuestion is read, so the first question is shown
                // even if an earlier quiz was left unfinished.
                CalculatManager.getInstance().reset()
                val caculatManager = CalculatManager.getInstance()
                val firstQuestion = caculatManager.currentQuestion
                xszAssistantMainModel!!.notifyData(
                    XszAssistantMainLayoutItem(6),
                    6,
                    0,
                    firstQuestion.title, firstQuestion.content,
                    itemTypeList,
                    itemStateList, xszAssistantMainContentAdapter, mBinding!!
                )
                // Swaps the normal bar and help strip for the answer bar, with Unknown shown only
                // when the first question has three answers. textBarToBottomBar swaps them back.
                mBinding?.includeViewBottomBar!!.clViewBottomBar.visibility = View.GONE
                mBinding?.includeViewTestBar!!.clViewTestBar.visibility = View.VISIBLE
                mBinding?.includeViewTestBar?.btnAssistantMainTestUnknow?.visibility =
                    if (firstQuestion.answerList.size != 3) View.GONE else View.VISIBLE
                mBinding?.rvlvAssistantMainHelpCenter!!.visibility = View.GONE
            }

        })
        mBinding?.includeViewBottomBar?.clAssistantMainCare
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The model receives the shared lists and the adapter so it can append its own
                    // items.
                    xszAssistantMainModel?.guessYouCareClick(
                        ctx, mBinding!!,
                        itemStateList, itemTypeList, xszAssistantMainContentAdapter
                    )
                }


            })
        mBinding?.includeViewBottomBar?.clAssistantMainEntrance?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View){
                // Passes the current travelRegister value, which stays -1 until the company-config
                // reply arrives.
                xszAssistantMainModel?.quickEntryClick(ctx, mBinding!!,travelRegister)
            }


        })
    }
}
