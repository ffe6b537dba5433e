/*
 * Shows a mixed list of department rows and contact rows, and narrows that list with a text
 * filter. convert picks the row layout from the item type registered in the constructor. When a
 * filter is set, convert colours the first match of it in the name. setFilter stores the filter
 * for later binds, keeps only the items whose name contains it on a background scheduler, and
 * hands the result to the diff-based list on the main thread. Contact rows have buttons that open
 * the user's profile or open a bottom sheet that places a phone call, asking for the call
 * permission first when it is missing.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Item type 0 reads item.department and type 1 reads item.contact, so each item must fill the
 * field that matches its type.
 */
public class MyEnterpriseDepartmentAdapter extends BaseMultiItemQuickAdapter<XYDPVO, BaseViewHolder> {
    private LayoutInflater inflater;

    private int state;
    /**
     * Current search text, read by convert for highlighting and by setFilter for matching; null or
     * empty means no highlight.
     */
    private String filter;

    public MyEnterpriseDepartmentAdapter(LayoutInflater inflater) {
        // Both the identity check and the content check compare toString() output, so two items
        // count as the same row only when their string forms are equal; diff results therefore
        // depend on how XYDPVO renders itself as a string.
        setDiffCallback(new DiffUtil.ItemCallback<XYDPVO>() {
            @Override
            public boolean areItemsTheSame(XYDPVO oldItem, XYDPVO newItem) {
                return oldItem.toString().equals(newItem.toString());
            }

            @Override
            public boolean areContentsTheSame(XYDPVO oldItem, XYDPVO newItem) {
                return oldItem.toString().equals(newItem.toString());
            }
        });

        // 0: department row, 1: contact row
        addItemType(0, R.layout.xy_im_enterprise_name_list_item);
        addItemType(1, R.layout.xy_conversation_item);
        // The inflater is kept so that click handlers can inflate the call bottom sheet later.
        this.inflater = inflater;
    }

