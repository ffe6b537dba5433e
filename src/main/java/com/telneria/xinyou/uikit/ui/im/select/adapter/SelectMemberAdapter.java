/*
 * Renders contact and conversation rows for member selection, with an optional alphabetical
 * section header and a divider under each row. convert() resolves a name and avatar from the
 * conversation when there is one, otherwise from the contact. It then loads the avatar or falls
 * back to a text avatar or a default group icon, and copies the selection flags onto a checkbox
 * that ignores taps. loadImage() restores the text avatar if the network image fails, and the
 * hide-checkbox and letter flags are read on every bind.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectMemberAdapter extends BaseQuickAdapter<XYContactGroupItemVo, BaseViewHolder> {
    private boolean isHideCheckBox;
    private boolean isNeedLetter;

    public boolean isHideCheckBox() {
        return isHideCheckBox;
    }

    public SelectMemberAdapter(List<XYContactGroupItemVo> datas, boolean isNeedLetter) {
        super(R.layout.xy_im_select_member_item, datas);
        this.isNeedLetter = isNeedLetter;
    }

    @Override
    protected void convert(BaseViewHolder helper, XYContactGroupItemVo item) {
        TextView tv_position = (TextView) helper.getView(R.id.tv_position);
        ImageView ivHead = (ImageView) helper.getView(R.id.civ_head);
        XYConversation conversation = item.getConversation();
        Contact bean = item.getContact();
        String name;
        String avatar;
        // The conversation takes precedence; when there is none, the item must carry a contact,
        // since its name, avatar and position are read without a null check.
        if (conversation != null) {
            name = conversation.getConversationName();
            avatar = conversation.getConversationAvatar();
            tv_position.setVisibility(View.GONE);
        } else {
            name = bean.getName();
            avatar = bean.getAvatar();
            if (!TextUtils.isEmpty(bean.getPositionName())) {
                tv_position.setText(bean.getPositionName());
                tv_position.setVisibility(View.VISIBLE);
            } else {
                tv_position.setVisibility(View.GONE);
            }
        }

        SingleTextHeadPic tvName = helper.getView(R.id.avatar_text);
        tvName.setName(name);
        // The text avatar is hidden before loading; loadImage shows it again only if the load
        // fails.
        if (!TextUtils.isEmpty(avatar)) {
            tvName.setVisibility(View.GONE);
            loadImage(avatar,tvName,ivHead);
        } else {
            // With no avatar URL, a conversation gets the default group icon and no text avatar,
            // while a contact shows its text avatar instead.
            Glide.with(ivHead).clear(ivHead);
            if (conversation != null) {
                ivHead.setImageResource(R.drawable.xy_group_default_icon);
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
            }
        }

        // Reset to visible on every bind because recycled holders may have hidden it for a header
        // or last row.
        helper.setVisible(R.id.bottom_line, true);
        boolean isHeader = item.isHeader();
        TextView tvHeader = helper.getView(R.id.header);
        if (isHeader && isNeedLetter) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(item.getSection());
            try {
                // Looks the divider up through the RecyclerView by adapter position instead of
                // through helper; the lookup can yield null, hence the check, and any exception is
                // only printed.
                View bottomLine = getViewByPosition(helper.getAdapterPosition(),R.id.bottom_line);
                if(bottomLine!=null){
                    bottomLine.setVisibility(View.GONE);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            tvHeader.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, name);
        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        if (!isHideCheckBox) {
            if (item.isNoSelect()) {
                checkBox.setEnabled(false);
                checkBox.setChecked(item.isChecked());
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isChecked());
                checkBox.setClickable(false);
            }
        }
        checkBox.setVisibility(isHideCheckBox ? View.GONE : View.VISIBLE);
        // Compares against getItemCount(), so only the final adapter row drops its divider.
        if(helper.getLayoutPosition()==getItemCount()-1){
            helper.setVisible(R.id.bottom_line,false);
        }
    }

    /**
     * Both callbacks return false, so Glide still applies the result or its error handling to the
     * target; the only extra work is making the fallback view visible again when loading fails.
     */
    private void loadImage(String url, View vDefault, ImageView imageView) {
        GlideUtils.with().displayImage(url, imageView, null, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                vDefault.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }

    public boolean isNeedLetter() {
        return isNeedLetter;
    }

    /**
     * Takes effect for rows as they are next bound; nothing is refreshed here.
     */
    public void setNeedLetter(boolean needLetter) {
        isNeedLetter = needLetter;
    }
}
