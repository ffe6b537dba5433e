/*
 * Confirmation dialog that shows a preview of the shared content and up to three receiver avatars,
 * then sends through SendSharePresenter. The caller builds it with newInstance, calls
 * setSelectDatas and then refreshShareSelectedDatas, and shows it. Send dismisses the dialog at
 * once and shows a loading dialog. The presenter answers through ISendShareView with success,
 * which shows a confirm dialog and posts a SendShareResult on RxBus, or with failure, which shows
 * an error dialog. The context must be an Activity, because it is cast for the loading dialog and
 * the finishing check.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.SimpleTwoButtonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter.SendMemberAdapter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.SendShareResult;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.TextHolderBean;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter.SendSharePresenter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.ISendShareView;
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;
import com.telneria.xinyou.uikit.ui.im.util.RxBus;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.bean.response.ShareCallBackResponseAndRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * des 发送转发及分享内容的确认弹窗
 **/
public class SendShareDialog extends CommonBusinessDialog<SendShareDialog> implements ISendShareView {
    /** 分享内容图片 */
    private ImageView mMsgImage;
    /** 分享内容文字 */
    private TextView mMsgText;
    /** 已选接收人的头像 */
    private RecyclerView mSelectedRecyclerView;
    /**
     * Extra text typed by the user; it is read only when a link is sent.
     */
    private EditText mMSgContent;
    private SendMemberAdapter mSendMemberAdapter;
    /**
     * Items given to the avatar row: SingleInfo and GroupInfo entries, plus at most one
     * TextHolderBean.
     */
    private List<Object> mSelectContacts;
    private ImShareInfo mSendMsgInfo;
    /**
     * The caller's lists are kept by reference and passed unchanged to the presenter.
     */
    private List<SingleInfo> mSelectedFriend;
    private List<GroupInfo> mSelectedGroup;
    /**
     * The presenter reports back to this dialog and is detached in onRecycleDialog.
     */
    private SendSharePresenter mPresenter = new SendSharePresenter(this);

    /**
     * Captured in getCustomCommonDialog and later cast to Activity.
     */
    private Context mContext;
    private LoadingDialog mLoadingDialog;

    protected SendShareDialog(Context context) {
        super(context);
    }

    public static SendShareDialog newInstance(Context context) {
        return new SendShareDialog(context);
    }

