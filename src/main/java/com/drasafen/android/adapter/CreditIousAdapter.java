/*
 * Backs a ListView of credit lines, showing each line's usage scenario, available amount and a
 * check mark taken from the bean's isChoosed flag. Rows whose available amount is below the public
 * minAmount are disabled, greyed and given the unable check icon; all others are enabled and drawn
 * in the accent colour. Callers fill the public items and minAmount fields directly, and getCount
 * reports zero while items is null.
 */
package com.drasafen.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasafen.android.R;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.util.PayTextUtil;
import com.drasafen.android.util.AmountFormatter;

import java.util.ArrayList;

/**
 * 信用账户授信列表适配器
 */
public final class CreditIousAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<IousInfoDataBean> items;
    /**
     * Compared against every row in getView, so it must hold a value that AmountFormatter.toFen
     * converts to a plain integer string before rows are drawn; Integer.valueOf throws
     * NumberFormatException otherwise.
     */
    public String minAmount = "";
    private final LayoutInflater inflater;

    public CreditIousAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    private IousInfoDataBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        IousInfoDataBean data = getItemAt(position);
        CreditIousViewHolder holder;
        if (convertView == null) {
            holder = new CreditIousViewHolder();
            convertView = inflater.inflate(R.layout.item_credit_jh, null);
            holder.sceneView = convertView.findViewById(R.id.tv_ious_scene);
            holder.amountView = convertView.findViewById(R.id.tv_use_amount);
            holder.checkView = convertView.findViewById(R.id.cb_choose_status);
            holder.infoView = convertView.findViewById(R.id.tv_canuse_info);
            convertView.setTag(holder);
        } else {
            holder = (CreditIousViewHolder) convertView.getTag();
        }
        holder.sceneView.setText(PayTextUtil.getScenarioText(data.getIousUsageDet()));
        holder.amountView.setText(" ¥ " + data.getCanUseAmt());
        int checkrid = data.isChoosed() ?
                R.drawable.icon_check_selected : R.drawable.icon_check_unselected;
        holder.checkView.setImageResource(checkrid);
        // Both amounts go through toFen and are compared as whole numbers, so a row whose
        // converted canUseAmt is smaller than the converted minAmount is disabled and loses its
        // selected or unselected icon.
        if (Integer.valueOf(AmountFormatter.toFen("" + data.getCanUseAmt())) < Integer.valueOf(AmountFormatter.toFen(minAmount))) {
            // 设置对应的计息金额未选中而且不可选中
            convertView.setEnabled(false);
            holder.checkView.setImageResource(R.drawable.icon_check_unable);
            holder.amountView.setTextColor(Color.parseColor("#FF999999"));
            holder.infoView.setTextColor(Color.parseColor("#FF999999"));
        } else {
            holder.amountView.setTextColor(Color.parseColor("#FF6167B9"));
            holder.infoView.setTextColor(Color.parseColor("#FF6167B9"));
            // Enabled is set in both branches because convertView is recycled and could still
            // carry a disabled state from an earlier row.
            convertView.setEnabled(true);
        }
        return convertView;
    }

    final class CreditIousViewHolder {
        TextView sceneView;
        TextView amountView;
        ImageView checkView;
        TextView infoView;
    }

}
