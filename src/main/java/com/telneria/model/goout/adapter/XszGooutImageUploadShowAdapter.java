/*
 * Shows uploaded image URLs read-only: each row loads its URL into the cover view, and tapping the
 * row opens XszScaleImageDialog for that URL; the list starts empty.
 */
package com.telneria.model.goout.adapter;

import android.widget.ImageView;

import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.widget.dialog.XszScaleImageDialog;
import com.telneria.model.goout.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 图片上传Adapter
 */
public class XszGooutImageUploadShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public XszGooutImageUploadShowAdapter() {
        super(R.layout.xsz_goout_item_image_upload_show, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.getAdapterPosition();
        // The item string is passed to GlideUtils as the image source.
        GlideUtils.getInstance().displayImage(item, ((ImageView) holder.getView(R.id.iv_cover)));

        holder.getView(R.id.iv_cover).setOnClickListener(view -> {
                XszScaleImageDialog dialog = new XszScaleImageDialog(getContext(), item);
                dialog.show();
        });
    }

}
