/*
 * Takes a share request, either from inside the app as a parcelled ImShareInfo or from another app
 * as separate text and business extras, and turns it into an ImShareInfo. It then makes sure the
 * user is logged in. Without a login it swaps a ticket for an access token through RouteCreator,
 * or it opens the login screen and waits for the result in onActivityResult. Once logged in,
 * jumpToSelect opens the contact picker in share mode and finishes this activity. The picker's
 * callback shows SendShareDialog and listens on RxBus for a SendShareResult that closes the
 * picker. For external shares, the first http(s) link in the text is sent to the server to fetch a
 * picture for the share card.
 */
package com.telneria.xinyou.uikit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.SimpleTwoButtonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.SendShareResult;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.SendShareDialog;
import com.telneria.xinyou.uikit.ui.im.util.RxBus;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.common.bean.AnalysisUrl;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XYStartShareActivity extends Activity {

    /**
     * Text from Intent.EXTRA_TEXT. It becomes the message content only when the ImShareInfo is
     * built from separate extras.
     */
    private String mShareText;
    /**
     * Ticket swapped for an access token when not logged in. The intent's "ticket" extra takes
     * priority over the one inside a parcelled ImShareInfo.
     */
    private String mShareTicket;
    private ImShareInfo mImShareInfo;
    /**
     * Request code for the login screen opened through IMShareRoute. onActivityResult acts only on
     * this code.
     */
    public static final int REQ_LOG_IN = 100;
    /**
     * Created lazily by the picker callback on the picker's activity. It is recycled after a
     * successful share or in onDestroy.
     */
    private SendShareDialog sendShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        if (!IMShareRoute.isIMShareLogin()) {
            if (!TextUtils.isEmpty(mShareTicket)) {//ticket换token
                obtainTicket2Token(mShareTicket);
            } else {
                IMShareRoute.sharetoLoginActivity(XYStartShareActivity.this, REQ_LOG_IN);
            }
        } else {
            jumpToSelect();
        }
    }

    /**
     * 从外部三方应用接收参数，用于分享
     */
    private void initIntentData() {
        //分享出去的文字
        Intent intent = getIntent();
        // With no intent, both the ticket and the share info stay null. The early return also
        // skips analysisExternalShareUrl.
        if (intent == null) {
            return;
        }

        mShareText = intent.getStringExtra(Intent.EXTRA_TEXT);
        mShareTicket = intent.getStringExtra("ticket");

        if (intent.getParcelableExtra("im_share_obj") != null) {//内部调用，直接getParcelable
            //ticket优先取intent中的，为空时取ImShareInfo中的
            mImShareInfo = intent.getParcelableExtra("im_share_obj");
            mShareTicket = TextUtils.isEmpty(mShareTicket) ? mImShareInfo.getTicket() : mShareTicket;
        } else { //外部三方应用调用，解析参数再实例化ImShareInfo
            obtainImShareInfo(intent);
        }
        // Runs after mImShareInfo is set on either path, because it reads isExternalShare and the
        // message content from it.
        analysisExternalShareUrl();
    }

    /**
     * Builds an ImShareInfo from separate extras sent by another app. Missing int extras fall back
     * to defaults: source number -1, sub type 22 and message type 3. Missing string extras stay
     * null.
     */
    private void obtainImShareInfo(Intent intent) {
        String title = intent.getStringExtra("business_title");
        String line_source = intent.getStringExtra("business_line_source");
        String line_desc = intent.getStringExtra("business_line_desc");
        String line_pic = intent.getStringExtra("business_line_pic");
        int source_num = intent.getIntExtra("business_source_num", -1);
        String forwardId = intent.getStringExtra("im_forwardId");
        int subtype = intent.getIntExtra("subtype", 22);
        //消息类型，默认为3
        int msgType = intent.getIntExtra("im_share_obj_type", 3);
        mImShareInfo = new ImShareInfo();
        mImShareInfo.setForwardId(forwardId);
        mImShareInfo.setTitle(title);
        mImShareInfo.setMsgContent(mShareText);//分享出去的文字
        mImShareInfo.setMsgType(msgType);
        //以下是用于头条区域的显示内容
        mImShareInfo.setShareBusinessLineSource(line_source);
        mImShareInfo.setShareBusinessLineDesc(line_desc);
        mImShareInfo.setShareBusinessLinePic(line_pic);
        mImShareInfo.setShareBusinessSourceNum(source_num);
        mImShareInfo.setSubType(subtype);
    }

    /**
     * 初始化token
     */
    public void obtainTicket2Token(String ticket) {
        // On success the token is saved into XYGlobalVariables before jumpToSelect, so the picker
        // runs with it. On error the activity just finishes, with no message shown.
        RouteCreator.obtainTicket2Token(ticket, new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String data) {//获取token成功
                XYGlobalVariables.share().saveAccessToken(data);
                jumpToSelect();
            }

            @Override
            public void error(String errorDesc) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_LOG_IN) {//登录
            if (resultCode == RESULT_OK) {//登录成功
                if (data != null) {
                    String ticket = data.getStringExtra("com.telneria.im.Activity_For_Result_Im_Share_Ticket");
                    if (!TextUtils.isEmpty(ticket)) {
                        obtainTicket2Token(ticket);
                        return;
                    }
                }
                showLoginDialog();
            } else {
                showLoginDialog();
            }
        }
    }

    /**
     * The dialog cannot be cancelled or closed by an outside tap. Its single button, which reopens
     * login with REQ_LOG_IN, is the only way forward. Each new failure loops back here through
     * onActivityResult.
     */
    public void showLoginDialog() {
        SimpleTwoButtonDialog.newInstance(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setNoTitle()
                .setContentText("登录失败，请重新登录")
                .setSingleBtn()
                .setSingleBtnListener(new OnBtnConfirmListener() {
                    @Override
                    public void onClick(CommonBusinessDialog dialog) {
                        dialog.dismissDialog();
                        IMShareRoute.sharetoLoginActivity(XYStartShareActivity.this, REQ_LOG_IN);
                    }
                })
                .showDialog();
    }

    /**
     * Sets up the shared SelectHelper for share mode, launches the picker from this activity, and
     * then finishes right away. The rest of the flow runs in the picker's activity, which is
     * passed to onResult. The anonymous callback keeps its own subscription field across repeated
     * onResult calls.
     */
    private void jumpToSelect() {
        SelectHelper.getInstance()
                .setLastTitle(null)
                .setType(SELECT_TYPE.SHARE)
                .setCallback(new SelectHelper.Callback() {
                    Disposable mShareResultDisposable;

                    @Override
                    public void onResult(Activity activity, List<GroupInfo> groupInfoList, List<Contact> contactList) {
                        // One SendShareDialog is reused across repeated selections until it is
                        // recycled after a successful share.
                        if (sendShareDialog == null) {
                            sendShareDialog = SendShareDialog.newInstance(activity);
                        }
                        List<SingleInfo> singleInfoList = new ArrayList<>();
                        // Null contacts are skipped, so the list can be shorter than contactList.
                        // Each kept contact becomes a SingleInfo with its id, name and avatar, and
                        // scene 1.
                        for (Contact contact : contactList) {
                            if (contact == null) continue;
                            SingleInfo singleInfo = new SingleInfo();
                            singleInfo.toId = contact.getContactId();
                            singleInfo.toName = contact.getName();
                            singleInfo.toHeadPic = contact.getAvatar();
                            singleInfo.scene = 1;
                            singleInfoList.add(singleInfo);
                        }
                        sendShareDialog.setSelectDatas(mImShareInfo, groupInfoList, singleInfoList);
                        // The refresh runs after setSelectDatas, so the dialog is shown with the
                        // new targets and share info.
                        sendShareDialog.refreshShareSelectedDatas().showDialog();

                        // Every onResult call disposes the previous subscription and subscribes
                        // again. A successful result also disposes it and closes the picker. A
                        // failed result keeps it listening.
                        if (mShareResultDisposable != null && !mShareResultDisposable.isDisposed()) {
                            mShareResultDisposable.dispose();
                        }
                        // The lambda reads mShareResultDisposable from the field rather than a
                        // captured local. This way it disposes whichever subscription is current
                        // when a result arrives.
                        mShareResultDisposable = RxBus.getDefault().toObservable(SendShareResult.class).subscribe(result -> {
                            if (result.isSuccess()) {
                                if (mShareResultDisposable != null && !mShareResultDisposable.isDisposed()) {
                                    mShareResultDisposable.dispose();
                                    mShareResultDisposable = null;
                                }
                                // Clearing the field lets a later onResult build a new dialog
                                // instead of reusing a recycled one.
                                if (sendShareDialog != null) {
                                    sendShareDialog.recycleDialog();
                                    sendShareDialog = null;
                                }
                                activity.finish();
                            }
                        });
                    }
                }).lanuch(this);
        finish();
    }

    /**
     * The back key can dismiss this dialog, but an outside tap cannot. Its single button only
     * closes it.
     */
    private void showFailDialog(Activity activity, String message) {
        SimpleTwoButtonDialog.newInstance(activity)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享失败")
                .setContentText(message)
                .setSingleBtn()
                .setSingleBtnListener(dialog -> dialog.dismissDialog())
                .showDialog();
    }

    private void showSuccessDialog(Activity activity) {
        // All setup runs inside the dialog's own onCreate, which happens when show() first creates
        // it.
        Dialog successDialog = new Dialog(activity) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                // requestFeature must come before setContentView, which is why the feature is
                // requested first here.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(XYStartShareActivity.this, android.R.color.transparent)));
                setContentView(R.layout.xy_im_view_share_success_dialog);
                // The width is the screen width minus 80dp. For example, at density 3 a 1080px
                // screen gives 1080 - 240 = 840px.
                getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80), WindowManager.LayoutParams.WRAP_CONTENT);
                findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Confirm closes the dialog and then routes to the main screen through
                        // IMShareRoute.
                        IMShareRoute.sharetoMainActivity(activity);
                    }
                });
            }
        };
        successDialog.show();
    }

    private void analysisExternalShareUrl() {
        if (mImShareInfo != null && mImShareInfo.isExternalShare()) {
            String msgContent = mImShareInfo.getMsgContent();
            String url = "";
            if (!TextUtils.isEmpty(msgContent)) {
                Pattern pattern = Pattern.compile("(http|https)://[^\\s()]+");
                Matcher matcher = pattern.matcher(msgContent);
                if (matcher.find()) {
                    String captrureUrl = matcher.group();
                    if (!TextUtils.isEmpty(captrureUrl)) {
                        url = captrureUrl;
                    }
                }
            }
            // The request runs on the io scheduler, and the result is handled on the main thread,
            // where mImShareInfo is updated.
            XYRetrofitApi.getXYApiService().analysisUrl(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BusinessSingleObserver<AnalysisUrl>() {
                        @Override
                        public void doSuccess(AnalysisUrl analysisUrl) {
                            // The checks are repeated because the response arrives later. A null
                            // or empty picture replaces any picture given by the business_line_pic
                            // extra with "".
                            if (analysisUrl != null && mImShareInfo != null && mImShareInfo.isExternalShare()) {
                                mImShareInfo.setShareBusinessLinePic(TextUtils.isEmpty(analysisUrl.getPic()) ? "" : analysisUrl.getPic());
                            }
                        }

                        @Override
                        public void doError(ApiException error) {
                            // Errors are only logged. The share continues with whatever picture
                            // was already set.
                            LogUtils.e("获取头条分享的图片，errorCode = " + error.errorCode);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the dialog unless the success path has already recycled it and cleared the
        // field.
        if (sendShareDialog != null) {
            sendShareDialog.recycleDialog();
        }
    }
}
