/*
 * Displays a mixed list of chosen share targets: String entries render as section titles, and
 * every other entry renders as a row with an avatar, a name and a delete button. Two item
 * delegates split the list on whether an item is a String, so each item matches exactly one of
 * them. A row's avatar is the loaded picture when a picture URL exists, and a text badge built
 * from the name otherwise. Pressing delete hands the row's object to the listener set through
 * setOnDealShowClickListener; the adapter itself removes nothing from the list.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter;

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
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;

import java.util.List;

public class ShareSelectedAdapter extends CommonMultiItemAdapter<Object> {
    /**
     * Stays null until set; delete clicks are ignored while it is null.
     */
    private OnDealShowClickListener mOnDealShowClickListener;

    public ShareSelectedAdapter(Context context, List<Object> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.xy_share_select_title_item;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // Any String in the list, whatever its text, is drawn as a title row showing that
                // text.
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
                // Exact complement of the title test, so non-String objects of every type land
                // here, including types the branches below don't handle.
                return !(item instanceof String);
            }

            @Override
            public void convert(ViewHolder holder, Object itemData, int position) {
                // Empty defaults mean an item of an unhandled type shows a blank name and falls
                // back to the badge avatar.
                String name = "";
                String headinfo = "";
                if (itemData instanceof GroupInfo) {
                    name = ((GroupInfo) itemData).name;
                    headinfo = ((GroupInfo) itemData).headinfo;
                } else if (itemData instanceof SingleInfo) {
                    name = ((SingleInfo) itemData).toName;
                    headinfo = ((SingleInfo) itemData).toHeadPic;
                } else if (itemData instanceof Contact) {
                    name = ((Contact) itemData).getName();
                    headinfo = ((Contact) itemData).getAvatar();
                }
                holder.setText(R.id.tv_name, name);

                EasyButton photoName = (EasyButton) holder.getView(R.id.photo_name);
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                // Exactly one avatar view is visible: the badge when there is no picture URL, the
                // image otherwise; INVISIBLE keeps the hidden view's space in the layout.
                photoName.setVisibility(TextUtils.isEmpty(headinfo) ? View.VISIBLE : View.INVISIBLE);
                ivPhoto.setVisibility(TextUtils.isEmpty(headinfo) ? View.INVISIBLE : View.VISIBLE);

                if (TextUtils.isEmpty(headinfo)) {
                    if (!TextUtils.isEmpty(name)) {
                        // The badge shows the last two characters of the name, e.g. "Wang Li"
                        // gives "Li"; Math.max keeps one-character names from going negative, so
                        // "A" gives "A". With an empty name the badge text is not set here.
                        photoName.setText(name.substring(Math.max(0, name.length() - 2)));
                    }
                } else {
                    // The picture is loaded into ivPhoto with a 6 dp value converted to pixels for
                    // the image's context.
                    ImageViewUtils.getRectangleImage(ivPhoto.getContext(), headinfo, dp2px(ivPhoto.getContext(), 6), ivPhoto);
                }

                // The listener captures this row's itemData and is replaced on every bind, so a
                // recycled row reports the object it currently shows.
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDealShowClickListener != null) {
                            mOnDealShowClickListener.onDealClick(itemData);
                        }
                    }
                });
            }
        });
    }

    public void setOnDealShowClickListener(OnDealShowClickListener onDealShowClickListener) {
        mOnDealShowClickListener = onDealShowClickListener;
    }

    /**
     * Receives the raw list object (GroupInfo, SingleInfo, Contact or another non-String) whose
     * delete button was pressed.
     */
    public interface OnDealShowClickListener {
        void onDealClick(Object deal);
    }
}
