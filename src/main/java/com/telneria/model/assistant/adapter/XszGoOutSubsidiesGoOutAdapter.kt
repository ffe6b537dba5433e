/*
 * Binds each outing-message record to a list row, choosing an icon, title, colours and button
 * style from the record's message and source types, then relabelling or hiding the action button
 * according to its usage state. convert runs the type checks in a fixed order, so a later matching
 * block replaces the look set by an earlier one. It builds the date text and the destination text
 * through two helpers that read the record's travel info. A click on the action button is handed
 * to the callback registered through setOnItemClickCallBack, together with the record and its row
 * position; with no callback set the click does nothing.
 */
package com.telneria.model.assistant.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.model.assistant.R
import com.telneria.model.assistant.entity.XszLBSEnum
import com.telneria.model.assistant.respone.XszDataQueryMessageListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * Describe 外出补贴-外出
 */
class XszGoOutSubsidiesGoOutAdapter() : BaseQuickAdapter<XszDataQueryMessageListBean, BaseViewHolder>(R.layout.xsz_assistant_item_go_out_subsieds_current_go_out) {

    /**
     * Null until setOnItemClickCallBack is called; button clicks are dropped while it stays null.
     */
    private var onItemClickCallBack: OnItemClickCallBack<XszDataQueryMessageListBean>? = null

    /**
     * Replaces any earlier callback; rows already bound read the field at click time, so they use
     * the new one.
     */
    fun setOnItemClickCallBack(onItemClickCallBack: OnItemClickCallBack<XszDataQueryMessageListBean>) {
        this.onItemClickCallBack = onItemClickCallBack
    }

