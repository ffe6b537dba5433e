/*
 * Shows a template's options as a tappable checkbox list and toggles them in place. convert binds
 * each OptionBean's isCheck to the icon's selected state and its value to the text. The adapter
 * registers itself as its own item click listener, so a tap flips isCheck and rebinds only that
 * row.
 */
package com.telneria.lib.common.module_base.querytemplate.ui.adapter;

import android.view.View;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.querytemplate.response.XszQueryTemplateResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszQueryTemplateCheckBoxAdapter extends BaseQuickAdapter<XszQueryTemplateResponse.TemplateContentListBean.OptionBean, BaseViewHolder> implements OnItemClickListener {

    public XszQueryTemplateCheckBoxAdapter(List<XszQueryTemplateResponse.TemplateContentListBean.OptionBean> list) {
        super(R.layout.xsz_common_item_query_template_checkbox_adapter, list);

        // Registering itself here makes onItemClick below active with no outside setup.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQueryTemplateResponse.TemplateContentListBean.OptionBean item) {
        // The icon's drawable is expected to use the selected state to show checked versus
        // unchecked.
        helper.getView(R.id.iv).setSelected(item.isCheck);
        helper.setText(R.id.tv, item.value);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // This mutates the bean object itself, so anyone holding the same OptionBean sees the new
        // value. notifyItemChanged then reruns convert for this position only.
        getItem(position).isCheck = !getItem(position).isCheck;
        notifyItemChanged(position);
    }
}
