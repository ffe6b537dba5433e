/*
 * Turns a message's business source into navigation. Three sources put the reference id into an
 * EmployeeOrder with a fixed channel code and pass it to XszOtherChannelH5Utils. The location
 * source instead starts XszGoOutLocationActivity, passing the destination city, a time string and
 * the travel info in a Bundle. messageSourceMethod is the entry point that picks the branch, and
 * jumpLbsActivity is also public so it can be called directly. The object holds no state.
 */
package com.telneria.model.goout.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.model.goout.ui.lbs.XszGoOutLocationActivity
import java.io.Serializable

object XszMessageSourceUtils {
    /**
     * 判断消息来源
     * @param destinationCityNew 目的地城市名称
     * @param plannedTravelEndTime 计划结束时间
     * @param businessSource 消息来源
     * @param messageTime 消息时间
     * @param referenceId 订单号
     */
    fun messageSourceMethod(
        context: Context, destinationCityNew: String?, plannedTravelEndTime: String?,
        businessSource: String?, messageTime: Long, referenceId: String?,
        messageTravelInfo: XszMessageTravelInfoBean
    ) {
        // An empty, null or 薪收支 source ends here with no navigation, and a source matching none of
        // the branches below falls into the empty else branch.
        if ((TextUtils.isEmpty(businessSource)
            ) || ("薪收支" == businessSource) || (null == businessSource)
        ) {
            return
        }
        // messageTime is a non-null Long, so the LBS filterNotNull check passes only when
        // destinationCityNew is non-null. That city is then passed as both city arguments of
        // jumpLbsActivity, and a null end time becomes an empty string.
        when (businessSource) {
            "travelOrder" -> {
                // For travelOrder, GWC and approval the reference id must be non-null, since !!
                // throws on null; an empty id is ignored inside each jump method.
                jumpXsl(referenceId!!)
            }

            "GWC" -> {
                jumGwcDetail(referenceId!!)
            }

            "LBS" -> if (arrayOf(
                    messageTime,
                    destinationCityNew
                ).filterNotNull().size == 2
            ) jumpLbsActivity(
                context,
                destinationCityNew,
                plannedTravelEndTime.orEmpty(),
                messageTime,
                destinationCityNew!!,
                messageTravelInfo
            )

            "approval" -> {
                jumZtspDetail(referenceId!!)
            }

            else -> {}
        }
    }

    private fun jumpXsl(referenceId: String) {
        if (!TextUtils.isEmpty(referenceId)) {
            val order = EmployeeOrder().apply {
                // The first letter of the id picks the order type, e.g. T123 gives 202.
                orderType = getXslOrderType(referenceId)
                orderNo = referenceId
                channelCode = "xsl"
            }
            // The xsl order passes false as the second argument, while the gwyc and ztsp orders
            // pass true.
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(order, false)
        }
    }

    private fun getXslOrderType(referenceId: String): String {
        // The prefixes are checked case-sensitively in the order J, T, H, C, so a lowercase or any
        // other first letter yields 205.
        return if (referenceId.startsWith("J")) {
            "201"
        } else if (referenceId.startsWith("T")) {
            "202"
        } else if (referenceId.startsWith("H")) {
            "203"
        } else if (referenceId.startsWith("C")) {
            "204"
        } else {
            "205"
        }
    }

    private fun jumGwcDetail(referenceId: String) {
        if (!TextUtils.isEmpty(referenceId)) {
            val order = EmployeeOrder().apply {
                orderNo = referenceId
                channelCode = "gwyc"
            }
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(order, true)
        }
    }

    private fun jumZtspDetail(referenceId: String) {
        if (!TextUtils.isEmpty(referenceId)) {
            val order = EmployeeOrder().apply {
                orderNo = referenceId
                channelCode = "ztsp"
            }
            XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(order, true)
        }
    }

    /**
     * 跳转lbs
     */
    fun jumpLbsActivity(
        context: Context,
        destinationCityNew: String?,
        plannedTravelEndTime: String,
        messageTime: Long,
        destCity: String,
        messageTravelInfo: XszMessageTravelInfoBean
    ) {
        //目的地城市名称
        var destinationCityNew = destinationCityNew
        //计划出差结束时间
        var plannedTravelEndTime = plannedTravelEndTime

        // A non-empty destCity overrides destinationCityNew. When called from messageSourceMethod
        // both hold the same value, so the city is unchanged.
        if (!TextUtils.isEmpty(destCity)) {
            destinationCityNew = destCity
        }
        // A non-zero messageTime replaces the given end time with its yyyy-MM-dd HH:mm:ss form.
        // Passing 0 keeps plannedTravelEndTime as it is, which is empty when messageSourceMethod
        // received null.
        if (messageTime != 0L) {
            plannedTravelEndTime = FormatUtil.dateFormatWithoutFormate(
                messageTime,
                "yyyy-MM-dd HH:mm:ss"
            )
        }
        val intent = Intent(context, XszGoOutLocationActivity::class.java)
        val bundle = Bundle()
        bundle.putString("KEY_LBS_DESTCITY", destinationCityNew)
        // The KEY_LBS_MESSAGETIME extra carries this end time, either the caller's string or the
        // formatted messageTime.
        bundle.putString("KEY_LBS_MESSAGETIME", plannedTravelEndTime)
        // The cast throws if the travel info object does not implement Serializable.
        bundle.putSerializable("KEY_LBS_MESSAGETRAVELINFO", messageTravelInfo as Serializable)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
