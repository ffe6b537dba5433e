/*
 * Declares a list adapter over tax-service collection beans that inflates one item layout per row.
 * Its bind step reads the row position and sets no views, so each row shows the layout as
 * inflated.
 */
package com.telneria.model.home.adapter;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.model.home.R;
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class XszApplyCommonAdapter extends BaseQuickAdapter<XszDBCollectTaxServiceBean, BaseViewHolder> {
    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    private LoadingAlertDialog loadingDialog;

    /**
     * Starts from an empty mutable list, so rows appear only once data is supplied through the
     * base adapter's data methods.
     */
    public XszApplyCommonAdapter() {
        super(R.layout.xsz_main_item_home_tax_service_test, new ArrayList<>());
    }

    @Override

    protected void convert(BaseViewHolder helper, XszDBCollectTaxServiceBean item) {
        helper.getAdapterPosition();

    }

}
