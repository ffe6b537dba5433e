/*
 * Shows the current selection in a dialog as a mixed list of String section titles and selected
 * entries: groups, departments and contacts. Two view delegates split the rows by whether the item
 * is a String, so every item matches exactly one layout. Content rows show either a picture or a
 * short text badge taken from the name. Each row has a delete button that hands the raw item to
 * OnDealShowClickListener, and the adapter does not remove anything itself.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.CommonMultiItemAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ItemViewDelegate;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ImageViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import java.util.List;

public class SelectMemberDlgAdapter extends CommonMultiItemAdapter<Object> {
    private OnDealShowClickListener mOnDealShowClickListener;

    public SelectMemberDlgAdapter(Context context, List<Object> data) {
        super(context, data);
        // Title rows: any String item, displayed as its own text.
        addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.xy_share_select_title_item;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof String;
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                holder.setText(R.id.tv_title, item.toString());
            }
        });
        addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.xy_share_select_content_item;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // The exact complement of the title predicate, so no item is left without a
                // delegate.
                return !(item instanceof String);
            }

            @Override
            public void convert(ViewHolder holder, final Object itemData, int position) {
                // Items of any other type keep these empty defaults and render with a blank name
                // and a text badge with no text set.
                String name = "";
                String headInfo = "";
                if (itemData instanceof GroupInfo) {
                    name = ((GroupInfo) itemData).name;
                    headInfo = ((GroupInfo) itemData).headinfo;
                } else if (itemData instanceof Department) {
                    name = ((Department) itemData).getDepartName();
                    // Departments never have a picture, so they always use the text badge.
                    headInfo = null;
                } else if (itemData instanceof Contact) {
                    name = ((Contact) itemData).getName();
                    headInfo = ((Contact) itemData).getAvatar();
                }
                holder.setText(R.id.tv_name, name);
                EasyButton easyButton = holder.getView(R.id.photo_name);
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                // INVISIBLE rather than GONE keeps both views taking up space, so rows line up
                // whichever one is shown.
                easyButton.setVisibility(TextUtils.isEmpty(headInfo) ? View.VISIBLE : View.INVISIBLE);
                ivPhoto.setVisibility(TextUtils.isEmpty(headInfo) ? View.INVISIBLE : View.VISIBLE);
                if (TextUtils.isEmpty(headInfo)) {
                    if (!TextUtils.isEmpty(name))
                        easyButton.setText(name.substring(Math.max(0, name.length() - 2)));
                } else {
                    // Loads the picture with corners of 6 dp converted to pixels.
                    ImageViewUtils.getRectangleImage(ivPhoto.getContext(), headInfo, dp2px(ivPhoto.getContext(), 6), ivPhoto);
                }

                // The listener gets the same object that is in the data list, so the caller can
                // remove it and refresh.
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDealShowClickListener != null)
                            mOnDealShowClickListener.onDealClick(itemData);
                    }
                });
            }
        });
    }

    public void setOnDealShowClickListener(OnDealShowClickListener onDealShowClickListener) {
        this.mOnDealShowClickListener = onDealShowClickListener;
    }

    public interface OnDealShowClickListener {
        void onDealClick(Object o);
    }
}
