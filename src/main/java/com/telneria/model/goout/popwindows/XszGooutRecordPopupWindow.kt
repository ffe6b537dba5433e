/*
 * A filter popup that slides up from the bottom with two three-column grids of selectable items
 * (subject and state) and a year-month picker. Construction finds the views, sets up the picker,
 * attaches one adapter to each grid, fills both lists and then calls reset, so nothing starts
 * selected and the date is the current month. The mDate string is shared state: it is set at
 * setup, rewritten by the picker listener and restored by reset. The confirm button hands both
 * adapters' complete lists plus mDate to the registered CallBack.
 */
package com.telneria.model.goout.popwindows

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.obrenex.picker.DatePickerView
import com.obrenex.picker.base.BaseDatePickerView
import com.obrenex.picker.listener.OnDateSelectedListener
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.decoration.XszCommonGridItemDecoration
import com.telneria.model.goout.R
import com.telneria.model.goout.adapter.XszGooutRecordPopWindowAdapter
import com.telneria.model.goout.bean.normal.XszGooutCustomRecordPopWindowBean
import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.Calendar
import java.util.Date

import razerdp.basepopup.BasePopupWindow

class XszGooutRecordPopupWindow(context: Context?) : BasePopupWindow(context) {
    private lateinit var mAdapterSubject: XszGooutRecordPopWindowAdapter
    private lateinit var mAdapterState: XszGooutRecordPopWindowAdapter
    var callBack: CallBack? = null
    private var mRecyclerViewSubject: RecyclerView? = null
    private var mRecyclerViewState: RecyclerView? = null
    private var mDpvDate: DatePickerView? = null
    private lateinit var mDate: String

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.xsz_goout_pop_record)
    }

    /**
     * Scans the adapter's list and returns the first bean whose isSelect flag is true; if none is
     * selected, it returns a new bean built with both fields empty.
     */
    private fun getSelectData(adapter: BaseQuickAdapter<*, *>): XszGooutCustomRecordPopWindowBean {
        for (adapterItem in adapter.data as List<XszGooutCustomRecordPopWindowBean>) {
            if (adapterItem.isSelect) return adapterItem
        }
        return XszGooutCustomRecordPopWindowBean("", "")
    }

    /**
     * The list order sets the grid positions, so the state codes do not appear in numeric order.
     * setNewInstance replaces the adapter's list.
     */
    private fun setStateListData() {
        val data: MutableList<XszGooutCustomRecordPopWindowBean> = ArrayList()
        data.add(XszGooutCustomRecordPopWindowBean("待确认", "3"))
        data.add(XszGooutCustomRecordPopWindowBean("未申请", "0"))
        data.add(XszGooutCustomRecordPopWindowBean("已失效", "2"))
        data.add(XszGooutCustomRecordPopWindowBean("已确认", "4"))
        data.add(XszGooutCustomRecordPopWindowBean("已申请", "1"))
        mAdapterState.setNewInstance(data)
    }

    /**
     * 获取时间日期格式----yyyy-MM
     */
    val date: String
      get() = mDate

    /**
     * Clears every flag and then marks the given positions. Each index must be a valid position in
     * the subject list. A duplicate index just sets the same flag again. The method returns this
     * for chaining.
     */
    fun setSubjectSelect(selectList: ArrayList<Int>): XszGooutRecordPopupWindow {
        if (mAdapterSubject != null) {
            for (bean in mAdapterSubject.data) {
                bean.isSelect = false
                mAdapterSubject.notifyDataSetChanged()
            }
            for (index in selectList) {
                mAdapterSubject.getItem(index).isSelect = true
                mAdapterSubject.notifyItemChanged(index)
            }
        }
        return this
    }

    @JvmOverloads
    fun reset(isFitlerTime: Boolean = false) {
        for (bean in mAdapterSubject.data) {
            bean.isSelect = false
        }
        for (bean in mAdapterState.data) {
            bean.isSelect = false
        }
        mAdapterSubject.notifyDataSetChanged()
        mAdapterState.notifyDataSetChanged()
        if (!isFitlerTime) {
            // The picker and mDate are moved back to the current month together, so the stored
            // date keeps matching what the picker shows.
            mDpvDate?.let {
                it.setSelectedDate(Calendar.getInstance())
                mDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM")
            }
        }
    }

    /**
     * This must run first, because the later setup steps use these views with !!.
     */
    private fun initView() {
        mRecyclerViewSubject = contentView.findViewById(R.id.recyclerViewSubject)
        mRecyclerViewState = contentView.findViewById(R.id.recyclerViewState)
        mDpvDate = contentView.findViewById(R.id.dpvDate)
    }


    /**
     * 初始化日期选择控件
     */
    private fun initDatePickerView() {
        // mDate gets its first value here, before any listener can fire. A lateinit read before
        // this point would throw.
        mDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM")
        mDpvDate!!.apply {
            // 是否显示提示标签
            setShowLabel(true)
            // 标签文本大小
            setLabelTextSize(2, 17F)
            // 标签文本颜色
            setLabelTextColorRes(R.color.black)
            // 是否为3D效果
            setCurved(false)
            // 添加文本内容外边距
            setTextBoundaryMargin(16F, true)
            // 显示上下分割线
            setShowDivider(true)
            // 设置行间距
            setLineSpacing(10F, true)
            // 设置可见条目
            setVisibleItems(5)
            // 设置文本大小
            setTextSize(17F, true)
            // 选中item字体颜色
            setSelectedItemTextColorRes(R.color.black)
            // 非选中item字体颜色
            setNormalItemTextColorRes(R.color.c_999999)
            // 分割线类型
            setDividerType(0)
            // 分割线高度
            setDividerHeight(1F)
            // 分割线颜色
            setDividerColorRes(R.color.c_999999)
            // 分割线与文本的距离
            setDividerPaddingForWrap(10F, true)
            // view滑动速度
            setSpeedRatio(0.25F)

            hideDayItem()
            // 设置初始选中的日期
            setSelectedDate(Calendar.getInstance())
            // 设置可滑动的最小日期
            setMinDateRange(minRangeCalendar)
            // 设置可滑动的最大日期
            setMaxDateRange(Calendar.getInstance())

            // 日期选择监听
            setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onDateSelected(
                    view: BaseDatePickerView, year: Int, month: Int, day: Int, date: Date) {
                    // Each time a date is picked, mDate is rewritten as year-month. The day value
                    // is not kept.
                    mDate = FormatUtil.dateFormatWithFormat(date, "yyyy-MM")
                }
            })
        }


    }

    /**
     * 设置可以滑动到的最小年份
     *
     * @return Calendar
     */
    private val minRangeCalendar: Calendar
        get() {
            // This starts from now and changes only the year and the month (0 is January). The day
            // and time stay as they are: on the 20th, the earliest date is 20 January 2017.
            val minRangeCalendar = Calendar.getInstance()
            minRangeCalendar[Calendar.YEAR] = 2017
            minRangeCalendar[Calendar.MONTH] = 0
            return minRangeCalendar
        }

    /**
     * Fills the subject grid with three fixed entries, each a label and a code. Returns this for
     * chaining.
     */
    fun setSubjectListData(): XszGooutRecordPopupWindow {
        if (mRecyclerViewSubject != null && mAdapterSubject != null) {
            val data: MutableList<XszGooutCustomRecordPopWindowBean> = ArrayList()
            data.add(XszGooutCustomRecordPopWindowBean("公务用车出行", "GWC"))
            data.add(XszGooutCustomRecordPopWindowBean("差旅订单", "TravelOrder"))
            data.add(XszGooutCustomRecordPopWindowBean("APP位置信息", "LBS"))
            mAdapterSubject.setNewInstance(data)
        }
        return this
    }

    @JvmName("setCallBack_2")
    fun setCallBack(callBack: CallBack?): XszGooutRecordPopupWindow {
        this.callBack = callBack
        return this
    }

    /**
     * Receives the popup itself, the full subject and state lists with their isSelect flags, and
     * the yyyy-MM date.
     */
    interface CallBack {
        fun onSure(base: XszGooutRecordPopupWindow?,
                   selectSubjectList: List<XszGooutCustomRecordPopWindowBean>,
                   selectStateList: List<XszGooutCustomRecordPopWindowBean>,
                   date: String)
    }

    /**
     * The order matters: the views must exist before the picker and grids are set up, the adapters
     * must exist before the lists are filled, and reset runs last to clear the selections.
     */
    init {
        setPopupGravity(Gravity.BOTTOM) // 底部弹出
        // Tapping outside the popup does not close it.
        setOutSideDismiss(false) // 点击外部是否关闭窗口
        initView()
        initDatePickerView()
        // 科目项目
        mAdapterSubject = XszGooutRecordPopWindowAdapter()
        mRecyclerViewSubject!!.apply {
            layoutManager = GridLayoutManager(this@XszGooutRecordPopupWindow.context, 3)
            addItemDecoration(XszCommonGridItemDecoration(this@XszGooutRecordPopupWindow.context, 3, 33))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = mAdapterSubject
        }
        // 状态项目
        this.mAdapterState = XszGooutRecordPopWindowAdapter()
        mRecyclerViewState!!.apply {
            layoutManager = GridLayoutManager(this@XszGooutRecordPopupWindow.context, 3)
            addItemDecoration(XszCommonGridItemDecoration(this@XszGooutRecordPopupWindow.context, 3, 33))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = mAdapterState
        }

        setStateListData()

        // Calls reset with its default argument, which clears both grids and returns the picker to
        // the current month.
        contentView.findViewById<View>(R.id.btn_reset)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reset()
            }
        })
        contentView.findViewById<View>(R.id.btn_sure)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (callBack != null) {
                    // Passes the complete lists, not just the selected items, so the receiver must
                    // filter them by isSelect. The popup is not closed here.
                    callBack?.onSure(this@XszGooutRecordPopupWindow, mAdapterSubject.data, mAdapterState.data, mDate)
                }
            }
        })
        setSubjectListData()
        reset()
    }

}
