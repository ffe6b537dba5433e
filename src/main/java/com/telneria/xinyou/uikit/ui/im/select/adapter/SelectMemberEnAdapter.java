/*
 * Lists enterprises with a rounded logo and a name, using the member-item layout but always hiding
 * its checkbox, so rows carry no selection state here.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectMemberEnAdapter extends BaseQuickAdapter<Enterprise, BaseViewHolder> {
    public SelectMemberEnAdapter(List<Enterprise> datas) {
        super(R.layout.xy_im_select_member_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Enterprise item) {
        // The default company logo is used both while loading and when the logo fails or is
        // missing; corners are rounded by 6 dp.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.xy_user_info_company_default_logo)
                .error(R.drawable.xy_user_info_company_default_logo)
                .transform(new RoundedCornersTransformation(DpAndPxUtils.dip2px(6f), 0));
        GlideUtils.with().displayImage(item.getLogo(), (ImageView) helper.getView(R.id.civ_head), options);
        helper.setText(R.id.tv_name, item.getName());
        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        // Hidden on every bind, so recycled rows never show a checkbox.
        checkBox.setVisibility(View.GONE);
    }

}
