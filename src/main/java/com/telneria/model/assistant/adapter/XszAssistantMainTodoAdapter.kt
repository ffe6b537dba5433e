/*
 * Renders pending approval records as rows that show an icon, the applicant with the item name,
 * the department with the job, and the start time. The adapter is built with no initial list, so
 * its rows come from data set on it elsewhere.
 */
package com.telneria.model.assistant.adapter

import android.annotation.SuppressLint
import com.telneria.model.assistant.R
import com.telneria.model.assistant.respone.XszDataGetAllAplPendingListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszAssistantMainTodoAdapter : BaseQuickAdapter<XszDataGetAllAplPendingListBean.Record, BaseViewHolder>(R.layout.xsz_assistant_view_main_upcoming_content) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: XszDataGetAllAplPendingListBean.Record) {
        val icon = R.mipmap.xsz_icon_help_goout
        // 按事务名称选择图标：报销、外出
        val iconId = if (item.auditItemName.contains("报销")) R.mipmap.xsz_icon_help_quota else icon
        // The outing check runs last, so a name containing both words gets the outing icon. A name
        // with neither word keeps the default, which is that same outing icon.
        val iconId1 = if (item.auditItemName.contains("外出")) R.mipmap.xsz_icon_help_goout else iconId
        holder
                .setImageResource(R.id.iv_assistant_main_upcoming_content, iconId1)
                .setText(R.id.tv_assistant_main_upcoming_content_title, item.applyPeople + " " + item.auditItemName)
                .setText(R.id.tv_assistant_main_upcoming_content_description, item.applyUserDept + " " + item.applyUserJob)
                .setText(R.id.tv_assistant_main_upcoming_content_date, item.startTime)
    }
}
