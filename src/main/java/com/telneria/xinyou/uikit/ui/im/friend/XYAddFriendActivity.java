/*
 * Menu screen with two rows: one opens the phone-number search screen, the other opens the phone
 * contacts screen, but only once READ_CONTACTS is granted. Without that permission a two-button
 * dialog explains the need first, and its confirm button starts the runtime request whose callback
 * decides whether the contacts screen opens. The dialog comes from
 * SimpleTwoButtonDialog.getInstance(this) and is recycled when the activity is destroyed.
 */
package com.telneria.xinyou.uikit.ui.im.friend;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityAddFriendBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.SimpleTwoButtonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;

public class XYAddFriendActivity extends BaseActivity {

    private XyActivityAddFriendBinding binding;

    @Override
    protected void releaseOnDestroy() {
        // Releases the dialog obtained through getInstance for this activity, since the permission
        // flow may have shown it.
        SimpleTwoButtonDialog.getInstance(this).recycleDialog();
    }

    @Override
    protected void initView() {
        initTopBar();
        initItem();
    }

    private void initItem() {
        //手机号添加好友
        binding.addByPhone.ivAvatar.setImageResource(R.drawable.xy_ic_add_by_phone);
        binding.addByPhone.tvName.setText("手机号码添加");
        binding.addByPhone.tvDesc.setText("搜索手机号码查询");
        //手机通讯录的好友
        binding.searchByPhone.ivAvatar.setImageResource(R.drawable.xy_ic_search_by_phone);
        binding.searchByPhone.tvDesc.setText("添加手机通讯录的好友");
        binding.searchByPhone.tvName.setText("手机联系人");
    }

    private void initTopBar() {
        View viewById = binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text);
        viewById.setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityAddFriendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        binding.addByPhone.getRoot().setOnClickListener(v -> ActivityUtils.startActivity(new Intent(XYAddFriendActivity.this, XYAddByPhoneActivity.class)));
        binding.searchByPhone.getRoot().setOnClickListener(v -> {
            // Checks the permission on every tap, so a grant made earlier, or in system settings,
            // skips the dialog.
            if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                ActivityUtils.startActivity(new Intent(XYAddFriendActivity.this, XYPhoneContactsActivity.class));
            } else {
                // Tapping outside cannot dismiss the dialog, so the user must choose cancel or
                // confirm.
                SimpleTwoButtonDialog.getInstance(XYAddFriendActivity.this).setNoTitle().setContentText("需要获取通讯录权限")
                        .setCanceledOnTouchOutside(false).setCancleButText("取消")
                        .setCancleButListener(CommonBusinessDialog::dismissDialog)
                        .setSureButText("确定").setSureBtnListener(dialog -> {
                    // Requests the whole contacts permission group; the answer arrives later in
                    // the callback, not before the next statement runs.
                    PermissionUtils.permission("CONTACTS")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {

                                    // Opens the contacts screen only if READ_CONTACTS itself is
                                    // granted, checked again here rather than taken from the group
                                    // result.
                                    if (ActivityCompat.checkSelfPermission(XYAddFriendActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    ActivityUtils.startActivity(new Intent(XYAddFriendActivity.this, XYPhoneContactsActivity.class));
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("没有权限");
                                }
                            }).request();
                    // Dismisses the dialog right after starting the request, without waiting for
                    // the permission answer.
                    dialog.dismissDialog();
                }).showDialog();

            }
        });
    }
}
