/*
 * Routes the user into the red-packet wallet web pages. Each jump method reads the user's
 * verification data, chooses a real-name or account-activation dialog, and the dialog's confirm
 * button requests a ticket and opens the wallet account page with it. Tickets come from getTicket,
 * which posts a client id with fixed app data on an IO thread and hands the ticket or error to a
 * CommonResponse on the main thread. One shared instance, reached through getInstance, holds no
 * fields, so each method works only from its arguments and global client ids.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.route;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.SimpleTwoButtonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.lansavio.library.FuliRedEnvelopeHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * h5跳转路由类
 */

public class RedH5Route {

    public final static String ElectronicUrlChildAccount = "account_list";

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first loaded, on the first call
     * here, and JVM class initialization guarantees this happens once even across threads.
     */
    public static RedH5Route getInstance(){
        return RedH5Route.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        public static RedH5Route INSTANCE = new RedH5Route();
    }

    /**
     * description：激活h5 红包等
     * 0-未开通
     * 1-已开通
     */
    public void jumpElectronicAccountH5(UserPitchAccountVerifyData data, Activity redSendActivity) {
        // Both flags are strings; null or empty counts as not done, otherwise they are parsed as
        // numbers, so "0" and "0.0" mean not done, "1" means done, and a non-numeric value throws
        // NumberFormatException.
        String isRealName = data.getIsRealName();
        String isOpenAccount = data.getIsOpenAccount();

        boolean showVerifyDialog = false;
        if (TextUtils.isEmpty(isRealName) || Double.valueOf(isRealName) == 0) {
            showVerifyDialog = true;
        }

        boolean showActiveDialog = false;
        if (TextUtils.isEmpty(isOpenAccount) || Double.valueOf(isOpenAccount) == 0) {
            showActiveDialog = true;
        }

        // Real-name verification takes priority: if both steps are missing only this dialog
        // appears, and if both are done no dialog is shown at all.
        if (showVerifyDialog) {
            //提示用户去认证
            SimpleTwoButtonDialog.newInstance(redSendActivity)
                    .setNoTitle()
                    .setContentText(StringUtils.getString(R.string.xy_red_send_user_verify_content))
                    .setCancleButText(StringUtils.getString(R.string.xy_red_send_user_verify_real_cancel))
                    .setSureButText(StringUtils.getString(R.string.xy_red_send_user_verify_reai_sure))
                    .setSureBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            // The request is asynchronous; type -1 is only echoed back to the
                            // callback and is not read by it.
                            RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                                @Override
                                public void onTypeResponse(int type, String response) {
                                    // Called on the main thread with the ticket, or with an empty
                                    // string when the response body was null.
                                    FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                                }

                                @Override
                                public void onDataFailException(int type, ApiException apiException) {

                                }
                            });
                            // The dialog closes right after the request starts, without waiting;
                            // the captured Activity is used later when the ticket arrives.
                            dialog.dismissDialog();
                        }
                    })
                    .setShowPaddingLine(true)
                    .showDialog();
        } else if (showActiveDialog) {
            //提示用户去激活
            SimpleTwoButtonDialog.newInstance(redSendActivity)
                    .setTitle(StringUtils.getString(R.string.xy_red_send_user_account_verify_title))
                    .setContentText(StringUtils.getString(R.string.xy_red_send_user_account_verify_content))
                    .setSureButText(StringUtils.getString(R.string.xy_red_send_user_account_verify_sure))
                    .setSureBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                                @Override
                                public void onTypeResponse(int type, String response) {
                                    // Reached only when real-name is done but the account is not
                                    // open, so the same wallet-account page serves both cases.
                                    FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                                }

                                @Override
                                public void onDataFailException(int type, ApiException apiException) {

                                }
                            });
                            dialog.dismissDialog();
                        }
                    })
                    .setShowPaddingLine(true)
                    .showDialog();
        }
    }

    /**
     * description：激活h5 红包等
     * 0-未开通
     * 1-已开通
     */
    public void jumpAwardElectronicAccountH5(UserPitchAccountVerifyData data, Activity redSendActivity) {
        // Same decision rules as jumpElectronicAccountH5; only the dialog texts differ, using the
        // award strings and giving the verification dialog a title.
        String isRealName = data.getIsRealName();
        String isOpenAccount = data.getIsOpenAccount();

        boolean showVerifyDialog = false;
        if (TextUtils.isEmpty(isRealName) || Double.valueOf(isRealName) == 0) {
            showVerifyDialog = true;
        }

        boolean showActiveDialog = false;
        if (TextUtils.isEmpty(isOpenAccount) || Double.valueOf(isOpenAccount) == 0) {
            showActiveDialog = true;
        }

        // As above, a user missing both steps sees only this verification dialog.
        if (showVerifyDialog) {
            //提示用户去认证
            SimpleTwoButtonDialog.newInstance(redSendActivity)
                    .setTitle(StringUtils.getString(R.string.xy_award_send_user_verify_title))
                    .setContentText(StringUtils.getString(R.string.xy_award_send_user_verify_content))
                    .setCancleButText(StringUtils.getString(R.string.xy_award_send_user_verify_real_cancel))
                    .setSureButText(StringUtils.getString(R.string.xy_award_send_user_verify_reai_sure))
                    .setSureBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                                @Override
                                public void onTypeResponse(int type, String response) {
                                    // Both award dialogs lead to the same wallet-account page as
                                    // the red-packet ones, with a ticket for the electronic client
                                    // id.
                                    FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                                }

                                @Override
                                public void onDataFailException(int type, ApiException apiException) {

                                }
                            });
                            // Dismissal does not depend on the ticket request succeeding.
                            dialog.dismissDialog();
                        }
                    })
                    .setShowPaddingLine(true)
                    .showDialog();
        } else if (showActiveDialog) {
            //提示用户去激活
            SimpleTwoButtonDialog.newInstance(redSendActivity)
                    .setTitle(StringUtils.getString(R.string.xy_award_send_user_account_verify_title))
                    .setContentText(StringUtils.getString(R.string.xy_award_send_user_account_verify_content))
                    .setSureButText(StringUtils.getString(R.string.xy_award_send_user_account_verify_sure))
                    .setSureBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                                @Override
                                public void onTypeResponse(int type, String response) {
                                    FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                                }

                                @Override
                                public void onDataFailException(int type, ApiException apiException) {

                                }
                            });
                            dialog.dismissDialog();
                        }
                    })
                    .setShowPaddingLine(true)
                    .showDialog();
        }
    }

    /**
     * description：激活转账  h5
     * 0-未开通
     * 1-已开通
     */
    public void jumpTransferAccountH5(UserPitchAccountVerifyData data, Activity redSendActivity) {
        // Same checks again; the verification dialog uses transfer-specific content with the
        // red-send buttons, and the activation dialog reuses the red-send texts unchanged.
        String isRealName = data.getIsRealName();
        String isOpenAccount = data.getIsOpenAccount();

        boolean showVerifyDialog = false;
        if (TextUtils.isEmpty(isRealName) || Double.valueOf(isRealName) == 0) {
            showVerifyDialog = true;
        }
        boolean showActiveDialog = false;
        if (TextUtils.isEmpty(isOpenAccount) || Double.valueOf(isOpenAccount) == 0) {
            showActiveDialog = true;
        }

        // With real-name missing, the account flag is never consulted for the dialog choice.
        if (showVerifyDialog) {
            //提示用户去认证
            SimpleTwoButtonDialog.newInstance(redSendActivity)
                    .setNoTitle()
                    .setContentText(StringUtils.getString(R.string.xy_transfer_user_account_verify_content))
                    .setCancleButText(StringUtils.getString(R.string.xy_red_send_user_verify_real_cancel))
                    .setSureButText(StringUtils.getString(R.string.xy_red_send_user_verify_reai_sure))
                    .setSureBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                                @Override
                                public void onTypeResponse(int type, String response) {
                                    FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                                }

                                @Override
                                public void onDataFailException(int type, ApiException apiException) {

                                }
                            });
                            dialog.dismissDialog();
                        }
                    })
                    .setShowPaddingLine(true)
                    .showDialog();
        } else if (showActiveDialog) {
            //提示用户去激活
            SimpleTwoButtonDialog.newInstance(redSendActivity)
                    .setTitle(StringUtils.getString(R.string.xy_red_send_user_account_verify_title))
                    .setContentText(StringUtils.getString(R.string.xy_red_send_user_account_verify_content))
                    .setSureButText(StringUtils.getString(R.string.xy_red_send_user_account_verify_sure))
                    .setSureBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                                @Override
                                public void onTypeResponse(int type, String response) {
                                    FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                                }

                                @Override
                                public void onDataFailException(int type, ApiException apiException) {

                                }
                            });
                            dialog.dismissDialog();
                        }
                    })
                    .setShowPaddingLine(true)
                    .showDialog();
        }
    }

    /**
     * description：激活 h5 红包等
     * 0-未开通
     * 1-已开通
     */
    public void jumpRealName(UserPitchAccountVerifyData data, Activity redSendActivity) {
        // Only real-name status is checked; the account-open flag is ignored, so a verified user
        // sees nothing even with no open account.
        String isRealName = data.getIsRealName();
        boolean showVerifyDialog = false;
        if (TextUtils.isEmpty(isRealName) || Double.valueOf(isRealName) == 0) {
            showVerifyDialog = true;
        }
        if (showVerifyDialog) {
            //提示用户去认证
            SimpleTwoButtonDialog.newInstance(redSendActivity)
                    .setTitle(StringUtils.getString(R.string.xy_award_send_user_verify_title))
                    .setContentText(StringUtils.getString(R.string.xy_sign_announcement_user_verify_content))
                    .setCancleButText(StringUtils.getString(R.string.xy_award_send_user_verify_real_cancel))
                    .setSureButText(StringUtils.getString(R.string.xy_award_send_user_verify_reai_sure))
                    .setSureBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            // Confirming still opens the wallet-account page, where verification
                            // is completed.
                            RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                                @Override
                                public void onTypeResponse(int type, String response) {
                                    FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                                }

                                @Override
                                public void onDataFailException(int type, ApiException apiException) {

                                }
                            });
                            dialog.dismissDialog();
                        }
                    })
                    .setShowPaddingLine(true)
                    .showDialog();
        }
    }

    /**
     * description：激活 电子红包账户信息h5
     */
    public void jumpElectronicAccountH5(Activity redSendActivity) {
        // Shows the activation dialog with no status check; the caller decides when it applies.
        SimpleTwoButtonDialog.newInstance(redSendActivity)
                .setTitle(StringUtils.getString(R.string.xy_red_send_user_account_verify_title))
                .setContentText(StringUtils.getString(R.string.xy_red_send_user_account_verify_content))
                .setSureButText(StringUtils.getString(R.string.xy_red_send_user_account_verify_sure))
                .setSureBtnListener(new OnBtnConfirmListener() {
                    @Override
                    public void onClick(CommonBusinessDialog dialog) {
                        RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                            @Override
                            public void onTypeResponse(int type, String response) {
                                FuliRedEnvelopeHelper.getInstance().openWalletAccount(redSendActivity, response);
                            }

                            @Override
                            public void onDataFailException(int type, ApiException apiException) {

                            }
                        });
                        dialog.dismissDialog();
                    }
                })
                .setShowPaddingLine(true)
                .showDialog();
    }

    /**
     * description：电子红包资金账户信息h5
     */
    public void jumpElectronicBalanceH5(Activity redSendActivity) {
        // No dialog: the ticket is requested at once and, on success, openWallet opens the funds
        // page rather than the account page.
        RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
            @Override
            public void onTypeResponse(int type, String response) {
                FuliRedEnvelopeHelper.getInstance().openWallet(redSendActivity, response);
            }

            @Override
            public void onDataFailException(int type, ApiException apiException) {

            }
        });
    }

    /**
     * description：获取电子红包ticket
     */
    public void getElectronicTicket(int type, CommonResponse commonResponse) {
        // Electronic and shop tickets differ only in which client id from XYGlobalVariables is
        // sent.
        getTicket(XYGlobalVariables.share().obtainRedElectronicClientId(), type, commonResponse);
    }

    /**
     * description：获取店内红包ticket
     */
    public void getShopTicket(int type, CommonResponse commonResponse) {
        getTicket(XYGlobalVariables.share().obtainRedShopClientId(), type, commonResponse);
    }


    /**
     * description：按clientId获取ticket
     */
    public static void getTicket(String clientId, final int type, final CommonResponse commonResponse) {
        // Body sent is {"bClientId": clientId, "data": {"supportApp": "1", "webVersion": ...,
        // "channel": "im"}}; org.json wraps the nested Map into a JSONObject.
        Map<String, String> data = new HashMap<>();
        data.put("supportApp", "1");
        data.put("webVersion", XinFriend.WEBVERSION);
        data.put("channel", "im");
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("bClientId", clientId);
        requestParams.put("data", data);
        JSONObject eventJson = new JSONObject(requestParams);
        // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) delivers
        // doSuccess and doError on the UI thread, so callbacks may show dialogs and start
        // activities.
        XYRetrofitApi.getXYApiService().getTicket(OkHttpHelper.getJsonRequestBody(eventJson.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>(){
                    @Override
                    public void doSuccess(TicketRes ticketRes) {
                        // A null callback makes the request fire-and-forget on success.
                        if (commonResponse != null) {
                            String ticket = "";
                            // A null response still reaches the callback with an empty ticket, so
                            // callers receive "" rather than null in that case.
                            if (ticketRes != null) {
                                ticket = ticketRes.getTicket();
                            }
                            commonResponse.onTypeResponse(type, ticket);
                        }
                    }

                    @Override
                    public void doError(ApiException apiException) {
                        // The toast appears on every failure, even with a null callback, and
                        // always before the callback's own failure handler.
                        showWapExceptionInfo(apiException);
                        if (commonResponse != null) {
                            // The same type passed in is returned, letting one callback tell
                            // several requests apart.
                            commonResponse.onDataFailException(type, apiException);
                        }
                    }
                });
    }

    private static void showWapExceptionInfo(ApiException e) {
        // Shows the server's message, or the generic failure string when the message is null or
        // empty.
        ToastUtils.show(TextUtils.isEmpty(e.message) ? StringUtils.getString(R.string.xy_red_handle_fail) : e.message);
    }
}
