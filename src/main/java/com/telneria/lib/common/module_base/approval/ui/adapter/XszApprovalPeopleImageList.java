/*
 * Shows a list of image URLs as thumbnails. A tap opens XszCommonImageListActivity with the full
 * list and the tapped position, so the viewer starts at that image. The adapter handles its own
 * item clicks.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.ui.imageList.XszCommonImageListActivity;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszApprovalPeopleImageList extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener {

    public XszApprovalPeopleImageList(@Nullable List<String> data) {
        super(R.layout.xsz_approval_people_image_list, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is a plain URL string loaded straight into the iv view.
        GlideUtils.getInstance().displayImage(item, (ImageView) helper.getView(R.id.iv));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast requires the adapter's context to be an Activity. getData passes every URL, not
        // only the tapped one.
        XszCommonImageListActivity.start((Activity) getContext(), getData(), position);
    }
}
