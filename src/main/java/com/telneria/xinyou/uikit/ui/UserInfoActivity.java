/*
 * Shows another user's profile: avatar, name, company list, phone, email and friend status, with
 * actions to chat, call, share a contact card, and add or delete the friend. The binding from
 * getLayoutView is dereferenced by initView, initEvents and dealUI, so it must be inflated before
 * any of them runs. loadData fetches a UserInfo asynchronously for the "toId" extra and hands it
 * to dealUI, which fills the views and stores it in info. Click handlers and the two bottom sheets
 * read info and guard against it being null before the load finishes or after onDestroy. Deleting
 * a friend re-runs dealUI with relation 0 to redraw the screen.
 */
package com.telneria.xinyou.uikit.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutToastBinding;
import com.telneria.xinyou.uikit.databinding.XyUserInfoBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCompanyItemBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoMoreBinding;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.platform.http.code.entity.Company;
import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情页面
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Set in getLayoutView; every other method reaches views through it.
     */
    private XyUserInfoBinding binding;
    /**
     * Null until loadData succeeds and again after onDestroy; handlers check it before reading it.
     */
    UserInfo info;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the intent in loadData; dealUI stamps it into the loaded UserInfo and compares it
     * with the logged-in user's id.
     */
    private String toId;

    /**
     * The context is only used to build the intent; ActivityUtils performs the actual start.
     */
    public static void activityStart(Context context, String id) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("toId", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A 20dp radius with the bottom side hidden rounds only the top corners of the content
        // panel.
        int radius = QMUIDisplayHelper.dp2px(this, 20);
        binding.userInfoContent.setRadius(radius, IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM);

        linearLayoutManager = new LinearLayoutManager(this);
        binding.rvCompanyInfos.setLayoutManager(linearLayoutManager);
        // Created with no data; dealUI later casts getAdapter() back to BaseQuickAdapter<Company,
        // BaseViewHolder>, so swapping in another adapter type would break those casts.
        BaseQuickAdapter<Company, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<Company, BaseViewHolder>(getItemLayoutId()) {
            XyUserinfoCompanyItemBinding mItemBinding;

            @Override
            protected void convert(BaseViewHolder helper, Company item) {
                // The binding field is overwritten on every convert call, so it always refers to
                // the row currently being bound.
                mItemBinding = XyUserinfoCompanyItemBinding.bind(helper.itemView.getRootView());
                // A null department or position name is replaced by placeholder text; the company
                // name is set as-is.
                mItemBinding.department.setText(item.getDepartName() != null ? item.getDepartName() : "暂无部门");
                mItemBinding.jobDesc.setText(item.getPositionName() != null ? item.getPositionName() : "暂无岗位");
                mItemBinding.companyName.setText(item.getCompName());
                // With no logo URL the pending display task on this reused ImageView is cancelled
                // rather than starting a load.
                if (!TextUtils.isEmpty(item.getCompLogo())) {
                    GlideUtils.with(mItemBinding.logo)
                            .displayImage(item.getCompLogo(), mItemBinding.logo, GlideUtils.defaultOptions(getContext()));
                } else {
                    GlideUtils.with(mItemBinding.logo).cancelDisplayTask(mItemBinding.logo);
                }
            }
        };
        binding.rvCompanyInfos.setAdapter(baseQuickAdapter);

        // Replaces the default list divider with the app's company divider drawable.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = getResources().getDrawable(R.drawable.xy_rv_company_divider_line);
        itemDecoration.setDrawable(divider);
        binding.rvCompanyInfos.addItemDecoration(itemDecoration);


    }

    private int getItemLayoutId() {
        return R.layout.xy_userinfo_company_item;
    }

    @Override
    protected void processLogic() {
        loadData();
    }

    private void loadData() {
        // Re-read on each call, so a retry from the send-message button uses the same extra.
        toId = getIntent().getStringExtra("toId");
        // Asynchronous: success draws the profile, while error shows a short failure toast and
        // closes the screen.
        XYIMManager.getInstance().getUserInfo(toId, new OnResponseCallback<UserInfo>() {
            @Override
            public void success(UserInfo data) {
                dealUI(data);
            }

            @Override
            public void error(int errCode, String errMsg) {
                ToastUtils.showShort("加载失败，请稍后再试");
                finish();
            }
        });
    }


    /**
     * 更新界面
     *
     * @param data 用户信息
     */
    final void dealUI(UserInfo data) {
        // Stored before drawing so the click handlers and bottom sheets can use it; the userId is
        // forced to the id this screen was opened with.
        info = data;
        data.setUserId(toId);
        String img = data.getAvatar();

        // Empty avatar shows name-derived text from AvatarUtil; a URL containing ".gif" goes to
        // the GIF loader, and anything else to the static loader. Both loaders share
        // requestListener, which toggles that text view.
        if (TextUtils.isEmpty(img)) {
            binding.textName.setText(AvatarUtil.getDisplay(data.getName()));
        } else if (img.contains(".gif")) {
            GlideUtils.with().displayImageToGif(img, binding.userImage, requestOptions, requestListener);
        } else {
            GlideUtils.with().displayImage(img, binding.userImage, requestOptions, requestListener);
        }

        String name = data.getName();
        binding.wholeName.setText(name);
        // 看是否有公司数据
        if (!data.isSameCompany()) {
            BaseQuickAdapter<Company, BaseViewHolder> baseQuickAdapter = (BaseQuickAdapter<Company, BaseViewHolder>) binding.rvCompanyInfos.getAdapter();
            baseQuickAdapter.setEmptyView(R.layout.xy_layout_different_company);
            baseQuickAdapter.setNewInstance(null);

            LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) binding.llPersonalInfo.getLayoutParams();
            cardViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            cardViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.llPersonalInfo.requestLayout();

            // 不是好友不显示消息按钮
            if (!data.isFriendship()) {
                binding.llContactMethod.setVisibility(View.GONE);
                binding.llContact.setVisibility(View.GONE);
            }

        } else {
            // For a user in the same company, the user's company list is handed to the adapter.
            List<Company> companies = data.getCompanies();

            BaseQuickAdapter<Company, BaseViewHolder> baseQuickAdapter = (BaseQuickAdapter<Company, BaseViewHolder>) binding.rvCompanyInfos.getAdapter();
            baseQuickAdapter.setNewInstance(companies);
        }

        String phoneNumber = data.getPhoneNumber();
        // Only an 11-character number is split 3-4-4, e.g. "12345678901" becomes "123 4567 8901";
        // empty or other lengths are shown unchanged.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            binding.phoneNumber.setText(phoneNumber);
        } else {
            String[] phoneArr = {phoneNumber.substring(0, 3),
                    phoneNumber.substring(3, 7),
                    phoneNumber.substring(7, 11)};
            binding.phoneNumber.setText(phoneArr[0] + " " + phoneArr[1] + " " + phoneArr[2]);
        }

        String email = data.getEmail();
        // With no email the layout's existing text is left in place.
        if (!TextUtils.isEmpty(email)) binding.mailAddress.setText(email);

        // On one's own profile the add-friend button and the top bar's "more" button are hidden;
        // INVISIBLE keeps their space in the layout.
        String fromId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        String friendUid = toId;
        if (fromId.equals(friendUid)) {
            binding.addFriend.setVisibility(View.INVISIBLE);
            binding.topBar.getRightImageButton().setVisibility(View.INVISIBLE);
        } else {
            binding.addFriend.setVisibility(View.VISIBLE);
            binding.topBar.getRightImageButton().setVisibility(View.VISIBLE);
        }
        Drawable drawable;
        // Friends get the friend label and icon; others get the add-friend label, icon and a click
        // that opens the add-friend screen with this user's id.
        if (data.isFriendship()) {
            drawable= getResources().getDrawable(R.drawable.xy_userinfo_friend_yes);
            binding.addFriend.setText("好友");
        }else {
            binding.addFriend.setText("加好友");
            drawable= getResources().getDrawable(R.drawable.xy_userinfo_friend_no);

            binding.addFriend.setOnClickListener(v -> {
                Intent intent = new Intent(this, XYAddFriendDetailActivity.class);
                intent.putExtra("id", toId);
                ActivityUtils.startActivity(intent);
            });
        }
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        binding.addFriend.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected View getLayoutView() {
        binding = XyUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 监听图片载入情况
     */
    RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Failure reveals the text fallback and success hides it; returning false in both
            // callbacks leaves Glide to finish its normal handling of the target.
            binding.textName.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            binding.textName.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * Built as a field initializer using this activity as Context; the 360dp corner radius with
     * zero margin rounds the avatar.
     */
    RequestOptions requestOptions = GlideUtils.defaultOptions(this).transform(new RoundedCornersTransformation(ConvertUtils.dp2px(360), 0)).fitCenter();


    @Override
    protected void initEvents() {
        //  圆形头像
        binding.userImage.setOnClickListener((v) -> {
            // Previews only when an avatar URL is loaded: a single-image list, always the original
            // image, no download button, closable by dragging either way.
            if (info != null && !TextUtils.isEmpty(info.getAvatar())) {
                List<ImageInfo> imageInfoList = new ArrayList<>();
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(info.getAvatar());
                imageInfoList.add(imageInfo);
                ImagePreview.getInstance()
                        .setContext(this)
                        .setImageInfoList(imageInfoList)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setFolderName("im/image")
                        .setZoomTransitionDuration(300)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setErrorPlaceHolder(R.drawable.xy_load_failed)
                        .setShowDownButton(false)
                        .start();
            }
        });

        binding.topBar.getLeftTextView().setOnClickListener(v -> {
            ActivityUtils.finishActivity(this);
        });

        // Opens the sheet with card sharing and add/delete friend.
        binding.topBar.getRightImageButton().setOnClickListener((v) -> showMoreBottomDialog());

        binding.phoneNumber.setOnClickListener((v) -> {

        });

        binding.mailAddress.setOnClickListener((v) -> {

        });

        //打电话
        binding.sendCall.setOnClickListener((v) -> showPhoneBottomDialog());

        //发消息
        binding.sendMsg.setOnClickListener((v) -> {
            // If the profile has not loaded yet, a toast is shown and the load is retried when an
            // id is present; otherwise the chat opens for a Contact built from info.
            Contact who = new Contact();
            if (info == null) {
                ToastUtils.showShort("请稍后再试.");
                if (toId != null) {
                    loadData();
                }
                return;
            }
            who.setContactId(info.getUserId());
            who.setName(info.getName());
            who.setAvatar(info.getAvatar());
            // Opens the one-to-one conversation, then closes this screen.
            ChatActivity.go2Activity(UserInfoActivity.this, XYIMConversationManager.getInstance().getC2Conversation(who));
            finish();
            // Finishes a preloaded activity held by RnGroupCacheViewManager when one is present.
            if (RnGroupCacheViewManager.getPreloadActivity()!=null){
                RnGroupCacheViewManager.finishPreloadActivity();
            }
            if (RnGroupCacheViewManager.getPreloadActivity()!=null){
                RnGroupCacheViewManager.finishPreloadActivity();
            }
        });


    }

    /**
     * Requires loaded info; builds a bottom sheet with a transparent root and 6dp padding at the
     * sides and bottom.
     */
    synchronized public void showMoreBottomDialog() {
        if (info == null) {
            ToastUtils.showShort("请稍后再试.");
            return;
        }
        try {
            QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(this);
            // This local binding shadows the activity's field, so inside this method binding means
            // the sheet layout, not the profile screen.
            XyUserinfoMoreBinding binding = XyUserinfoMoreBinding.inflate(getLayoutInflater());
            qmuiBottomSheet.addContentView(binding.getRoot());
            qmuiBottomSheet.setCancelable(true);
            qmuiBottomSheet.getRootView().setBackgroundColor(Color.TRANSPARENT);

            int padding = ConvertUtils.dp2px(6);
            qmuiBottomSheet.getRootView().setPadding(padding, 0, padding, padding);
            qmuiBottomSheet.getBehavior().setAllowDrag(true);

            binding.btnCancel.setOnClickListener((v) -> {
                qmuiBottomSheet.dismiss();
            });

            binding.sendCard.setOnClickListener(v -> {
                // The card carries the profiled user's id and name. The picker's callback finishes
                // without sending when groups is null, otherwise sends the card to the chosen
                // groups and users and then closes the picker. The sheet is dismissed as soon as
                // the picker is launched.
                final XYCardMessage message = new XYCardMessage();
                message.setUserId(info.getUserId());
                message.setUserName(info.getName());
                SelectHelper.getInstance().setType(SELECT_TYPE.SHARE)
                        .setMaxPersonCount(-1)
                        .setLastTitle("个人主页")
                        .setCallback((activity, users, groups) -> {
                                    if (groups == null) {
                                        activity.finish();
                                        return;
                                    }
                                    XYIMTranspondManager.getInstance().sendUserCardMessage(message, groups, users);
                                    activity.finish();
                                }
                        )
                        .lanuch(this);

                qmuiBottomSheet.dismiss();
            });

            //    添加或删除好友
            if (!info.isFriendship()) {
                binding.deleteFriend.setText("添加好友");
                binding.deleteFriend.setOnClickListener((v) -> {
                    Intent intent = new Intent(this, XYAddFriendDetailActivity.class);
                    intent.putExtra("id", toId);
                    ActivityUtils.startActivity(intent);

                    qmuiBottomSheet.dismiss();
                });
            } else {
                binding.deleteFriend.setText("删除好友");
                binding.deleteFriend.setOnClickListener((v) -> {
                    // On success a centered custom toast is shown, relation is set to 0 and dealUI
                    // redraws the screen as a non-friend. The null check covers info being cleared
                    // by onDestroy while the request was pending.
                    XYIMContactsManager.getInstance().deleteFriends(info.getFriendId(), new OnResponseCallback() {
                        @Override
                        public void success(Object data) {
                            XyLayoutToastBinding inflate = XyLayoutToastBinding.inflate(getLayoutInflater());
                            inflate.textView.setText("删除成功");
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(inflate.getRoot());
                            if (info == null) {
                                return;
                            }
                            info.setRelation(0);
                            dealUI(info);
                        }

                        @Override
                        public void error(int errCode, String errMsg) {
                            ToastUtils.showShort("删除失败，请稍后再试");
                        }
                    });
                    // Dismissed right after the request starts, without waiting for its result.
                    qmuiBottomSheet.dismiss();
                });
            }
            qmuiBottomSheet.show();
        } catch (Exception e) {
        }

    }


    /**
     * The sheet opens even when there is no number; a toast reports it and the label keeps its
     * layout text.
     */
    public void showPhoneBottomDialog() {
        QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(this);
        XyUserinfoCallBinding inflate = XyUserinfoCallBinding.inflate(getLayoutInflater());
        qmuiBottomSheet.addContentView(inflate.getRoot());
        qmuiBottomSheet.setCancelable(true);
        qmuiBottomSheet.getBehavior().setAllowDrag(true);
        if (info == null || TextUtils.isEmpty(info.getPhoneNumber())) {
            ToastUtils.showShort("用户没有电话号码");
        } else {
            // A tap on the phone link in this text reaches onTelLinkClick below.
            inflate.phoneNumber.setText("呼叫:" + info.getPhoneNumber());
        }

        // 关闭按钮
        inflate.btnCancel.setOnClickListener((v) -> {
            qmuiBottomSheet.dismiss();
        });
        inflate.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {

            @Override
            public void onTelLinkClick(String phoneNumber) {
                // Without CALL_PHONE the PHONE permission group is requested; onGranted checks
                // CALL_PHONE itself again before dialing.
                if (ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    PermissionUtils.SimpleCallback callback = new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {    //获得权限后，直接操作
                            if (ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            qmuiBottomSheet.dismiss();
                            if (!TextUtils.isEmpty(info.getPhoneNumber())) {
                                PhoneUtils.call(info.getPhoneNumber());
                            } else {
                                ToastUtils.showShort("用户没有提供手机号");
                            }
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("没有权限");
                        }
                    };
                    PermissionUtils.permission(PermissionConstants.PHONE)
                            .callback(callback)
                            .request();
                } else {
                    qmuiBottomSheet.dismiss();
                    // Permission already held: dial at once when info has a number, otherwise
                    // toast.
                    if (info != null && !TextUtils.isEmpty(info.getPhoneNumber())) {
                        PhoneUtils.call(info.getPhoneNumber());
                    } else {
                        ToastUtils.showShort("用户没有提供手机号");
                    }
                }
            }
        });
        qmuiBottomSheet.show();
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so callbacks arriving after destruction, such as the delete-friend success, see
        // null and stop.
        info = null;
    }
}