    @Override
    protected void convert(BaseViewHolder helper, XYDPVO item) {
        // Any item type other than 0 or 1 matches no case, and nothing is bound for it.
        switch (item.getItemType()) {
            case 0:
                Department department = item.department;
                helper.findView(R.id.iv_enterprise_avatar).setVisibility(View.GONE);
                // The member count is shown as the total followed by a fixed unit suffix.
                helper.setText(R.id.tv_member_num, department.getTotal() + "人");
                if (!TextUtils.isEmpty(filter)) {
                    // Only the first occurrence is highlighted: for the name "Sales Team" and the
                    // filter "Team", indexOf gives 6, so the span covers characters 6 to 10.
                    int textSt = department.getDepartName().indexOf(filter);
                    if (textSt >= 0) {
                        SpannableString spannableString = new SpannableString(department.getDepartName());
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")), textSt, textSt + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.tv_enterprise_name, spannableString);

                    } else {
                        helper.setText(R.id.tv_enterprise_name, department.getDepartName());
                    }
                } else {
                    ((TextView) helper.findView(R.id.tv_enterprise_name)).setTextColor(Color.parseColor("#353739"));
                    helper.setText(R.id.tv_enterprise_name, department.getDepartName());
                }
                break;
            case 1:
                Contact contact = item.contact;
                // This row type reuses the conversation item layout, so the views that do not
                // apply to a contact (pin tag, group tag, mention marker, right area) are hidden
                // here.
                helper.findView(R.id.stick_top_tag).setVisibility(View.GONE);
                ImageView avatarView = helper.findView(R.id.avatar);
                AvatarUtil.loadChatAvatar(contact.getAvatar(), contact.getName(), helper.findView(R.id.avatar_text), avatarView);
                if (!TextUtils.isEmpty(filter)) {
                    // This uses the same first-match highlighting as department names, applied to
                    // the contact's name.
                    int textSt = contact.getName().indexOf(filter);
                    if (textSt >= 0) {
                        SpannableString spannableString = new SpannableString(contact.getName());
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")), textSt, textSt + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.conversation_name, spannableString);

                    } else {
                        helper.setText(R.id.conversation_name, contact.getName());
                    }
                } else {
                    ((TextView) helper.findView(R.id.conversation_name)).setTextColor(Color.parseColor("#353739"));
                    helper.setText(R.id.conversation_name, contact.getName());
                }
                helper.findView(R.id.group_tag).setVisibility(View.GONE);
                helper.findView(R.id.mentioned).setVisibility(View.GONE);
                // Shows the position name, or fixed placeholder text when the position name is
                // null or empty.
                helper.setText(R.id.message_desc, TextUtils.isEmpty(contact.getPositionName()) ? "暂无岗位" : contact.getPositionName());

                helper.findView(R.id.right_area).setVisibility(View.GONE);
                // The divider moves to the bottom of the row with a 16dp end margin.
                // ALIGN_PARENT_TOP is removed first so both vertical rules do not apply at once,
                // and requestLayout makes the changed params take effect.
                RelativeLayout.LayoutParams divideLineLayoutParams = (RelativeLayout.LayoutParams) helper.findView(R.id.divide_line).getLayoutParams();
                divideLineLayoutParams.setMarginEnd(ConvertUtils.dp2px(16));
                divideLineLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                divideLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                helper.findView(R.id.divide_line).requestLayout();

                helper.findView(R.id.ll_operator).setVisibility(View.VISIBLE);
                // The listeners are set again on every bind, so each lambda captures this row's
                // contact and not one from an earlier bind of a recycled holder.
                helper.findView(R.id.iv_user_info).setOnClickListener(v -> {
                    UserInfoActivity.activityStart(helper.findView(R.id.avatar).getContext(), contact.getContactId());
                });
                helper.findView(R.id.iv_call).setOnClickListener(v -> {
                    // A new sheet and binding are built for each tap; tapping the link in the
                    // phone-number text is what starts the call.
                    QMUIBottomSheet bottomSheet = new QMUIBottomSheet(helper.findView(R.id.avatar).getContext());
                    XyUserinfoCallBinding xyUserinfoCallBinding = XyUserinfoCallBinding.inflate(inflater);
                    View sheetRootView = xyUserinfoCallBinding.getRoot();
                    bottomSheet.addContentView(sheetRootView);
                    bottomSheet.setCancelable(true);
                    bottomSheet.getBehavior().setAllowDrag(true);
                    xyUserinfoCallBinding.phoneNumber.setText("呼叫:" + contact.getPhoneNumber());
                    xyUserinfoCallBinding.btnCancel.setOnClickListener(v1 -> bottomSheet.dismiss());
                    xyUserinfoCallBinding.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
                        @Override
                        public void onTelLinkClick(@NonNull String telephoneNumber) {
                            // Without CALL_PHONE, the PHONE permission group is requested.
                            // onGranted checks CALL_PHONE again and places no call if it is still
                            // missing. A denial shows a short toast.
                            if (ActivityCompat.checkSelfPermission(helper.findView(R.id.avatar).getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                PermissionUtils.permission("PHONE").callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (ActivityCompat.checkSelfPermission(helper.findView(R.id.avatar).getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        PhoneUtils.call(contact.getPhoneNumber());
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort("没有权限");
                                    }
                                }).request();
                            } else {
                                PhoneUtils.call(contact.getPhoneNumber());
                            }
                        }
                    });
                    bottomSheet.show();
                });

                // item_divide_line is shown only for a contact whose previous item is a
                // department: for [department, contact, contact], only position 1 shows it, and
                // position 0 never does.
                int position = getItemPosition(item);
                if (position > 0 && getItem(position - 1).getItemType() == 0) {
                    helper.findView(R.id.item_divide_line).setVisibility(View.VISIBLE);
                } else {
                    helper.findView(R.id.item_divide_line).setVisibility(View.GONE);
                }
        }
    }

    /**
     * filter must be non-null, because isEmpty() is called on it before TextUtils.isEmpty. An
     * empty filter only removes highlighting on the next bind and leaves the list's contents
     * unchanged.
     */
    public void setFilter(String filter) {
        this.filter = filter;

        // Filtering starts from the list the adapter holds at this moment, so once an earlier
        // filter result has been applied, a second call searches only the items already kept.
        List<XYDPVO> data = getData();
        if (!filter.isEmpty() || !TextUtils.isEmpty(filter)) {
            // Matching is a case-sensitive contains check on the contact or department name; items
            // of any other type are dropped.
            Observable.fromIterable(data).filter(dpvo -> {
                        boolean allow = false;
                        switch (dpvo.getItemType()) {
                            case 1:
                                if (dpvo.contact.getName().contains(filter)) {
                                    allow = true;
                                }
                                break;
                            case 0:
                                if (dpvo.department.getDepartName().contains(filter)) {
                                    allow = true;
                                }
                        }
                        return allow;
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .collect(ArrayList<XYDPVO>::new, (results, dpvo) -> results.add(dpvo))
                    .subscribe(res -> {
                        // setDiffNewData applies the new list through the diff callback.
                        // notifyDataSetChanged then rebinds every row, so the highlighting matches
                        // the new filter even on rows the diff treats as unchanged.
                        setDiffNewData(res);
                        notifyDataSetChanged();
                    });

        }
    }
}
