/*
 * Lists permission entries with a title, a subtitle and a status text. A state of 0 shows the "go
 * to settings" label in one colour, and any other state shows the "enabled" label in a grey.
 * Tapping the subtitle view opens XszPermissionInfoActivityActivity with the whole entry passed as
 * the "DATA_BEAN" extra.
 */
package com.telneria.model.me.ui.adapter;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.telneria.model.me.R;
import com.telneria.model.me.bean.DataSystemPermissionSettings;
import com.telneria.model.me.ui.activity.XszPermissionInfoActivityActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszSystemPermissionSettingsAdapter extends BaseQuickAdapter<DataSystemPermissionSettings.DataBean, BaseViewHolder> {
    public XszSystemPermissionSettingsAdapter(List<DataSystemPermissionSettings.DataBean> data) {
        super(R.layout.xsz_me_item_system_permission_settings, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSystemPermissionSettings.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitile())
                .setText(R.id.tv_state, item.getState() == 0 ? "去设置" : "已开启")
                .setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), item.getState() == 0 ? R.color.c_006EFE : R.color.c_949BA4))
                .setText(R.id.tv_role, item.getSubTitle());
        // The click handler is set on every bind and captures the item, so a recycled row opens
        // the entry it shows now. Passing item to putExtra compiles only because DataBean is
        // Serializable or Parcelable.
        helper.getView(R.id.tv_role).setOnClickListener(v -> {
            // 跳转到 XszPermissionInfoActivityActivity
            Intent degree = new Intent(getContext(), XszPermissionInfoActivityActivity.class);
            degree.putExtra("DATA_BEAN", item);
            getContext().startActivity(degree);
        });
    }
}
