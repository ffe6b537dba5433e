/*
 * Lists groups for selection, binding each group's avatar, name, member count and selection flag
 * into the shared member-item layout. Selection is shown but not handled by the checkbox, so the
 * caller flips isSelected and rebinds, and setHideCheckBox removes the checkbox altogether.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectMemberGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {
    private boolean isHideCheckBox;

    public SelectMemberGroupAdapter(List<GroupInfo> infos) {
        super(R.layout.xy_im_select_member_item, infos);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfo item) {
        // AvatarUtil receives both the text avatar and the image view along with the group name;
        // the next line then loads the same headinfo into the image view again.
        AvatarUtil.loadChatAvatar(item.headinfo, item.name, (SingleTextHeadPic) helper.findView(R.id.avatar_text), (ImageView) helper.findView(R.id.civ_head));
        GlideUtils.with().displayImage(item.headinfo,(ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name, item.name);

        TextView tvPostion = helper.getView(R.id.tv_position);
        // The count is shown followed by 人 and hidden when it is zero or negative.
        tvPostion.setText(item.memberNum+"人");
        tvPostion.setVisibility(item.memberNum > 0 ? View.VISIBLE : View.GONE);

        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        if (!isHideCheckBox) {
            // No disabled state here; the box only mirrors isSelected and ignores taps.
            checkBox.setChecked(item.isSelected);
            checkBox.setClickable(false);
        }
        checkBox.setVisibility(isHideCheckBox ? View.GONE : View.VISIBLE);

    }

    /**
     * Read on each bind, so it affects rows bound after the call.
     */
    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }

}
