package com.telneria.model.goout.ui.apply

import android.widget.TextView

import com.amap.api.services.route.DistanceItem
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.LogUtils

/**
 * 计算两点距离回调方法类
 */
internal class DealDistanceListener(
    private val textView: TextView,
    private val bean: XszGoOutApplyRequestBean
) : DistanceSearch.OnDistanceSearchListener {

    /**
     * Only result code 1000 counts as success. Any other code just logs, leaving the text and the
     * bean unchanged.
     */
    override fun onDistanceSearched(distanceResult: DistanceResult, errorCode: Int) {
        if (errorCode == 1000) {
            // Only the first distance result is read.
            val distanceItem = distanceResult.distanceResults[0] as DistanceItem

            // Metres to kilometres, e.g. 2500 becomes 2.5.
            val distance = (distanceItem.distance / 1000f)
            textView.text = String.format("获取于 %s,预计距离为 %skm",FormatUtil.dateFormatFORMAT_DATE_YYYYMMdd_HHmm(bean.messageTime), distance)

            // Stores the same kilometre value that was just shown. messageTravelInfo must already
            // be set.
            bean.messageTravelInfo!!.distance = distance

        } else {
            LogUtils.i("计算两点距离失败")
        }
    }
}
