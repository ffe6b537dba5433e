/*
 * Lists search hits from groups, friends and staff with a single row delegate that accepts every
 * item. Each row colours every occurrence of the search key in the name and shows an avatar, or a
 * two-character name badge when there is none. Its checkbox state lives in the bean's isSelected
 * field. A tap flips that field and reports it to OnSelectShowClickListener, whose count is used
 * to refuse selections past 50.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.CommonMultiItemAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ItemViewDelegate;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ImageViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.StaffInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareSearchAdapter extends CommonMultiItemAdapter<Object> {

    public ShareSearchAdapter(Context context, List<Object> datas) {
        super(context, datas);
        //单个View，
        addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.xy_share_search_item;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // Returning true for every item makes this one delegate serve all bean classes.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, Object itemData, int position) {
                String headPic = "";
                String showName = "";
                // A one-element array lets the click listener below change the value, since
                // captured locals must be effectively final.
                boolean[] isSelected = {false};
                if (itemData instanceof GroupInfo) {
                    GroupInfo groupInfo = (GroupInfo) itemData;
                    showName = groupInfo.name;
                    headPic = groupInfo.headinfo;
                    isSelected[0] = groupInfo.isSelected;
                } else if (itemData instanceof FriendInfo) {
                    FriendInfo friendInfo = (FriendInfo) itemData;
                    showName = friendInfo.friendName;
                    headPic = friendInfo.avatar;
                    isSelected[0] = friendInfo.isSelected;
                } else if (itemData instanceof StaffInfo) {
                    StaffInfo staffInfo = (StaffInfo) itemData;
                    showName = staffInfo.userName;
                    headPic = staffInfo.avatar;
                    isSelected[0] = staffInfo.isSelected;
                }
                TextView tvName = holder.getView(R.id.tv_name);
                // Colours key matches in the name with #3770EB.
                SpannableString spannableString = matcherSearchContent(Color.parseColor("#3770EB"), showName, mSearchKey);
                tvName.setText(spannableString);
                //获取图片和头像占位图
                EasyButton imgName = holder.getView(R.id.photo_name);
                ImageView imgPhoto = holder.getView(R.id.iv_photo);
                // Exactly one of badge and photo is visible; INVISIBLE keeps the hidden view's
                // space.
                imgName.setVisibility(TextUtils.isEmpty(headPic) ? View.VISIBLE : View.INVISIBLE);//好友名字位
                imgPhoto.setVisibility(!TextUtils.isEmpty(headPic) ? View.VISIBLE : View.INVISIBLE);//头像位
                if (TextUtils.isEmpty(headPic)) {
                    if (!TextUtils.isEmpty(showName)) {
                        // Takes the last two characters: "Li Na" gives "Na", and a one-character
                        // name is used whole because the start is clamped to 0.
                        imgName.setText(showName.substring(Math.max(0, showName.length() - 2)));
                    }
                } else {
                    // The corner value is 6dp converted to pixels for this view's context.
                    ImageViewUtils.getRectangleImage(imgPhoto.getContext(), headPic, dp2px(imgPhoto.getContext(), 6), imgPhoto);
                }
                CheckBox mCbItem = holder.getView(R.id.cb_item);
                mCbItem.setChecked(isSelected[0]);
                // Taps anywhere on the row container toggle the item.
                holder.setOnClickListener(R.id.rlly_select_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择的数量要少于50
                        if (!mCbItem.isChecked() && mOnSelectShowClickListener != null) {
                            if (mOnSelectShowClickListener.getSelectedNum() >= 50) {
                                ToastUtils.showLong("单次转发不能超过50个人或群");
                                return;
                            }
                        }
                        // Written back to the bean because convert reads isSelected from it on the
                        // next bind; the array alone would be lost.
                        isSelected[0] = !isSelected[0];
                        if (itemData instanceof GroupInfo) {
                            GroupInfo info =((GroupInfo) itemData);
                            info.isSelected = isSelected[0];
                        } else if (itemData instanceof FriendInfo) {
                            FriendInfo info =((FriendInfo) itemData);
                            info.isSelected = isSelected[0];
                        } else if (itemData instanceof StaffInfo) {
                            StaffInfo info =((StaffInfo) itemData);
                            info.isSelected = isSelected[0];
                        }
                        mCbItem.setChecked(isSelected[0]);
                        // Called after bean and checkbox are updated, with the new state and the
                        // tapped bean.
                        if (mOnSelectShowClickListener != null) {
                            mOnSelectShowClickListener.onSelectClick(isSelected[0], itemData);
                        }
                    }
                });
            }
        });
    }

    //搜索关键字
    private String mSearchKey = "";

    /**
     * Only stores the key; the highlighting changes when rows are next bound.
     */
    public void setSearchKey(String key) {
        this.mSearchKey = key;
    }

    /**
     * Colours every non-overlapping, case-insensitive occurrence of key in content. Both are
     * lowercased for matching, and Pattern.quote makes characters such as . or * literal; the
     * spans go on the original text. Example: "Alice Mall" with key "al" matches 0–2 and 7–9,
     * colouring "Al" and "al". Both arguments must be non-null.
     */
    public static SpannableString matcherSearchContent(int color, String content, String key) {
        String regex1 = content.toLowerCase();//转换为小写
        String regex2 = key.toLowerCase();//转换为小写
        // the key is plain user text, so match it literally
        Pattern p = Pattern.compile(Pattern.quote(regex2));
        Matcher m = p.matcher(regex1);
        SpannableString spanString = new SpannableString(content);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spanString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * When unset, taps neither meet the 50 limit nor get reported.
     */
    private OnSelectShowClickListener mOnSelectShowClickListener;

    /**
     * getSelectedNum supplies the count checked against 50 before an add, and onSelectClick
     * receives the new state and the bean that changed.
     */
    public interface OnSelectShowClickListener {
        int getSelectedNum();

        void onSelectClick(boolean isSelect, Object object);
    }

    public void setOnSelectShowClickListener(OnSelectShowClickListener onSelectShowClickListener) {
        mOnSelectShowClickListener = onSelectShowClickListener;
    }
}
