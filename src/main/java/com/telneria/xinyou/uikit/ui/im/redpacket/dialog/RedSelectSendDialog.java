/*
 * Shows a bottom-anchored, full-width sheet 430 dp tall that lists the chosen group members under
 * a count label and lets the user drop members one at a time. One dialog is shared through a
 * static field. getInstance(Context) creates it on first use, the no-argument getInstance returns
 * it or null, and onRecycleDialog clears it so the next getInstance(Context) builds a fresh one.
 * Callers fill it with setSelectDatas and setSendNum. Each delete click updates the row's model,
 * the list and the label, then notifies the OnSelectDeleteListener.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.CommonAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ImageViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.StringUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyoulib.common.bean.GroupMemberItem;

import java.util.List;

public class RedSelectSendDialog extends CommonBusinessDialog<RedSelectSendDialog> {

    /**
     * Shared instance: null until getInstance(Context) runs, and null again after onRecycleDialog.
     */
    private static RedSelectSendDialog mRedSelectSendDialog;

    protected RedSelectSendDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // The height is converted from dp by dp2px, using the application context's screen
        // density.
        return new CommonDialog.Builder(context)
                .setContentView(R.layout.xy_red_select_send_dialog)
                .fullWidth()
                .setHeight(dp2px(context.getApplicationContext(), 430))
                .animateFormBottom()
                .setCanceledOnTouchOutside(true)
                .build();
    }

    /**
     * Only the first call's context builds the dialog. Later calls return the existing one and
     * ignore their argument until it is recycled.
     */
    public static RedSelectSendDialog getInstance(Context context) {
        if (mRedSelectSendDialog == null) {
            synchronized (CommonBusinessDialog.class) {
                if (mRedSelectSendDialog == null) {
                    mRedSelectSendDialog = new RedSelectSendDialog(context);
                }
            }
        }
        return mRedSelectSendDialog;
    }

    /**
     * Returns null if no dialog has been created yet or it has been recycled.
     */
    public static RedSelectSendDialog getInstance() {
        return mRedSelectSendDialog;
    }


    @Override
    protected void onRecycleDialog() {
        mRedSelectSendDialog = null;
    }

    public RedSelectSendDialog setSendNum(String sendNum) {
        setText(R.id.tv_select_num, sendNum);

        return this;
    }

    public RedSelectSendDialog setSelectDatas(List<GroupMemberItem> datas, OnSelectDeleteListener deleteListener) {

        // A null list leaves any adapter from an earlier call in place. Otherwise each call
        // installs a new layout manager and a new adapter.
        if (datas == null) {
            return this;
        }
        RecyclerView selectRecyclerView = (RecyclerView) getView(R.id.select_recyclerview);
        selectRecyclerView.setLayoutManager(new LinearLayoutManager(selectRecyclerView.getContext()));
        selectRecyclerView.setAdapter(new CommonAdapter<GroupMemberItem>(selectRecyclerView.getContext(), R.layout.xy_red_select_send_item, datas) {

            @Override
            protected void convert(ViewHolder holder, final GroupMemberItem itemData, int position) {

                holder.setText(R.id.tv_name, itemData.getUserName());

                // A missing department or position falls back to placeholder text meaning no
                // department or no position info, so the line always reads department-position.
                String departmentName = StringUtil.isEmpty(itemData.getDepartmentName()) ? "暂无部门" : itemData.getDepartmentName();
                String positionName = StringUtil.isEmpty(itemData.getPositionName()) ? "暂无职位信息" : itemData.getPositionName();
                holder.setText(R.id.tv_job, departmentName + "-" + positionName);
                final EasyButton photoName = (EasyButton) holder.getView(R.id.photo_name);
                ImageView photo = (ImageView) holder.getView(R.id.iv_photo);
                // Exactly one of the text badge and the photo is visible. INVISIBLE rather than
                // GONE keeps the slot's space either way.
                photoName.setVisibility(TextUtils.isEmpty(itemData.getAvatar()) ? View.VISIBLE : View.INVISIBLE);
                photo.setVisibility(!TextUtils.isEmpty(itemData.getAvatar()) ? View.VISIBLE : View.INVISIBLE);
                if (TextUtils.isEmpty(itemData.getAvatar())) {
                    String name = itemData.getUserName();
                    if (!TextUtils.isEmpty(name)) {
                        // The badge shows the name's last two characters. A three-character name
                        // gives max(0, 1) = 1 and keeps the last two; a one-character name gives
                        // max(0, -1) = 0, the whole name.
                        photoName.setText(name.substring(Math.max(0, name.length() - 2)));
                    }
                } else {
                    ImageViewUtils.getTransactionImage(photo.getContext(), itemData.getAvatar(), photo);
                }

                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is unmarked and removed before the size is read, so the
                        // selected-count label shows the size after removal, e.g. 3 rows become 2.
                        // The listener runs last and sees that state.
                        itemData.setDealChoosed(false);
                        removeData(itemData);
                        RedSelectSendDialog.this.setSendNum("已选择数量:" + getDatas().size());
                        if (null != deleteListener){
                            deleteListener.onSelectDeleteChanged(RedSelectSendDialog.this,itemData);
                        }
                    }
                });

            }
        });
        return this;
    }

    public interface OnSelectDeleteListener{
        void onSelectDeleteChanged(RedSelectSendDialog dialog,GroupMemberItem itemData);
    }

    /**
     * Rounds to the nearest pixel for non-negative values. For example, 430 dp at density 3.0
     * gives 1290 + 0.5, truncated to 1290; at density 2.75 it gives 1182.5 + 0.5 = 1183.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
