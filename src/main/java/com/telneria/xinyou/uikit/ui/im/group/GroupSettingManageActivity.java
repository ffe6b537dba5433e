/*
 * Group management menu: each row either opens a member picker or another group screen, or flips a
 * switch icon. Both mute and owner-transfer reuse the same picker mode and differ only in title.
 * The group id comes from the IM manager's current conversation rather than from the launching
 * intent, so a conversation must be current when those rows are tapped.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telneria.xinyou.uikit.databinding.XyGroupSettingActivityManageBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public class GroupSettingManageActivity extends QMUIFragmentActivity implements View.OnClickListener {

    private XyGroupSettingActivityManageBinding vb;
    private XyLeftBackWithPreviousPageBinding vbLeft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyGroupSettingActivityManageBinding.inflate(getLayoutInflater());
        // The back-button binding attaches to the title bar's custom left view, which already
        // exists after inflation, before the content view is set.
        vbLeft = XyLeftBackWithPreviousPageBinding.bind(vb.titleBar.getLeftCustomView());

        setContentView(vb.getRoot());
        init();
    }

    private void init() {
        initListener();
        initData();
    }

    private void initListener() {
        vbLeft.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vb.llGroupMute.setOnClickListener(this);
        vb.imvFileSynchronizeDisk.setOnClickListener(this);
        vb.imvScanCodeAutoJoinGroup.setOnClickListener(this);
        vb.llGroupTransfer.setOnClickListener(this);
        vb.llAddGroupStyle.setOnClickListener(this);
        vb.llGroupManager.setOnClickListener(this);
    }

    private void initData() {
        // The label beside the back arrow names the page the user returns to.
        vbLeft.previousPageText.setText("管理群");
    }

    @Override
    public void onClick(View v) {
        if (v == vb.llGroupMute) {
            // The group id is the current conversation's `toId`; if no conversation is current,
            // this call fails.
            String toId = XYIMConversationManager.getInstance().getCurConversation().getToId();
            // Mute setup opens the picker in `SELECT_GROUP_MANAGE` mode, titled for muting
            // members.
            SelectHelper.getInstance().setType(SELECT_TYPE.SELECT_GROUP_MANAGE).setLastTitle("群管理").setTitle("设置群内禁言").setGroupId(toId).lanuch(this);
        } else if (v == vb.imvFileSynchronizeDisk) {
            // Only the icon's selected state is flipped; the same holds for the auto-join toggle
            // below.
            vb.imvFileSynchronizeDisk.setSelected(!vb.imvFileSynchronizeDisk.isSelected());
        } else if (v == vb.imvScanCodeAutoJoinGroup) {
            vb.imvScanCodeAutoJoinGroup.setSelected(!vb.imvScanCodeAutoJoinGroup.isSelected());
        } else if (v == vb.llGroupTransfer) {
            String toId = XYIMConversationManager.getInstance().getCurConversation().getToId();
            // Owner transfer uses the same picker mode as muting, with the title changed to
            // choosing a new group owner.
            SelectHelper.getInstance().setType(SELECT_TYPE.SELECT_GROUP_MANAGE).setLastTitle("群管理").setTitle("选择群主").setGroupId(toId).lanuch(this);
        } else if (v == vb.llAddGroupStyle) {
            startActivity(new Intent(this, JoinGroupStyleActivity.class));
        } else if (v == vb.llGroupManager) {
            startActivity(new Intent(this, GroupManagersActivity.class));
        }
    }
}
