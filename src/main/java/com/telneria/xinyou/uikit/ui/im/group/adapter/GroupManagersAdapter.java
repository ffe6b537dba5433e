/*
 * Binds each Contact to a selectable member row in the item layout. Each row shows either the
 * avatar image or a text avatar built from the name, an optional position label, the name, and a
 * checkbox. The checkbox always reflects the contact's checked flag and is disabled for contacts
 * flagged as not selectable. Every visibility is set in both branches because the adapter reuses
 * row views for other contacts.
 */
package com.telneria.xinyou.uikit.ui.im.group.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupManagersAdapter extends BaseQuickAdapter<Contact, BaseViewHolder> {

    public GroupManagersAdapter(List<Contact> data) {
        super(R.layout.xy_im_select_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contact item) {
        SingleTextHeadPic avatarText = helper.getView(R.id.avatar_text);
        ImageView civHead = helper.getView(R.id.civ_head);
        String avatar = item.getAvatar();
        // With a non-empty avatar URL the text avatar is hidden and the image loads into civ_head;
        // otherwise the text avatar shows the contact's name.
        if(!TextUtils.isEmpty(avatar)){
            avatarText.setVisibility(View.GONE);
            GlideUtils.with().displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.civ_head));
        }else {
            avatarText.setVisibility(View.VISIBLE);
            avatarText.setName(item.getName());
        }

        TextView tvPosition = helper.getView(R.id.tv_position);
        String positionName = item.getPositionName();
        // The label is shown only for a non-empty position name and hidden otherwise, so a reused
        // row never keeps a stale label.
        if(!TextUtils.isEmpty(positionName)){
            tvPosition.setText(positionName);
            tvPosition.setVisibility(View.VISIBLE);
        }else {
            tvPosition.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getName());

        CheckBox cbSelectState = helper.getView(R.id.cb_select_state);
        // Contacts marked not selectable get a disabled checkbox that still shows their checked
        // state.
        if (item.isNoSelect()) {
            cbSelectState.setEnabled(false);
            cbSelectState.setChecked(item.isChecked());
        } else {
            cbSelectState.setEnabled(true);
            cbSelectState.setChecked(item.isChecked());
            // Making the box not clickable keeps a tap on it from toggling it, so what it shows
            // follows item.isChecked() at bind time.
            cbSelectState.setClickable(false);
        }
        cbSelectState.setVisibility(View.VISIBLE);
    }

}
