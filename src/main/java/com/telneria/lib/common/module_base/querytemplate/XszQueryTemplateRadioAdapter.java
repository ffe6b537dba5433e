/*
 * Lists a field's options as a single-choice group, where each row shows an option's value next to
 * an image whose selected state follows the option's isCheck flag. The adapter handles its own
 * item clicks. A click on an unchecked option finds the currently checked option, clears it,
 * checks the clicked one and rebinds both rows. The choice is kept only in the option beans'
 * isCheck flags.
 */
package com.telneria.lib.common.module_base.querytemplate;

import android.view.View;
import android.widget.ImageView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.querytemplate.response.XszQueryTemplateResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszQueryTemplateRadioAdapter extends BaseQuickAdapter<XszQueryTemplateResponse.TemplateContentListBean.OptionBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * -1 means no option is checked; the click handler recomputes it before each use.
     */
    private int mOldSelectPosition = -1;

    public XszQueryTemplateRadioAdapter(List<XszQueryTemplateResponse.TemplateContentListBean.OptionBean> data) {
        super(R.layout.xsz_common_item_query_template_radio_adapter, data);
        // The adapter is its own click listener, so callers need not wire one.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQueryTemplateResponse.TemplateContentListBean.OptionBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // The selected state of the image reflects isCheck on every bind.
        imageView.setSelected(item.isCheck);

        helper.setText(R.id.tv, item.value);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the option that is already checked changes nothing, so a choice cannot be
        // cleared by tapping it again.
        XszQueryTemplateResponse.TemplateContentListBean.OptionBean adapterRadioObj = getItem(position);
//            选中即无操作
        if (adapterRadioObj.isCheck) return;

        // The checked row is looked up each time: a pre-checked option, or new data set on a reused
        // adapter, is not where the last click was.
        mOldSelectPosition = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheck) mOldSelectPosition = i;
        }
//                清空上次选中项的checked状态
        if (-1 != mOldSelectPosition) {
            XszQueryTemplateResponse.TemplateContentListBean.OptionBean optionBean = getItem(mOldSelectPosition);
            optionBean.isCheck = false;
            // Rebinding the old row turns its image off.
            notifyItemChanged(mOldSelectPosition);
        }

        mOldSelectPosition = position;
        adapterRadioObj.isCheck = true;
        // The clicked row is rebound so its image shows as selected; together with the rebind
        // above, exactly the two affected rows redraw.
        notifyItemChanged(position);
    }
}
