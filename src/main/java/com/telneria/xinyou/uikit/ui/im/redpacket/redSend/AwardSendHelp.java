/*
 * Runs a reward payment that a web page starts through a JS bridge handler. The page's JSON gives
 * the reward, receiver and business ids. The helper checks both users' account flags, shows an
 * amount dialog, requests an electronic ticket and opens the envelope helper with it. The hosting
 * activity must forward onActivityResult so that the returned password data can be used to send
 * the reward. This object is itself the CommonResponse for the ticket and send requests and tells
 * them apart by type, and the ids and dialog in its fields are shared across these asynchronous
 * steps.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redSend;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.AwardSendDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.JsonUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardSendHelp implements CommonResponse {
    public LoadingDialog mLoadingDialog;
    private Activity mAPPActivity;
    private AwardSendDialog mAwardSendDialog;
    /**
     * Password data from the last payment result. It is null until onActivityResult stores it and
     * is reused when an error reopens the envelope helper.
     */
    private FuliPwdBean fuliPwdBean;
    /**
     * Ids from the latest page request, later copied into the send request by sendAward.
     */
    private String mRewardId;
    private String mReceiverId;
    private String mBusinessTypeId;
    private int mBusinessType;

    //电子小票
    public static final int ElectronicTicket = 0;
    /**
     * Type keys that tag requests reporting back to onTypeResponse: 0 for the ticket request and
     * 10 for the send request.
     */
    public static final int AwardSendType = 10;
    /**
     * Bridge callback of the current page request. It is cleared when the dialog is dismissed.
     */
    private CallBackFunction mAwardCallBackFunction;

    /**
     * Takes the Activity from the web view's context, so the view must be created with an Activity
     * context or the cast fails.
     */
    private AwardSendHelp(BridgeWebView view) {
        this.mAPPActivity = (Activity) view.getContext();
        mLoadingDialog = LoadingDialog.newInstance(mAPPActivity);
        //打赏
        view.registerHandler("platformReward", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                // Each call from the page replaces the stored callback, so only the latest request
                // gets an answer.
                mAwardCallBackFunction = function;
                showSendAward(s);
            }
        });
    }

    public static AwardSendHelp newInstance(BridgeWebView view) {
        return new AwardSendHelp(view);
    }

    /**
     * Reads the ids from the page's JSON and then checks both users' accounts in a single request.
     * Empty input, or an empty reward or receiver id, shows a failure toast and stops before any
     * request is made.
     */
    public void showSendAward(String param) {
        if (TextUtils.isEmpty(param)) {
            ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
            return;
        }
        Map<String, Object> json2Map = JsonUtils.parseJson2Ob(param, Map.class);
        //打赏的唯一主键Id
        mRewardId = json2Map.get("rewardId").toString();
        //接收的人Id
        mReceiverId = json2Map.get("receiverId").toString();
        // 关联业务类型
        mBusinessType = ((Double) json2Map.get("businessType")).intValue();
        // 具体关联业务关联业务类型Id
        mBusinessTypeId = json2Map.get("businessTypeId").toString();

        if (TextUtils.isEmpty(mRewardId) || TextUtils.isEmpty(mReceiverId)) {
            ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
            return;
        }
        wapShowDialog();
        // The two ids are joined with a comma, e.g. "a1" and "b2" give "a1,b2". The callback
        // ignores the -1 source type.
        RedSendViewModel.redPitchUserAccountVerify(-1, mRewardId + "," + mReceiverId, new CommonResponse<List<UserPitchAccountVerifyData>>() {
            @Override
            public void onTypeResponse(int sourceType, List<UserPitchAccountVerifyData> data) {
                wapDismissDialog();
                if (null != data && !data.isEmpty()) {
                    //打赏者
                    for (UserPitchAccountVerifyData d : data) {
                        // Only the first entry whose id matches the rewarder is checked. If no
                        // entry matches, the rewarder check is skipped.
                        if (!mRewardId.equals(d.getId())) continue;
                        String isRealName = d.getIsRealName();
                        String isOpenAccount = d.getIsOpenAccount();
                        // Verification is needed when either flag is empty or parses to zero, e.g.
                        // isRealName "1" and isOpenAccount "0" give true.
                        boolean isVerify = (TextUtils.isEmpty(isRealName) || TextUtils.isEmpty(isOpenAccount)
                                || Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0);
                        if (isVerify) {
                            // An unverified rewarder is sent to the account page with their data,
                            // and the amount dialog is not opened.
                            RedH5Route.getInstance().jumpAwardElectronicAccountH5(d, mAPPActivity);
                            return;
                        }
                        break;
                    }
                    //被打赏者
                    for (UserPitchAccountVerifyData d : data) {
                        // The receiver gets the same check on the first matching entry. If the
                        // receiver fails it, a toast is shown and the flow stops.
                        if (!mReceiverId.equals(d.getId())) continue;
                        String isRealName = d.getIsRealName();
                        String isOpenAccount = d.getIsOpenAccount();
                        boolean isVerify = (TextUtils.isEmpty(isRealName) || TextUtils.isEmpty(isOpenAccount)
                                || Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0);
                        if (isVerify) {
                            ToastUtils.show(StringUtils.getString(R.string.xy_red_receive_verify_content));
                            return;
                        }
                        break;
                    }

                    // The dialog is built once and then reused. Its listeners read this helper's
                    // fields, so they see the ids from the latest request.
                    if (mAwardSendDialog == null) {
                        mAwardSendDialog = AwardSendDialog.newInstance(mAPPActivity)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        // Clearing the callback means a later send response does
                                        // not answer a page whose dialog was closed, and the
                                        // dialog is reset for the next use.
                                        mAwardCallBackFunction = null;
                                        mAwardSendDialog.resetDialog();
                                    }
                                })
                                .setOnAwardSendListener(new OnBtnConfirmListener() {
                                    @Override
                                    public void onClick(CommonBusinessDialog dialog) {
                                        // Confirming requests an electronic ticket under the
                                        // ElectronicTicket key. Its result arrives in
                                        // onTypeResponse or onDataFailException.
                                        wapShowDialog();
                                        RedH5Route.getInstance().getElectronicTicket(
                                                ElectronicTicket, AwardSendHelp.this);
                                    }
                                });
                    }
                    // The dialog is reset before each show, so a reused dialog starts out empty.
                    mAwardSendDialog.resetDialog();
                    mAwardSendDialog.showDialog();
                } else {
                    ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
                }
            }

            @Override
            public void onDataFailException(int sourceType, ApiException responseException) {
                wapDismissDialog();
                ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
            }
        });
    }

    /**
     * Handles both requests that use this helper as their callback, and the type given when each
     * request was sent selects the branch.
     */
    @Override
    public void onTypeResponse(int type, Object o) {
        wapDismissDialog();
        switch (type) {
            case ElectronicTicket:
                // The ticket string and the amount from the dialog open the envelope helper, whose
                // result comes back through onActivityResult.
                FuliRedEnvelopeHelper.getInstance().open(mAPPActivity, (String) o,
                        mAwardSendDialog.getAwardSendMoney(), "打赏");
                break;
            case AwardSendType:
                try {
                    // The page is answered only if its callback is still set, but the dialog is
                    // closed in either case.
                    if (mAwardCallBackFunction != null) {
                        Map<String, Object> map = new HashMap<>();
                        // The reply is a fixed success object (code 10200, isSuccess true, a
                        // message and null data) turned into JSON.
                        map.put("code", 10200);
                        map.put("isSuccess", true);
                        map.put("message", "成功");
                        map.put("data", null);
                        mAwardCallBackFunction.onCallBack(JsonUtils.parseObj2Json(map));
                        ToastUtils.show("打赏成功!");
                    }
                    mAwardSendDialog.dismissDialog();
                } catch (Exception e) {
                    ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
                }
                break;
        }
    }

    /**
     * Handles failures of the ticket and send requests. Codes 10500 and 30008 reopen the envelope
     * helper with the stored password data, mode 1 or 3 and the server message. Any other code
     * shows the message in a dialog.
     */
    @Override
    public void onDataFailException(int i, ApiException e) {
        wapDismissDialog();
        try {
            switch (e.errorCode) {
                case 10500:
                    //余额
                    FuliRedEnvelopeHelper.getInstance().openByToken(
                            mAPPActivity, fuliPwdBean, 1, e.message);
                    break;
                case 30008:
                    //支付密码
                    FuliRedEnvelopeHelper.getInstance().openByToken(
                            mAPPActivity, fuliPwdBean,  3, e.message);
                    break;
                default:
                    //其他错误提示
                    ToastDialog.newInstance(mAPPActivity).setContentText(e.message).showDialog();
            }
        } catch (Exception ex) {
            ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
        }
    }

    /**
     * The hosting activity must call this with its own results. Only request code 4104 with
     * RESULT_OK is acted on: the password data is read from the extra keyed by the bean's simple
     * class name, stored for later error handling, and the reward is sent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4104
                && resultCode == Activity.RESULT_OK) {
            this.fuliPwdBean = data.getParcelableExtra(FuliPwdBean.class.getSimpleName());
            wapShowDialog();
            sendAward(this.fuliPwdBean);
        }
    }

    /**
     * Builds the send request from the stored ids, the dialog's amount and text, and the payment
     * fields from the password data.
     */
    private void sendAward(FuliPwdBean fuliPwdBean) {
        Map<String, Object> map = new HashMap<>();
        //打赏的唯一主键Id
        map.put("rewardId", mRewardId);
        //接收的人Id
        map.put("receiverId", mReceiverId);
        // 关联业务类型
        map.put("businessType", mBusinessType);
        // 具体关联业务关联业务类型Id
        map.put("businessTypeId", mBusinessTypeId);

        // The amount text is parsed as a double, e.g. "5.00" becomes 5.0.
        map.put("amount", Double.parseDouble(mAwardSendDialog.getAwardSendMoney()));
        map.put("rewardContent", mAwardSendDialog.getAwardContent());

        map.put("password", fuliPwdBean.getPassword());
        map.put("encryptType", fuliPwdBean.getEncryptType());
        map.put("plugRandomKey", fuliPwdBean.getPlugRandomKey());
        map.put("acctCode", fuliPwdBean.getAcctCode());
        map.put("acctType", fuliPwdBean.getAcctType());
        // The result returns to onTypeResponse under AwardSendType, or to onDataFailException.
        RedSendViewModel.awardSend(AwardSendType, map, fuliPwdBean, this);
    }


    /**
     * Recreates the loading dialog if the field was cleared. Every response handler calls
     * wapDismissDialog first, which closes the dialog opened here.
     */
    private void wapShowDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance(mAPPActivity);
        }
        mLoadingDialog.show();
    }

    /**
     * Null-guarded, so it does nothing when no loading dialog exists.
     */
    private void wapDismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }
}
