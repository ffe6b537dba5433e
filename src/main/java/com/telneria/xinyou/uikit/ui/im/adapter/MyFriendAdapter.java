/*
 * Lists friends grouped under first-letter headers, highlights the filter text in their names, and
 * feeds the host activity's side bar with the letters present. A data observer rebuilds the side
 * bar sections whenever the whole list changes. Each row's profile and call buttons are routed to
 * onItemChildClick. That method either opens the profile, or fetches the friend's staff record and
 * offers its phone number in a bottom sheet.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutItemSearchFriendBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.friend.XYMyFriendActivity;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.platform.http.code.entity.User;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

//我的好友adapter
public class MyFriendAdapter extends BaseQuickAdapter<FriendInfo,
        MyFriendAdapter.MyFriendViewHolder> implements OnItemChildClickListener {

    /**
     * This must be an XYMyFriendActivity, because the observer casts it to reach the side bar; it
     * also supplies the inflater for the call sheet.
     */
    private Activity activity;
    /**
     * Read only by setHighLight. setFilter just stores the value and triggers no rebind, so rows
     * show the new highlight only when they are next bound.
     */
    private String filter;

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public MyFriendAdapter(Activity activity) {
        super(R.layout.xy_layout_item_search_friend);
        this.activity = activity;
        // Clicks on these two child views reach onItemChildClick, which this adapter registers as
        // its own handler.
        addChildClickViewIds(R.id.iv_user_info, R.id.iv_call);
        setOnItemChildClickListener(this);
        // onChanged fires on whole-list notifications such as notifyDataSetChanged; range
        // notifications like item inserts do not rebuild the sections.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                List<String> letters = new ArrayList<>();
                for (FriendInfo info : getData()) {
                    letters.add(info.firstLetter);
                }
                Collections.sort(letters);
                // The TreeSet drops duplicate letters and keeps natural order, so letters [B, A,
                // B] become sections [A, B]. An empty list leaves the side bar as it was.
                ArrayList<String> titleList = new ArrayList<>(new TreeSet<>(letters));
                if (!titleList.isEmpty()) {
                    ((XYMyFriendActivity) activity).binding.sideBar.setSections(titleList.toArray(new String[0]));
                    ((XYMyFriendActivity) activity).binding.sideBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void convert(MyFriendViewHolder holder, FriendInfo friendInfo) {
        XyLayoutItemSearchFriendBinding binding = holder.binding;
        setHighLight(binding.tvName, friendInfo.friendName);
        AvatarUtil.loadChatAvatar(friendInfo.avatar, friendInfo.friendName, binding.textAvatar, binding.ivAvatar);
        // Headers are found by comparing with the previous item's letter. Each letter therefore
        // gets one header only when its friends sit next to each other, as in a list sorted by
        // firstLetter. Header rows also set isHeader on the model.
        int i = holder.getAdapterPosition();
        if (i == 0) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(friendInfo.firstLetter);
            friendInfo.isHeader = true;
        } else {
            String lastFirstLetter = getItem(i - 1).firstLetter;
            if (!lastFirstLetter.equals(friendInfo.firstLetter)) {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(friendInfo.firstLetter);
                friendInfo.isHeader = true;
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
        }
        binding.tvOut.setVisibility(View.GONE);
    }

    /**
     * Highlights the first match of filter in name with a span; with no filter, the name is set as
     * it is.
     */
    private void setHighLight(TextView textView, String name) {
        if (!TextUtils.isEmpty(filter)) {
            // With a filter but a null or empty name, only the text colour is set, and the view's
            // existing text stays in place.
            if (TextUtils.isEmpty(name)) {
                textView.setTextColor(Color.parseColor("#353739"));
                return;
            }
            // For the name "Anna Lee" and the filter "Lee", textStart is 5, so characters 5 to 8
            // are coloured.
            int textStart = name.indexOf(filter);
            if (textStart >= 0) {
                SpannableString spannableString = new SpannableString(name);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")),
                        textStart, textStart + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(name);
                textView.setTextColor(Color.parseColor("#353739"));
            }
        } else {
            textView.setText(name);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Any other child id is treated as the call button, since only two ids are registered.
        if (view.getId() == R.id.iv_user_info) {
            FriendInfo friendInfo = (FriendInfo) adapter.getItem(position);
            UserInfoActivity.activityStart(view.getContext(), friendInfo.friendUid);
        } else {
            FriendInfo friendInfo = (FriendInfo) adapter.getItem(position);
            // The phone number comes from the staff record fetched for friendUid, not from
            // FriendInfo. The sheet appears only on success, and an error shows a short toast
            // instead.
            XYIMManager.getInstance().getStaffCompInfo(friendInfo.friendUid
                    , new OnResponseCallback<User>() {
                        @Override
                        public void success(User user) {
                            QMUIBottomSheet bottomSheet = new QMUIBottomSheet(view.getContext());
                            XyUserinfoCallBinding xyUserinfoCallBinding = XyUserinfoCallBinding.inflate(activity.getLayoutInflater());
                            View sheetRootView = xyUserinfoCallBinding.getRoot();
                            bottomSheet.addContentView(sheetRootView);
                            bottomSheet.setCancelable(true);
                            bottomSheet.getBehavior().setAllowDrag(true);
                            xyUserinfoCallBinding.phoneNumber.setText("呼叫:" + user.getPhoneNumber());
                            xyUserinfoCallBinding.btnCancel.setOnClickListener(v1 -> bottomSheet.dismiss());
                            xyUserinfoCallBinding.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
                                @Override
                                public void onTelLinkClick(@NonNull String telephoneNumber) {
                                    // Without CALL_PHONE, the PHONE group is requested. onGranted
                                    // checks CALL_PHONE again before calling, and a denial shows a
                                    // short toast.
                                    if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        PermissionUtils.permission("PHONE").callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                PhoneUtils.call(user.getPhoneNumber());
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showShort("没有权限");
                                            }
                                        }).request();
                                    } else {
                                        PhoneUtils.call(user.getPhoneNumber());
                                    }
                                }
                            });
                            bottomSheet.show();
                        }

                        @Override
                        public void error(int code, String msg) {
                            ToastUtils.showShort("获取头像失败");
                        }
                    });
        }
    }

    /**
     * The generated binding is created once per holder from the row view, so convert reaches the
     * row's views through it.
     */
    static class MyFriendViewHolder extends BaseViewHolder {
        private final XyLayoutItemSearchFriendBinding binding;

        public MyFriendViewHolder(View inflate) {
            super(inflate);
            binding = XyLayoutItemSearchFriendBinding.bind(inflate);
        }
    }
}