    override fun convert(holder: BaseViewHolder, item: XszDataQueryMessageListBean) {
        // A record without a message type or source type throws instead of being shown, so both
        // fields must be set before the list is filled.
        val messageType = item?.messageType ?: throw NullPointerException()
        val sourceType = item?.sourceType ?: throw NullPointerException()
        // Captured at bind time and reused by the click listener below, so the callback gets the
        // row's position as of this bind.
        var position = holder.adapterPosition
        // Read later by the when block, which can override the button label chosen by the type
        // checks.
        val state = item.isUsed

        // These defaults stay when no type block below matches; the title colour and button text
        // then keep these starting values.
        var icon = R.mipmap.xsz_icon_goout_lbs
        var title = "位置信息"
        var time = "时间： " + getDuration(item)
        var remark = "记录：--"
        var btnName = "立即申请"
        var titleColor = R.color.c_FF5538
        var btnTextColor = R.color.white
        var btnBackground = R.drawable.xsz_button_bg_blue_selector

        // 各类型依次判断，后面满足的类型覆盖前面的显示
        if (TextUtils.equals(XszLBSEnum.LBSType.value(), messageType) || (TextUtils.equals("ALLOWANCE", messageType) && TextUtils.equals(
                XszLBSEnum.OldGWCType.value(),
                sourceType
            ))) {
            //已拜访外出
            icon = R.mipmap.xsz_icon_goout_lbs
            title = "位置信息"
            remark = "记录：去过" + getGooutWay(item)
            btnName = "立即申请"
            titleColor = R.color.c_21E385
            btnBackground = R.drawable.xsz_button_bg_white_stroke_blue_normal
            btnTextColor = R.color.c_006EFE
        }
        // An ALLOWANCE record whose source type is OldGWCType also passed the block above, so this
        // block overwrites that look and the row ends up shown as an official car trip.
        if (TextUtils.equals(XszLBSEnum.GWCType.value(), messageType) || (TextUtils.equals("ALLOWANCE", messageType) && TextUtils.equals(
                XszLBSEnum.OldGWCType.value(),
                sourceType
            ))) {
            //公务用车出行
            icon = R.mipmap.xsz_icon_goout_gwc
            title = "公务用车出行"
            remark = "记录：途径" + getGooutWay(item)
            btnName = "确认补贴"
            titleColor = R.color.c_FF5538
            btnBackground = R.drawable.xsz_button_bg_blue_pressed
            btnTextColor = R.color.white
        }
        // Checked last, so any record that meets this test shows the travel-order look whatever
        // the earlier blocks set.
        if (TextUtils.equals(XszLBSEnum.TravelOrderType.value(), messageType) || (TextUtils.equals("ALLOWANCE", messageType)
                    && TextUtils.equals(XszLBSEnum.OldTravelOrderType.value(), sourceType))) {
            //出差订单出行
            icon = R.mipmap.xsz_icon_goout_travel_order
            title = "差旅订单支付成功"
            remark = "记录：前往" + getGooutWay(item)
            btnName = "查看申请"
            titleColor = R.color.c_006EFE
            btnBackground = R.drawable.xsz_button_bg_white_stroke_gray_normal
            btnTextColor = R.color.c_63656B
        }
        // The button is shown and the state image hidden on every bind, because a recycled row may
        // still carry the visibility set for a state-2 item.
        holder.setImageResource(R.id.iv_go_out_type, icon)
            .setText(R.id.tv_go_out_type, title)
            .setTextColor(R.id.tv_go_out_type, ContextCompat.getColor(context, titleColor))
            .setText(R.id.tv_go_out_duration, time)
            .setText(R.id.tv_go_out_way, remark)
            .setText(R.id.tv_apply, btnName)
            .setTextColor(R.id.tv_apply, ContextCompat.getColor(context, btnTextColor))
            .setBackgroundResource(R.id.tv_apply, btnBackground)
            .setGone(R.id.tv_apply, false)
            .setGone(R.id.iv_apply_state, true)
        // A new listener is set on each bind, replacing the one left from the row's previous item.
        holder.getView<View>(R.id.tv_apply).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack!!.onItemClick(R.id.tv_apply, item, position)
                }
            }
        })
        // States 0, 1, 3 and 4 overwrite the type-based button text, with 1 and 4 giving the same
        // label; state 2 swaps the button for the state image; any other value keeps the label
        // chosen by type.
        when (state) {
            0 -> {
                //立即申请
                holder.setText(R.id.tv_apply, "立即申请")
                    .setGone(R.id.tv_apply, false)
            }
            1 -> {
                //查看申请
                holder.setText(R.id.tv_apply, "查看申请")
                    .setGone(R.id.tv_apply, false)
            }
            3 -> {
                //确认补贴
                holder.setText(R.id.tv_apply, "确认补贴")
                    .setGone(R.id.tv_apply, false)
            }
            2 -> {
                holder.setGone(R.id.tv_apply, true)
                    .setGone(R.id.iv_apply_state, false)
            }
            4 -> {
                //查看申请
                holder.setText(R.id.tv_apply, "查看申请")
                    .setGone(R.id.tv_apply, false)
            }
        }
    }

    /**
     * Returns "--" when the travel info is missing; equal begin and end dates give just the begin
     * date, otherwise both are joined with 至, so begin A and end B become "A至B".
     */
    private fun getDuration(item: XszDataQueryMessageListBean): String {
        var time = "--"
        item?.run {
            var messageTravelInfo = item.messageTravelInfo
            messageTravelInfo?.run {
                //开始时间
                val start = messageTravelInfo.beginDate
                //结束时间
                val end = messageTravelInfo.endDate
                //开始时间与结束时间相同 只显示开始时间 否则显示日期至
                if (TextUtils.equals(start, end)) {
                    time = start
                } else {
                    time = start + "至" + end
                }
            }
        }
        return time
    }

    /**
     * Joins the destination city names with 、 in list order and returns "--" when the travel info
     * or the city list is missing or empty. For cities A and B the loop builds "A、B、" and the
     * trailing separator is cut off, giving "A、B".
     */
    private fun getGooutWay(item: XszDataQueryMessageListBean): String {
        var gooutWay = "--"
        item?.run {
            var messageTravelInfo = item.messageTravelInfo
            messageTravelInfo?.run {
                //目的城市列表
                var list = messageTravelInfo.destCityList
                if (CommonUtils.isListEmpty(list)) {
                    // This return leaves the whole function from inside both run blocks, because
                    // they are inline lambdas.
                    return gooutWay
                }
                var listSize = list.size
                var way = StringBuilder()
                for (index in 0 until listSize) {
                    // A null entry in the city list throws rather than being skipped.
                    var destCity = list[index] ?: throw NullPointerException()
                    way.append(destCity.destCityName)
                    way.append("、")
                }
                gooutWay = way.substring(0, way.length - 1)
            }
        }
        return gooutWay
    }
}
