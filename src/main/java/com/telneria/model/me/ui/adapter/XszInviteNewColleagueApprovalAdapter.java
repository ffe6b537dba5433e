/*
 * Renders each applicant record as a card showing the title built from applyName, the phone and ID
 * numbers, the apply date formatted to minutes, and a status label and colour chosen by
 * applyStatus. The approve and refuse buttons are visible only while applyStatus is 0, and their
 * clicks go to an optional OnClickListener set through the chainable setter. The listener field is
 * read when a click happens, not when the row is bound, so it may be set or replaced after rows
 * are already on screen.
 */
package com.telneria.model.me.ui.adapter;

import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.response.XszPageUserApplyInfoResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszInviteNewColleagueApprovalAdapter extends BaseQuickAdapter<XszPageUserApplyInfoResponse.RecordsBean, BaseViewHolder> {

    public XszInviteNewColleagueApprovalAdapter() {
        super(R.layout.xsz_me_item_adapter_approval);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszPageUserApplyInfoResponse.RecordsBean item) {
        // Concatenating with "" turns the numeric or object fields into text, and a null field
        // shows as the text "null".
        helper.setText(R.id.tvTitle, item.applyName + "的信息")
                .setText(R.id.tvPhoneNumber, item.mobileNumber + "")
                .setText(R.id.tvIdNumber, item.idCardNo + "")
                .setText(R.id.tvApprovalTime, FormatUtil.dateFormat(item.applyDate, "yyyy-MM-dd HH:mm"))
                .setGone(R.id.btnPast, item.applyStatus != 0)
                .setGone(R.id.btnRefuse, item.applyStatus != 0);
        // Statuses 0 to 3 each set their own label and colour, and 3 reuses the colour of 0. Any
        // other value leaves tvState as the layout or an earlier bind left it.
        if (item.applyStatus == 0) {
            // 待审 006EFE(R.color.c_006EFE)
            helper.setText(R.id.tvState, "待审批").setTextColorRes(R.id.tvState, R.color.c_006EFE);
        } else if (item.applyStatus == 1) {
            // 已通过 03D568(R.color.c_03D568)
            helper.setText(R.id.tvState, "已通过").setTextColorRes(R.id.tvState, R.color.c_03D568);
        } else if (item.applyStatus == 2) {
            // 已拒绝 F44545(R.color.c_F44545)
            helper.setText(R.id.tvState, "已拒绝").setTextColorRes(R.id.tvState, R.color.c_F44545);
        } else if (item.applyStatus == 3) {
            // 默认通过 006EFE(R.color.c_006EFE)
            helper.setText(R.id.tvState, "默认通过").setTextColorRes(R.id.tvState, R.color.c_006EFE);
        }

        // Handlers are attached again on each bind, so a recycled holder reports the item it
        // currently shows and not the one it first showed.
        helper.getView(R.id.btnPast).setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickPast(item);
            }
        });
        helper.getView(R.id.btnRefuse).setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickRefuse(item);
            }
        });
    }

    /**
     * Null until setOnClickListener is called, and while it is null, button taps do nothing.
     */
    private OnClickListener mOnClickListener;

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public XszInviteNewColleagueApprovalAdapter setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    /**
     * Receives the bound record from the approve button (onClickPast) or the refuse button
     * (onClickRefuse).
     */
    public interface OnClickListener {
        void onClickPast(XszPageUserApplyInfoResponse.RecordsBean item);

        void onClickRefuse(XszPageUserApplyInfoResponse.RecordsBean item);
    }

}
