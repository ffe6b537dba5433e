/*
 * Binds selectable rows, each of which can carry a contact, a conversation or neither, into the
 * shared select-member item layout. For each row, convert() fills an avatar from whichever source
 * is present, shows an optional letter header, sets the name and mirrors the row's selection flags
 * onto the checkbox. The checkbox never handles taps itself, so the caller must change the item's
 * checked state and rebind the row.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectAllAdapter extends BaseQuickAdapter<XYContactGroupItemVo, BaseViewHolder> {
    /**
     * Defaults to false, so checkboxes are shown and bound until setHideCheckBox(true) is called.
     */
    private boolean isHideCheckBox;
    private boolean isNeedLetter;

    public SelectAllAdapter(List<XYContactGroupItemVo> datas, boolean isNeedLetter) {
        super(R.layout.xy_im_select_member_item, datas);
        this.isNeedLetter = isNeedLetter;
    }

    @Override
    protected void convert(BaseViewHolder helper, XYContactGroupItemVo item) {
        Contact contact = item.getContact();
        XYConversation conversation = item.getConversation();

        SingleTextHeadPic singleTextView = (SingleTextHeadPic) helper.getView(R.id.avatar_text);
        ImageView headView = (ImageView) helper.getView(R.id.civ_head);
        // Cancels any image request still pending on this recycled view, so an avatar from a
        // previous row cannot land here after the rebind.
        Glide.with(headView).clear(headView);
        TextView tvHeader = (TextView) helper.getView(R.id.header);
        TextView tv_position = (TextView) helper.getView(R.id.tv_position);
        if (contact != null) {
            singleTextView.setName(contact.getName());
            if (!TextUtils.isEmpty(contact.getAvatar())) {
                singleTextView.setVisibility(View.GONE);
                AvatarUtil.loadChatAvatar(contact.getAvatar(), contact.getName(), singleTextView, headView);
            } else {
                singleTextView.setVisibility(View.VISIBLE);
            }
            tv_position.setVisibility(View.GONE);
        }
        // This block runs after the contact block, so when an item has both, the conversation's
        // name and avatar overwrite the contact's.
        if (conversation != null) {
            String name = conversation.getConversationName();
            singleTextView.setName(name);
            if (!TextUtils.isEmpty(conversation.getConversationAvatar())) {
                singleTextView.setVisibility(View.GONE);
                AvatarUtil.loadChatAvatar(conversation.getConversationAvatar(), name, singleTextView, headView);
            } else {
                singleTextView.setVisibility(View.VISIBLE);
            }
        } else if (contact == null) {
            // With neither a contact nor a conversation, the text avatar stays visible with
            // whatever name it was last given.
            singleTextView.setVisibility(View.VISIBLE);
        }

        if (isNeedLetter && item.isHeader()) {
            tvHeader.setText(item.getSection());
            tvHeader.setVisibility(View.VISIBLE);
        } else {
            tvHeader.setVisibility(View.GONE);
        }

        // The row title comes from item.getName(), not from the contact or conversation name used
        // for the avatar.
        helper.setText(R.id.tv_name, item.getName());
        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        if (!isHideCheckBox) {
            // An unselectable row is disabled but still shows its checked state; a selectable one
            // is made non-clickable, so its state only ever comes from item.isChecked() on rebind.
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
    }

    /**
     * Only changes the flag; rows already on screen keep their checkbox until they are bound
     * again.
     */
    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }

}
