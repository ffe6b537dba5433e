/*
 * Opens red envelopes and claims or shows coupons by chaining network requests into dialogs,
 * screens and toasts on the main thread. To open an envelope, the code fetches it by id and type,
 * then dealEnvelopeWithCode maps the server's code to one of: a detail screen, one of the envelope
 * dialogs, an account H5 page or a toast. For some codes it also posts a SnatchResult on the bus.
 * Coupon flows first get a shop ticket from RedH5Route and pass it to the coupon request; a
 * successful click-to-receive goes on into the detail chain, which fetches its own ticket again. A
 * LoadingDialog created at the start of a chain is shared along it and dismissed at its end.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.EnterprisePacketInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.OpenInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.callback.ReceiveCouponCallback;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.CashCouponDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.DiscountCouponDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.EnterpriseEnvolopeDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.ErrorMessageDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.ExclusiveEnvelopeDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.ExpiredOrLootedDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.SpecialEnvelopeDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.UniversalEnvelopeDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.ClickToReceiveCoupon;
import com.telneria.xinyoulib.common.bean.DirectReceiveCouponInfo;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EnvelopeUtil {

    /**
     * Shows a loading dialog, then requests the envelope on an IO thread and handles the reply on
     * the main thread. The type is sent as a string, so type 3 goes out as "3".
     */
    public static void queryEnvelopeInfo(Activity activity, OpenInfo openInfo) {
        LoadingDialog dialog = LoadingDialog.newInstance(activity);
        dialog.show();
        XYRetrofitApi.getXYApiService().getEnvelopeInfo(openInfo.id, openInfo.type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<EnvelopeInfo>() {
                    @Override
                    public void doSuccess(EnvelopeInfo body) {
                        // The loading dialog is dismissed before dispatch, so the dialog or screen
                        // chosen by the code is not left sitting under it.
                        dialog.dismissDialog();
                        dealEnvelopeWithCode(activity, body.code, body.data, openInfo);
                    }

                    @Override
                    public void doError(ApiException throwable) {
                        // Failures only toast the message; no bus event is posted and no envelope
                        // dialog opens.
                        ToastUtils.show(throwable.message);
                        dialog.dismissDialog();
                    }
                });
    }

    /**
     * Claims a coupon without any loading dialog and reports only through the callback, which may
     * be null. Every failure reaches onReceiveFailed: a failed ticket fetch, a failed claim
     * request, or a reply that is not successful.
     */
    public static void receiveCouponDirectly(ReceiveCouponCallback callback) {
        RedH5Route.getInstance().getShopTicket(0, new CommonResponse<String>() {
            @Override
            public void onDataFailException(int operationType, ApiException throwable) {
                if (callback != null) {
                    callback.onReceiveFailed(throwable.getMessage());
                }
            }

            @Override
            public void onTypeResponse(int operationType, String ticket) {
                // The ticket from the first request is the credential handed to the claim request,
                // so this call can only run after the ticket arrives.
                XYRetrofitApi.getXYApiService().receiveCouponDirectly(ticket)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BusinessSingleObserver<DirectReceiveCouponInfo>() {
                            @Override
                            public void doSuccess(DirectReceiveCouponInfo directReceiveCouponInfo) {
                                // Success needs both the success flag and non-null data; a
                                // successful reply with null data is treated as a failure.
                                if (directReceiveCouponInfo.isSucccess() && directReceiveCouponInfo.data != null) {
                                    if (callback != null) {
                                        callback.onReceiveCouponSuccess(directReceiveCouponInfo.data);
                                    }
                                    return;
                                }

                                // Routes a rejected reply through doError with code 1000 and the
                                // server message, so the callback sees a single failure path.
                                doError(new ApiException(1000, directReceiveCouponInfo.message, new Throwable()));
                            }

                            @Override
                            public void doError(ApiException throwable) {
                                if (callback != null) {
                                    callback.onReceiveFailed(throwable.getMessage());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Claims a coupon by id under one loading dialog, which stays shown until either an error
     * toast or the coupon detail dialog replaces it.
     */
    public static void clickToReceiveCoupon(Activity activity, String couponId) {
        final LoadingDialog dialog = LoadingDialog.newInstance(activity);
        dialog.show();
        RedH5Route.getInstance().getShopTicket(0, new CommonResponse<String>() {
            @Override
            public void onDataFailException(int operationType, ApiException throwable) {
                // Skips dismissing and toasting once the activity is finishing; the same guard is
                // repeated in every coupon callback below.
                if (activity != null && !activity.isFinishing()) {
                    dialog.dismissDialog();
                    ToastUtils.show(throwable.message);
                }
            }

            @Override
            public void onTypeResponse(int operationType, String ticket) {
                XYRetrofitApi.getXYApiService().clickToReceiveCoupon(couponId, ticket)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BusinessSingleObserver<ClickToReceiveCoupon>() {
                            @Override
                            public void doSuccess(ClickToReceiveCoupon clickToReceiveCoupon) {
                                // When the reply says to go on to detail, the same loading dialog
                                // is passed along, so it stays up through the detail requests. Any
                                // other reply toasts the server message.
                                if (clickToReceiveCoupon.next2Detail()) {
                                    clickToCouponDetail(activity, dialog, couponId);
                                } else {
                                    doError(new ApiException(1000, clickToReceiveCoupon.message, new Throwable()));
                                }
                            }

                            @Override
                            public void doError(ApiException throwable) {
                                if (activity != null && !activity.isFinishing()) {
                                    dialog.dismissDialog();
                                    ToastUtils.show(throwable.message);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Public entry point that creates and shows its own loading dialog, then runs the same
     * ticket-and-detail chain used after a successful click-to-receive.
     */
    public static void clickToCouponDetail(Activity activity, String couponId) {
        final LoadingDialog dialog = LoadingDialog.newInstance(activity);
        dialog.show();

        clickToCouponDetail(activity, dialog, couponId);
    }

    /**
     * Gets a fresh shop ticket and hands it to couponDetail. The caller is responsible for showing
     * the dialog; this chain dismisses it on every outcome while the activity is alive.
     */
    private static void clickToCouponDetail(Activity activity, LoadingDialog dialog, String couponId) {
        RedH5Route.getInstance().getShopTicket(0, new CommonResponse<String>() {
            @Override
            public void onDataFailException(int operationType, ApiException throwable) {
                if (activity != null && !activity.isFinishing()) {
                    dialog.dismissDialog();
                    ToastUtils.show(throwable.message);
                }
            }

            @Override
            public void onTypeResponse(int operationType, String ticket) {
                couponDetail(activity, dialog, couponId, ticket);
            }
        });
    }

    /**
     * Fetches the coupon detail with the ticket. If the activity is still alive, it swaps the
     * loading dialog for a DiscountCouponDialog; if the activity is finishing, nothing is shown at
     * all.
     */
    private static void couponDetail(Activity activity, LoadingDialog dialog, String couponId, String ticket) {
        XYRetrofitApi.getXYApiService().couponDetail(couponId, ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<DirectReceiveCouponInfo.CouponInfo>() {
                    @Override
                    public void doSuccess(DirectReceiveCouponInfo.CouponInfo couponInfo) {
                        if (activity != null && !activity.isFinishing()) {
                            dialog.dismissDialog();
                            EnvelopeUtil.showDiscountCouponDialog(activity, couponInfo);
                        }
                    }

                    @Override
                    public void doError(ApiException throwable) {
                        if (activity != null && !activity.isFinishing()) {
                            dialog.dismissDialog();
                            ToastUtils.show(throwable.message);
                        }
                    }
                });
    }

    /**
     * Each show helper builds its dialog, shows it at once and returns it, so a caller can keep a
     * handle to it; openAndRob is passed straight to the dialog.
     */
    public static ExclusiveEnvelopeDialog showExclusiveDialog(Activity activity, boolean openAndRob,
                                                              EnvelopeInfo.DataBean body, OpenInfo openInfo) {
        ExclusiveEnvelopeDialog dialog = new ExclusiveEnvelopeDialog(activity, openAndRob, body, openInfo);
        dialog.show();
        return dialog;
    }

    public static UniversalEnvelopeDialog showUniversalDialog(Activity activity, EnvelopeInfo.DataBean body, OpenInfo openInfo) {
        UniversalEnvelopeDialog dialog = new UniversalEnvelopeDialog(activity, body, openInfo);
        dialog.show();
        return dialog;
    }

    public static ExpiredOrLootedDialog showExpireOrLootedDialog(Activity activity, boolean openAndRob, EnvelopeInfo.DataBean body) {
        ExpiredOrLootedDialog dialog = new ExpiredOrLootedDialog(activity, openAndRob, body);
        dialog.show();
        return dialog;
    }

    public static SpecialEnvelopeDialog showSpecialDialog(Activity activity) {
        SpecialEnvelopeDialog dialog = new SpecialEnvelopeDialog(activity);
        dialog.show();
        return dialog;
    }

    public static EnterpriseEnvolopeDialog showEnterpriseDialog(Activity activity, EnterprisePacketInfo packetInfo) {
        EnterpriseEnvolopeDialog dialog = new EnterpriseEnvolopeDialog(activity, packetInfo);
        dialog.show();
        return dialog;
    }

    public static DiscountCouponDialog showDiscountCouponDialog(Activity activity, DirectReceiveCouponInfo.CouponInfo couponInfo) {
        DiscountCouponDialog dialog = new DiscountCouponDialog(activity, couponInfo);
        dialog.show();
        return dialog;
    }

    public static CashCouponDialog showCashCouponDialog(Activity activity) {
        CashCouponDialog dialog = new CashCouponDialog(activity);
        dialog.show();
        return dialog;
    }

    public static ErrorMessageDialog showMessageDialog(Activity activity) {
        ErrorMessageDialog dialog = new ErrorMessageDialog(activity);
        dialog.show();
        return dialog;
    }

    /**
     * Opens the detail screen with the envelope under the "info" extra; the screen reading it has
     * to use the same key.
     */
    public static void goViewDetailActivity(Activity activity,
                                            EnvelopeInfo.DataBean body) {
        Intent intent = new Intent(activity, ViewDetailActivity.class);
        intent.putExtra("info", body);
        activity.startActivity(intent);
    }

    /**
     * Turns the server code into a single outcome, and any code not listed does nothing. For the
     * detail and expired-or-looted branches, it posts a fresh SnatchResult carrying only its code
     * under the "打开红包事件" tag.
     */
    private static void dealEnvelopeWithCode(final Activity activity,
                                             int code, EnvelopeInfo.DataBean body, OpenInfo openInfo) {
        SnatchResult snatchResult = new SnatchResult();
        switch (code) {
            // Both codes open the detail screen and both post 6000104, so bus listeners cannot
            // tell them apart.
            case 6000104:
            case 6000108:
                if (isEnvelopeDataInfoEmpty(body)) {
                    ToastUtils.show("未获取到红包相关信息");
                } else {
                    goViewDetailActivity(activity, body);
                    snatchResult.code = 6000104;
                    BusUtils.post("打开红包事件", snatchResult);
                }
                return;
            case 6000101:
                if (isEnvelopeDataInfoEmpty(body)) {
                    ToastUtils.show("未获取到红包相关信息");
                } else {
                    // Status 2 is all claimed; any other status keeps the expired text.
                    showExpireOrLootedDialog(activity, body.status != 2, body);
                    snatchResult.code = 6000101;
                    BusUtils.post("打开红包事件", snatchResult);
                }
                return;
            case 6000102:
                ToastUtils.show("红包不存在");
                return;
            case 10201:
                if (isEnvelopeDataInfoEmpty(body)) {
                    ToastUtils.show("未获取到红包相关信息");
                } else {
                    // For example, type 3 opens the universal dialog and type 2 opens the
                    // exclusive one in open-and-rob mode; any other type shows nothing and gives
                    // no toast.
                    if (body.type == 1 || body.type == 3) {
                        showUniversalDialog(activity, body, openInfo);
                    } else if (body.type == 2) {
                        showExclusiveDialog(activity, true, body, openInfo);
                    }
                }
                return;
            case 6000106:
                if (isEnvelopeDataInfoEmpty(body)) {
                    ToastUtils.show("未获取到红包相关信息");
                } else {
                    // Unlike 6000101, this always passes false, whatever the status.
                    showExpireOrLootedDialog(activity, false, body);
                    snatchResult.code = 6000106;
                    BusUtils.post("打开红包事件", snatchResult);
                }
                return;
            case 6000103:
                if (isEnvelopeDataInfoEmpty(body)) {
                    ToastUtils.show("未获取到红包相关信息");
                } else {
                    // Shows the exclusive dialog without open-and-rob and posts no bus event.
                    showExclusiveDialog(activity, false, body, openInfo);
                }
                return;
            // Sends the user to the electronic account H5 page marked as not real-name verified;
            // 6000111 instead marks real-name as done but no account opened.
            case 6000105:
                UserPitchAccountVerifyData data = new UserPitchAccountVerifyData();
                data.setIsRealName("0");
                RedH5Route.getInstance().jumpElectronicAccountH5(data, activity);
                return;
            case 6000111:
                UserPitchAccountVerifyData data1 = new UserPitchAccountVerifyData();
                data1.setIsRealName("1");
                data1.setIsOpenAccount("0");
                RedH5Route.getInstance().jumpElectronicAccountH5(data1, activity);
        }

    }

    /**
     * Asks the server for the user's account verification state and opens the account H5 page when
     * either flag is missing or zero; a failed request does nothing.
     */
    private static void showNotVerifyDialog(Activity activity, OpenInfo openInfo) {
        RedSendViewModel.redPitchUserAccountVerify(-1, openInfo.fid, new CommonResponse<List<UserPitchAccountVerifyData>>() {
            @Override
            public void onDataFailException(int operationType, ApiException throwable) {

            }

            @Override
            public void onTypeResponse(int operationType, List<UserPitchAccountVerifyData> datas) {
                if (datas == null || datas.isEmpty()) {
                    ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
                } else {
                    // Only the first entry is checked; any later entries are ignored.
                    UserPitchAccountVerifyData data = datas.get(0);
                    String isRealName = data.getIsRealName();
                    String isOpenAccount = data.getIsOpenAccount();

                    // Flags are parsed as numbers, so "0" and "0.0" both count as zero. For
                    // example, isRealName "1" with isOpenAccount "0" opens the page, while "1" and
                    // "1" does not.
                    boolean haveShow = TextUtils.isEmpty(isRealName) || TextUtils.isEmpty(isOpenAccount) ||
                            Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0;
                    if (haveShow) {
                        RedH5Route.getInstance().jumpElectronicAccountH5(data, activity);
                    }
                }
            }
        });
    }

    /**
     * Only null counts as empty; a body whose fields are all unset still passes and reaches the
     * dialogs.
     */
    private static boolean isEnvelopeDataInfoEmpty(EnvelopeInfo.DataBean body) {
        return body == null;
    }

}
