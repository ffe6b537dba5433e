/*
 * Lists frequently used contacts with a section header on the first data row and two actions per
 * row. One action opens the contact's profile and the other opens a bottom sheet that places a
 * phone call. The call path checks for the call permission first, requests it if needed and calls
 * only once it is granted. List updates go through a diff callback based on Contact equality.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutSearchUsedContactBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.Contact;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class UsedContactAdapter extends BaseQuickAdapter<Contact, UsedContactAdapter.ContactViewHolder> {

    private LayoutInflater inflater;

    public UsedContactAdapter(LayoutInflater inflater) {
        super(R.layout.xy_layout_search_used_contact);
        // Item identity and content both use Contact.equals, so a contact whose compared fields
        // change is treated as a removed and inserted item rather than an updated one.
        DiffUtil.ItemCallback<Contact> itemCallback = new DiffUtil.ItemCallback<Contact>() {

            @Override
            public boolean areItemsTheSame(Contact oldItem, Contact newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Contact oldItem, Contact newItem) {
                return oldItem.equals(newItem);
            }
        };
        setDiffCallback(itemCallback);
        this.inflater = inflater;
    }

    @Override
    protected void convert(ContactViewHolder helper, Contact contact) {
        XyLayoutSearchUsedContactBinding binding = helper.binding;
        binding.name.setText(contact.getName());
        AvatarUtil.loadChatAvatar(contact.getAvatar(), contact.getName(),
                binding.avatarText, binding.avatar);

        // The header goes on the first contact row. That row is at adapter position 1 when a
        // header layout takes position 0, and at position 0 otherwise.
        if (hasHeaderLayout()) {
            if (helper.getAdapterPosition() == 1) {
                binding.header.setVisibility(View.VISIBLE);
            } else {
                binding.header.setVisibility(View.GONE);
            }
        } else {
            if (helper.getAdapterPosition() == 0) {
                binding.header.setVisibility(View.VISIBLE);
            } else {
                binding.header.setVisibility(View.GONE);
            }
        }

        // Listeners are replaced on each bind, so they always capture the contact currently bound
        // to this row.
        helper.findView(R.id.iv_user_info).setOnClickListener(view -> {
            UserInfoActivity.activityStart(helper.findView(R.id.avatar).getContext(), contact.getContactId());
        });
        helper.findView(R.id.iv_call).setOnClickListener(view -> {
            // A new bottom sheet and call layout are built on each tap, inflated with the inflater
            // passed to the constructor.
            QMUIBottomSheet mBottomSheet = new QMUIBottomSheet(helper.findView(R.id.avatar).getContext());

            XyUserinfoCallBinding binding1 = XyUserinfoCallBinding.inflate(inflater);
            mBottomSheet.addContentView(binding1.getRoot());
            mBottomSheet.setCancelable(true);
            mBottomSheet.getBehavior().setAllowDrag(true);
            // The number is shown with a call prefix, and the link listener below reacts to taps
            // on telephone links in this text.
            binding1.phoneNumber.setText("呼叫:" + contact.getPhoneNumber());
            binding1.btnCancel.setOnClickListener(view1 -> mBottomSheet.dismiss());
            binding1.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
                @Override
                public void onTelLinkClick(String linkText) {
                    // Without the CALL_PHONE grant, the "PHONE" permission group is requested. The
                    // call waits for the result callback.
                    if (ActivityCompat.checkSelfPermission(helper.findView(R.id.avatar).getContext(),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 申请相关权限
                        PermissionUtils.permission("PHONE")
                                .callback(new PermissionUtils.SimpleCallback() {

                                    @Override
                                    public void onGranted() {
                                        // The CALL_PHONE grant is checked again after the group is
                                        // granted, and nothing happens if it is still missing.
                                        if (ActivityCompat.checkSelfPermission(helper.findView(R.id.avatar).getContext(),
                                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        PhoneUtils.call(contact.getPhoneNumber());
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort("没有权限");
                                    }
                                })
                                .request();
                    } else {
                        // The number dialed is the contact's stored phone number, not the tapped
                        // link text.
                        PhoneUtils.call(contact.getPhoneNumber());
                    }
                }
            });
            mBottomSheet.show();
        });
    }

    /**
     * The row binding is created once per holder and reused on each bind.
     */
    static class ContactViewHolder extends BaseViewHolder {

        private final XyLayoutSearchUsedContactBinding binding;

        public ContactViewHolder(View itemView) {
            super(itemView);
            binding = XyLayoutSearchUsedContactBinding.bind(itemView);
        }
    }
}
