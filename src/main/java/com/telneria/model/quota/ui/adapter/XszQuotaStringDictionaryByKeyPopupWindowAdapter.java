/*
 * Renders dictionary entries as toggle buttons. Each button's background, text colour and text
 * size follow the item's selected flag and name length. A tap flips that item's flag and writes it
 * back with setData, so any number of items may be selected at once.
 */
package com.telneria.model.quota.ui.adapter;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszDataQueryStringDictionaryByKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * desc   : 模块：我的额度主题列表
 */
public class XszQuotaStringDictionaryByKeyPopupWindowAdapter extends BaseQuickAdapter<XszDataQueryStringDictionaryByKey, BaseViewHolder>
         implements OnItemClickListener {

    public XszQuotaStringDictionaryByKeyPopupWindowAdapter(int type, List<XszDataQueryStringDictionaryByKey> data) {
        super(R.layout.xsz_popwindow_item_quota_dictionary_by_key, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, XszDataQueryStringDictionaryByKey item) {
        Button btn = holder.getView(R.id.btn);
        btn.setText(item.getName());
        btn.setBackgroundResource(item.isSelect() ? R.drawable.xsz_button_bg_blue_normal : R.drawable.xsz_button_bg_white_stroke_gray_normal);
        btn.setTextColor(ContextCompat.getColor(getContext(), item.isSelect() ? R.color.c_white : R.color.c_63656B));
        // Text size steps down with name length: up to four characters gives 16, exactly five
        // gives 14, and six or more gives 12.
        int length = item.getName().toString().length();
        if (length <= 4) {
            btn.setTextSize(16);
        } else if (length == 5) {
            btn.setTextSize(14);
        } else {
            btn.setTextSize(12);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        XszDataQueryStringDictionaryByKey item = getItem(position);
        // The value returned by setSelect is what gets stored, so setData replaces the row with
        // that object and refreshes that position.
        item=item.setSelect(!item.isSelect());
        setData(position,item);
    }
}