    /**
     * Builds the layout, wires Cancel and Send, makes a loading dialog for the host Activity and
     * binds the views, so the setters below work only after this has run.
     */
    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mContext = context;
        mCommonDialog = new CommonDialog.Builder(context)
                .setWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64))
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.xy_im_view_send_share_dialog)
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.tv_send, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no content set, Send does nothing and the dialog stays open.
                        if (mSendMsgInfo == null) {
                            return;
                        }
                        if (mLoadingDialog != null) {
                            mLoadingDialog.show();
                        }
                        // Forwarding an existing message is checked first; links also send the
                        // typed text; every other type goes through sendShareMsg.
                        if (mSendMsgInfo.isTranspondMsg()) {
                            mPresenter.sendTranspondMsg(mSendMsgInfo.getForwardId(), mSelectedFriend, mSelectedGroup);
                        } else if (mSendMsgInfo.getMsgType() == ImShareInfo.LINK_TYPE) {
                            String message = mMSgContent.getText().toString();
                            mPresenter.sendShareLink(mSendMsgInfo, message, mSelectedFriend, mSelectedGroup);
                        } else {
                            mPresenter.sendShareMsg(mSendMsgInfo, mSelectedFriend, mSelectedGroup);
                        }
                        // The dialog closes right after the request starts; the result comes back
                        // through the view callbacks, which use the loading dialog.
                        mCommonDialog.dismiss();
                    }
                })
                .build();

        // A loading dialog left from an earlier build is recycled before it is replaced.
        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }
        mLoadingDialog = LoadingDialog.newInstance((Activity) context);

        initView();
        return mCommonDialog;
    }

    private void initView() {
        mMsgText = (TextView) getView(R.id.tv_share_content);
        mMsgImage = (ImageView) getView(R.id.iv_share_content);
        mMSgContent = (EditText) getView(R.id.et_share_message);
        mSelectedRecyclerView = (RecyclerView) getView(R.id.rv_receiver);
        mSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(mSelectedRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSelectedRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 8 dp after each avatar in the horizontal row.
                outRect.right = DpAndPxUtils.dip2px(8);
            }
        });
        mSendMemberAdapter = new SendMemberAdapter();
        mSelectedRecyclerView.setAdapter(mSendMemberAdapter);
        mSelectContacts = new ArrayList<>();
    }

    /**
     * 弹窗需要被传递的对象
     */
    public SendShareDialog setSelectDatas(ImShareInfo sendMsgInfo, List<GroupInfo> selectedGroup, List<SingleInfo> selectedFriend) {
        // Null content leaves the earlier state unchanged and still returns this, so the chain
        // goes on.
        if (sendMsgInfo == null) {
            return this;
        }
        this.mSendMsgInfo = sendMsgInfo;
        this.mSelectedGroup = selectedGroup;
        this.mSelectedFriend = selectedFriend;
        //需要弹出的对话框指示内容
        displayMsgContent(sendMsgInfo);
        return this;
    }

    /**
     * Image and video show a fixed tag, and external shares show only "[链接]"; other links get
     * "[链接]" before the title, and the rest show the title alone.
     */
    private void displayMsgContent(ImShareInfo sendMsgInfo) {
        if (sendMsgInfo.getMsgType() == ImShareInfo.IMAGE_TYPE) {
            mMsgText.setText("[图片]");
        } else if (sendMsgInfo.getMsgType() == ImShareInfo.VIDEO_TYPE) {
            mMsgText.setText("[视频]");
        } else if (sendMsgInfo.isExternalShare()) {
            mMsgText.setText("[链接]");
        } else {
            // This reads the field, which setSelectDatas has just set to the same object.
            mMsgText.setText(mSendMsgInfo.getMsgType() == ImShareInfo.LINK_TYPE ? "[链接]" +
                    mSendMsgInfo.getTitle() : mSendMsgInfo.getTitle());
        }

    }


    /**
     * 展示选中的联系人和群的头像，超过3个时以剩余数量占位
     */
    public SendShareDialog refreshShareSelectedDatas() {
        // Friends come first, then groups; with 5 receivers the row shows the first 3 and a
        // TextHolderBean(2).
        mSelectContacts.clear();
        if (mSelectedFriend != null && !mSelectedFriend.isEmpty()) {
            mSelectContacts.addAll(mSelectedFriend);
        }
        if (mSelectedGroup != null && !mSelectedGroup.isEmpty()) {
            mSelectContacts.addAll(mSelectedGroup);
        }
        int allCount = mSelectContacts.size();
        if (allCount > 3) {
            int moreCount = allCount - 3;
            mSelectContacts = mSelectContacts.subList(0, 3);
            mSelectContacts.add(new TextHolderBean(moreCount));
        }
        // Must run after setSelectDatas, because it reads the stored lists, and it can be called
        // again to redraw the row.
        mSendMemberAdapter.setDatas(mSelectContacts);
        return this;
    }

    @Override
    protected void onRecycleDialog() {
        // Detaching the presenter stops it from calling back into a recycled dialog.
        mPresenter.detach();
    }

    @Override
    public void onSendShareSuccess() {
        // While the Activity is finishing, no dialog is shown: a toast and the RxBus result stand
        // in for it.
        if (((Activity)mContext).isFinishing()){
            mLoadingDialog.dismissDialog();
            ToastUtils.showShort("分享成功");
            RxBus.getDefault().post(new SendShareResult(true));
            return;
        }
        mLoadingDialog.dismissDialog();
        Dialog dialog = new Dialog(mContext) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                // The success dialog can be closed only by its confirm button.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.transparent)));
                setContentView(R.layout.xy_im_view_share_success_dialog);

                getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80),
                        android.view.WindowManager.LayoutParams.WRAP_CONTENT);

                findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                    dismiss();
                    // External shares then open the main screen through IMShareRoute.
                    if (mSendMsgInfo != null && mSendMsgInfo.isExternalShare()) {
                        IMShareRoute.sharetoMainActivity(mContext);
                    }
                    // The result is posted in finally, so listeners get it even if the RTC
                    // hand-off throws.
                    try {
                        notifyVideoConference(mSendMsgInfo, mSelectedFriend);
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        RxBus.getDefault().post(new SendShareResult(true));
                    }
                });
            }
        };
        dialog.show();
    }

    @Override
    public void onSendShareFailed(String errMsg) {
        // The loading dialog is closed before the single-button error dialog shows the presenter's
        // message.
        mLoadingDialog.dismissDialog();

        SimpleTwoButtonDialog.newInstance(mContext).setCanceledOnTouchOutside(false)
                .setTitle("分享失败")
                .setContentText(errMsg)
                .setSingleBtn()
                .setSingleBtnListener(new OnBtnConfirmListener() {
                    @Override
                    public void onClick(CommonBusinessDialog commonDialog) {
                        commonDialog.dismissDialog();
                    }
                }).
                showDialog();
    }

    public String getSubTitle(String content) {
        try {
            String web = getWebURL(content);
            if (TextUtils.isEmpty(web)) {
                return content;
            } else {
                String title = content.substring(0, content.indexOf(web));
                return "[链接]" + title;
            }
        } catch (Exception e) {
            // Any failure while cutting the text returns the input as it was.
            return content;
        }
    }

    /**
     * Gives the first Patterns.WEB_URL match, or null when the text is empty or holds no URL.
     */
    public String getWebURL(String content) {
        if (!TextUtils.isEmpty(content)) {
            Matcher matcher = Patterns.WEB_URL.matcher(content);
            while (matcher.find()) {
                return matcher.group();
            }
        }
        return null;
    }

    /**
     * 分享视频会议时，把已选联系人交给RTC
     */
    private void notifyVideoConference(ImShareInfo shareInfo, List<SingleInfo> list) {
        // Only video-conference shares are passed to RTC, and only the selected friends, not
        // groups, become entries.
        if (shareInfo != null && shareInfo.isVideoConference()) {
            ShareCallBackResponseAndRequest shareCallBack = new ShareCallBackResponseAndRequest();
            List<ShareCallBackResponseAndRequest.ResData> shareList = new ArrayList<>();
            // A null friend list throws here, and the try block in the confirm handler catches it.
            for (SingleInfo singleInfo : list) {
                ShareCallBackResponseAndRequest.ResData resData = new ShareCallBackResponseAndRequest.ResData();
                resData.setUserId(singleInfo.toId);
                resData.setNickName(singleInfo.toName);
                resData.setHeadUrl(singleInfo.toHeadPic);
                shareList.add(resData);
            }
            shareCallBack.setData(shareList);
            // The entries are serialized to JSON with Gson before RTC.setShareList receives them.
            RTC.setShareList(GsonUtils.toJson(shareCallBack));
        }
    }
}
