/*
 * Shows one category of pending approval records as a paged list, and opens an approval detail
 * page when a record is tapped. The category comes from the "TYPE_TODO_KEY" argument. requestData
 * moves page within 1..totalPage and asks the presenter for that category, size records per page.
 * onResponse parses the all-pending reply, stores the server's current page and page count, and
 * replaces the adapter data, so the next requestData clamps against the totalPage of the last
 * response.
 */
package com.telneria.model.assistant.ui.upcoming

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.assistant.R
import com.telneria.model.assistant.adapter.XszAssistantMainTodoAdapter
import com.telneria.model.assistant.base.XszAssistantPresenter
import com.telneria.model.assistant.databinding.XszAssistantFragmentMainUpcomingBinding
import com.telneria.model.home.request.XszGetAllAplPendingListRequestBean
import com.telneria.model.assistant.respone.XszDataGetAllAplPendingListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.math.max
import kotlin.math.min

/**
 * @desc 把所有的代办提取了类中。
 * */
@CreatePresenter(presenter = [XszAssistantPresenter::class])
class XszAssistantMainUpcomingFragment : XszBaseMvpUrlFragment() {
    lateinit var mBinding: XszAssistantFragmentMainUpcomingBinding
    private var toDoAdapter: XszAssistantMainTodoAdapter? = null

    @PresenterVariable
    var xszAssistantPresenter: XszAssistantPresenter? = null
    var type = ""

    /**
     * Page numbers are 1-based. totalPage starts at 1, so a forward step before any response stays
     * on page 1.
     */
    var page = 1
    var size = 3
    var totalPage = 1

    override fun getLayoutId(): Int {
        return R.layout.xsz_assistant_fragment_main_upcoming
    }

    override fun init() {
        mBinding = dataBinding as XszAssistantFragmentMainUpcomingBinding
        mBinding.rclvFragmentAssistantMainUpcomming.layoutManager = LinearLayoutManager(ctx)
        toDoAdapter = XszAssistantMainTodoAdapter()
        mBinding.rclvFragmentAssistantMainUpcomming.adapter = toDoAdapter
        // The empty layout shows whenever the adapter holds no records, including after onResponse
        // clears it.
        toDoAdapter?.setEmptyView(R.layout.xsz_assistant_view_upcoming_empty)
        toDoAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //点击跳转到ztsp审批详情
                val record: XszDataGetAllAplPendingListBean.Record = adapter.data[position] as XszDataGetAllAplPendingListBean.Record
                // processInstanceId serves as the order number; a null or empty id makes
                // jumZtspDetail do nothing.
                jumZtspDetail(record.processInstanceId)
            }
        })
        requestData(0)
        Log.e("getQuotaAplPendingList", "张三调用了一次")
    }

    /**
     * Opens the detail page through the other-channel H5 utility, using channel code "ztsp".
     */
    private fun jumZtspDetail(referenceId: String?) {
        if (!TextUtils.isEmpty(referenceId)) {
            val order: EmployeeOrder =
                EmployeeOrder()
            order.orderNo = referenceId
            order.channelCode = "ztsp"
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(order, true)
        }
    }

    /**
     * @param operateType 操作类型
     * 0:表示重置为第一页
     * 1:表示减1
     * 2:表示加1；
     * */
    fun requestData(operateType: Int) {
        // Example: page 1 with operateType 1 gives 0, which is clamped back to 1; page 3 of 3 with
        // operateType 2 gives 4, which is clamped to 3. Any other operateType leaves page
        // unchanged.
        if (operateType == 0) page = 1
        if (operateType == 1) {
            page--
            page = max(1, page)
        }
        if (operateType == 2) {
            page++
            page = min(totalPage, page)
        }
        // A missing argument becomes the string "null" here, which matches no branch, so no
        // request is sent.
        type = arguments?.getString("TYPE_TODO_KEY").toString()
        //全部，外出，额度
        when (type) {
            "TYPE_TODO_ALL" -> {
                // The !! throws if the presenter has not been injected before this call.
                xszAssistantPresenter!!.getAllAplPendingList(page, size)
            }
            "TYPE_TODO_GOOUT" -> {
                xszAssistantPresenter!!.getOutsideAplPendingList(page, size)
            }
            "TYPE_TODO_QUOTA" -> {
                xszAssistantPresenter!!.getQuotaAplPendingList(page, size)
            }
        }
    }

    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)

        if (success && (requestCls == XszGetAllAplPendingListRequestBean::class.java)) {
            val bean: XszDataGetAllAplPendingListBean = JsonUitls.toModel(responseBean!!.data.toString(), XszDataGetAllAplPendingListBean::class.java)
            // The server's current page overwrites the local value, so later steps count from the
            // page that was actually loaded.
            page = bean.current
            // A reported page count of 0 becomes 1, so the min in requestData never pushes page
            // below 1.
            totalPage = max(bean.pages, 1)
            if (!CommonUtils.isListEmpty(bean.getRecords())) {
                toDoAdapter!!.setNewInstance(bean.getRecords()?.toMutableList())
            } else {
                toDoAdapter!!.setNewInstance(null)
            }
        }
    }
}
