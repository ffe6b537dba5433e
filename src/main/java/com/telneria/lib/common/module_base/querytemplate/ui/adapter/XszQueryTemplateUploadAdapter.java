/*
 * Binds each XszQueryTemplateUpload to one cell. Items with isShowDel true are uploaded pictures
 * loaded by Glide from iconUrl, with a delete button that removes that item from the adapter. An
 * item with isShowDel false is drawn as the add icon and passes its tap to the OnClickUploadItem
 * given to setOnClick, if any.
 */
package com.telneria.lib.common.module_base.querytemplate.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.querytemplate.bean.XszQueryTemplateUpload;

import java.util.List;

/**
 * The pictures of the template form's upload row: each uploaded picture with its delete button, and
 * the last entry, the add button, which calls OnClickUploadItem.
 */
public class XszQueryTemplateUploadAdapter extends BaseQuickAdapter<XszQueryTemplateUpload, BaseViewHolder> {

    private OnClickUploadItem mOnClick;

    public XszQueryTemplateUploadAdapter(List<XszQueryTemplateUpload> data) {
        super(R.layout.xsz_common_item_query_template_upload, data);
    }

    public void setOnClick(OnClickUploadItem onClick) {
        mOnClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQueryTemplateUpload item) {
        ImageView iv = helper.getView(R.id.iv);
        // The delete button is shown only on uploaded pictures, never on the add cell.
        helper.setGone(R.id.ivDel, !item.isShowDel);
        if (item.isShowDel) {
            Glide.with(iv).load(item.iconUrl).into(iv);
            // A recycled cell may have been the add button before; clearing its listener keeps a
            // tap on a picture from starting an upload.
            iv.setOnClickListener(null);
            helper.getView(R.id.ivDel).setOnClickListener(v -> remove(item));
        } else {
            iv.setImageResource(R.mipmap.xsz_icon_round_gray_add);
            iv.setOnClickListener(v -> {
                // Taps are ignored until setOnClick has been called.
                if (mOnClick != null) {
                    mOnClick.onClick();
                }
            });
        }
    }

    public interface OnClickUploadItem {
        void onClick();
    }
}
