/*
 * Shows the current user's invitation page and offers two ways to share it: a text link panel and
 * a QR code panel, each with copy and share actions. The user's avatar, name and company come from
 * RunMemoryCache. On creation it sends five presenter requests at once. onResponse tells the
 * replies apart by request class and updates the view for each one. The invite code and the invite
 * words arrive separately, so setShapeContent runs after each and builds the shared text only once
 * both are known. An XszInviteEvent on the default EventBus makes it query the pending approval
 * count again.
 */
package com.telneria.model.me.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszShareDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.request.XszCheckComEmployeeAdminRequestBean;
import com.telneria.model.me.bean.request.XszCheckInviteRequest;
import com.telneria.model.me.bean.request.XszGetInviteCodeRequest;
import com.telneria.model.me.bean.request.XszGetInviteWordsRequest;
import com.telneria.model.me.databinding.XszMeActivityInviteNewColleagueBinding;
import com.telneria.model.me.event.XszInviteEvent;
import com.telneria.model.me.presenter.XszMeCommonPresenter;
import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = {XszMeCommonPresenter.class})
public class XszInviteNewColleagueActivity extends XszBaseMvpUrlView {

    @PresenterVariable
    XszMeCommonPresenter mXszMeCommonPresenter;

    private XszMeActivityInviteNewColleagueBinding mBinding;
    private XszShareDialog mXszShareDialog;
    // Invitation wording from the server, or the company-name template when the server returns
    // none; joined with code to form mShapeContent.
    private String shapeWord;
    // Invite code from the server; appended to HttpConfig.BASE_URL + "invite/" to make both the
    // shared link and the QR code contents.
    private String code;
    // Text that is copied and shared: the wording, a newline, then the invite link. It stays null
    // until both code and shapeWord have arrived.
    private String mShapeContent;

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_invite_new_colleague);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, pairing with the guarded register in onCreate so the
        // activity is not left subscribed on the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive XszInviteEvent; the guard avoids registering
        // the same subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout is inflated and attached straight into the base view's content container
        // here, which is why getView returns 0.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_me_activity_invite_new_colleague, getContentView(), true);

        // The dialog is built once here; its WeChat, WeChat moments and IM share actions are only
        // set later, in setShapeContent.
        mXszShareDialog = new XszShareDialog(this).setShowOnlyShareItem().showImShare(true);

        // The cached user info must be present, as its fields are read without a check.
        XszUserInfo userInfo = RunMemoryCache.getInstance().getUserInfo();
        GlideUtils.getInstance().displayImage(userInfo.userLogoUrl, mBinding.civUserLogo, R.mipmap.xsz_icon_normal_head, R.mipmap.xsz_icon_normal_head);
        mBinding.tvUserName.setText(userInfo.name);
        mBinding.tvCompanyName.setText(RunMemoryCache.getInstance().getCompanyName());

        // The link panel is the starting selection, matching the visibility the two tab listeners
        // below maintain.
        mBinding.btnLink.setSelected(true);
        mBinding.btnQrCode.setSelected(false);

        // The two tab listeners mirror each other: each selects its own button, gives it white
        // text and the other grey text, and swaps which of groupLink and groupCode is visible.
        mBinding.btnLink.setOnClickListener(v -> {
            mBinding.btnLink.setSelected(true);
            mBinding.btnQrCode.setSelected(false);
            mBinding.btnLink.setTextColor(ContextCompat.getColor(getCtx(), R.color.white));
            mBinding.btnQrCode.setTextColor(ContextCompat.getColor(getCtx(), R.color.c_63656B));
            mBinding.groupLink.setVisibility(View.VISIBLE);
            mBinding.groupCode.setVisibility(View.GONE);

        });

        mBinding.btnQrCode.setOnClickListener(v -> {
            mBinding.btnLink.setSelected(false);
            mBinding.btnQrCode.setSelected(true);
            mBinding.btnQrCode.setTextColor(ContextCompat.getColor(getCtx(), R.color.white));
            mBinding.btnLink.setTextColor(ContextCompat.getColor(getCtx(), R.color.c_63656B));
            mBinding.groupLink.setVisibility(View.GONE);
            mBinding.groupCode.setVisibility(View.VISIBLE);
        });

        mBinding.btnCopy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the combined wording-plus-link text as plain text under the label
            // "xsz_shape".
            ClipData clipData = ClipData.newPlainText("xsz_shape", mShapeContent);
            clipboardManager.setPrimaryClip(clipData);
            showToast("已复制到剪贴板中！");
        });

        mBinding.btnShape.setOnClickListener(v -> mXszShareDialog.show());

        // Opens the approval list; rlNum is only shown when the checkComEmployeeAdmin reply is
        // true.
        mBinding.rlNum.setOnClickListener(v -> skipActivity(XszInviteNewColleagueApprovalActivity.class));

        getData();
    }

    // Shows the loading dialog, then sends five independent requests whose replies all come back
    // through onResponse, which dismisses the dialog after handling each one.
    private void getData() {
        showLoaddingDialog();
        mXszMeCommonPresenter.getInviteCode();
        mXszMeCommonPresenter.getInviteWords();
        mXszMeCommonPresenter.needApprovalNumber();
        mXszMeCommonPresenter.checkInvite();
        mXszMeCommonPresenter.checkComEmployeeAdmin();
    }

    @Override
    public void onResponse(boolean isSuccess, Class resClass, ResponseBean responseBean) {
        super.onResponse(isSuccess, resClass, responseBean);
        if (isSuccess) {
            if (resClass == XszGetInviteCodeRequest.class) {
                code = JsonUitls.toModel(responseBean.getData().toString(), String.class);
                // Called before the QR step so the text link is built as soon as both code and
                // wording exist, whichever arrived first.
                setShapeContent();

                if (!TextUtils.isEmpty(code)) {
                    try {
                        // The QR code encodes the same link as the text panel, with 300 passed as
                        // its size; a WriterException is only logged, leaving the image unset.
                        Bitmap bitmap = EncodingHandler.createQRCode(HttpConfig.BASE_URL + "invite/" + code, 300);
                        mBinding.ivShapeQrCode.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resClass == XszGetInviteWordsRequest.class) {
                shapeWord = JsonUitls.toModel(responseBean.getData().toString(), String.class);

                // Null or empty falls back to the template with the company name.
                if (TextUtils.isEmpty(shapeWord)) {
                    shapeWord = String.format(getString(R.string.xsz_me_invite), RunMemoryCache.getInstance().getCompanyName());
                }

                setShapeContent();
            } else if (resClass == XszCheckInviteRequest.class) {
                // True shows the title and the invitation content and hides ivReject; false does
                // the reverse.
                Boolean aBoolean = JsonUitls.toModel(responseBean.getData().toString(), Boolean.class);
                mBinding.llTitle.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                mBinding.constraintLayout.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                mBinding.ivReject.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            } else if (resClass == XszCheckComEmployeeAdminRequestBean.class) {
                Boolean aBoolean = JsonUitls.toModel(responseBean.getData().toString(), Boolean.class);
                // The admin check decides whether the pending-approval entry is visible at all.
                mBinding.rlNum.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            } else {
                Integer needApprovalCount = JsonUitls.toModel(responseBean.getData().toString(), Integer.class);
                // A count of 0 clears the label; a count of 3, for example, shows "目前有3项待审核".
                if (needApprovalCount == 0) {
                    mBinding.tvApprovalNum.setText("");
                } else {
                    mBinding.tvApprovalNum.setText("目前有" + needApprovalCount + "项待审核");
                }
            }
        } else {
            // A failure of any of the five requests shows the server's message instead of changing
            // the view.
            showToast(responseBean.getMessage());
        }
        dismissLoadingDialog();
    }

    // Both guards return early until code and shapeWord are known, so the second of the two
    // replies builds the content. For example, code "abc" and wording "W" give "W", a newline,
    // then BASE_URL + "invite/abc".
    private void setShapeContent() {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (TextUtils.isEmpty(shapeWord)) {
            return;
        }

        String codeLink = HttpConfig.BASE_URL + "invite/" + code;

        mShapeContent = shapeWord + "\n" + codeLink;
        mBinding.tvLinkShapeContent.setText(mShapeContent);
        // The same link, title and combined text go to the WeChat, WeChat moments and IM share
        // actions of the dialog built in onCreate.
        mXszShareDialog.setOnClickWeChatShare(codeLink, "邀请新同事", mShapeContent, null, true)
                .setOnClickWeChatCircleShare(codeLink, "邀请新同事", mShapeContent, null, true)
                .setOnClickImShare(3, "邀请新同事", codeLink, null, mShapeContent,true);
    }

    // Delivered on the main thread; refreshes only the pending count. The approval screen posts
    // this event after each successful approve reply.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XszInviteEvent inviteEvent) {
        mXszMeCommonPresenter.needApprovalNumber();
    }

    @Override
    protected int getView() {
        return 0;
    }

    @Override
    public void init() {

    }
}
