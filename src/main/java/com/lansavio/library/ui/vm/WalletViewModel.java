/*
 * Trades a ticket for an access token over HTTP, caches the returned ticket bean in a field and in
 * TokenHelper, and then uses its token type and access token as the authorization string for
 * wallet balance and red envelope requests. Results go back to the attached WalletDisplay through
 * callbacks that carry a success flag. getWalletBalance and sendRedEnvelope do nothing until the
 * field has been filled, either by a successful getTokenByTicket(String) or by setTicketBean.
 * getLivingExpenses chains a token exchange with one more request and hands the outcome to the
 * caller's callback rather than to the view.
 */
package com.lansavio.library.ui.vm;

import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.http.TokenBean;
import com.lansavio.base.http.TokenHelper;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.constant.H5UrlConstant;
import com.lansavio.library.ui.bean.WalletBalance;

import java.util.List;
import java.util.Map;

public class WalletViewModel extends BaseViewModel<WalletDisplay> {
    /**
     * Ticket holding the token pair. It is null until an exchange succeeds or the setter is
     * called, and the request methods return early while it is null.
     */
    private TicketBean ticketBean;

    public TicketBean getTicketBean() {
        return ticketBean;
    }

    public void setTicketBean(TicketBean ticketBean) {
        this.ticketBean = ticketBean;
    }

    public void getTokenByTicket(String ticket) {
        getTokenByTicket(ticket, new RxCallback<TicketBean>() {
            @Override
            public void onSuccess(TicketBean obj) {
                // A response with no access token is reported as a failure, so the field and the
                // TokenHelper cache are left unchanged.
                if(obj == null || CheckEmptyUtil.isEmpty(obj.getAccess_token())) {
                    if(getView() != null) {
                        getView().getTokenByTicket(false, "解析票据异常", null);
                    }
                    return;
                }
                // Stored before the balance request because getWalletBalance reads the token from
                // this field and would return at once if it were still null.
                ticketBean = obj;
                TokenBean tokenBean = new TokenBean();
                tokenBean.setAccess_token(obj.getAccess_token());
                tokenBean.setToken_type(obj.getToken_type());
                tokenBean.setRefresh_token(obj.getRefresh_token());
                TokenHelper.getInstance().saveTokenInfo(tokenBean);
                TokenHelper.getInstance().saveTicketBean(obj);
                if(getView() != null) {
                    // The balance is requested only while a view is attached. The view is told
                    // about the token after that request has been issued.
                    getWalletBalance();
                    getView().getTokenByTicket(true, "", obj);
                }
            }

            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                if(getView() != null) {
                    getView().getTokenByTicket(false, e.getMessage(), null);
                }
            }
        });
    }

    /**
     * Shared by the single-argument overload and getLivingExpenses. The endpoint is the configured
     * HTTP base URL with a fixed path appended.
     */
    public void getTokenByTicket(String ticket, RxCallback<TicketBean> rxCallback) {
        String apiServer = H5UrlConstant.getHttpBaseUrl() + "api-middle/api-platform/getFuliTokenByTicket";
        // The transformer receives this view model only while a view is attached, and null
        // otherwise.
        RetrofitClient.getAPIService(WalletService.class).getTokenByTicket(apiServer,ticket)
                .compose(new NetworkTransformer<TicketBean>(getView() == null ? null : this) {
                }).subscribe(rxCallback);
    }

    public void getWalletBalance() {
        if(ticketBean == null) {
            return;
        }
        String apiServer = H5UrlConstant.getHttpBaseUrl() + "api-ewallet/card/v2/getBalance";
        // The header value joins type and token with one space, so a type of "Bearer" and a token
        // of "abc" give "Bearer abc".
        String token = ticketBean.getToken_type() + " " + ticketBean.getAccess_token();
        RetrofitClient.getAPIService(WalletService.class).getHYLWalletBalance(apiServer,token)
                .compose(new NetworkTransformer<List<WalletBalance>>(this) {
                }).subscribe(new RxCallback<List<WalletBalance>>() {
            @Override
            public void onSuccess(List<WalletBalance> obj) {
                // Only a null list counts as a failure. An empty list is passed to the view as a
                // success.
                if(obj == null) {
                    if(getView() != null) {
                        getView().getWalletBalance(false, "余额获取失败", null);
                    }
                } else {
                    if(getView() != null) {
                        getView().getWalletBalance(true, "", obj);
                    }
                }
            }

            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                if(getView() != null) {
                    getView().getWalletBalance(false, e.getMessage(), null);
                }
            }
        });
    }

    public void sendRedEnvelope(Map<String, String> params) {
        if(ticketBean == null) {
            return;
        }
        String apiServer = H5UrlConstant.getHttpBaseUrl() + "acct-service/acct/redPacket/send";
        // Builds the same authorization string as the balance request, from the cached ticket.
        String token = ticketBean.getToken_type() + " " + ticketBean.getAccess_token();
        RetrofitClient.getAPIService(WalletService.class).sendRedEnvelope(apiServer,token, params)
                .compose(new NetworkTransformer<WalletBalance>(this) {
                }).subscribe(new RxCallback<WalletBalance>() {
            @Override
            public void onSuccess(WalletBalance obj) {
                if(obj == null) {
                    if(getView() != null) {
                        // Both local outcomes pass code 0; only the exception path forwards the
                        // server's code.
                        getView().sendRedEnvelope(false, 0, "余额获取失败", null);
                    }
                } else {
                    if(getView() != null) {
                        getView().sendRedEnvelope(true, 0, "", obj);
                    }
                }
            }

            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                if(getView() != null) {
                    getView().sendRedEnvelope(false, e.getCode(),  e.getMessage(), null);
                }
            }
        });
    }

    /**
     * Exchanges the ticket first and, on success, requests the living expenses URL with the new
     * token. Errors from either step reach rxCallback.
     */
    public void getLivingExpenses(String ticket,RxCallback<String> rxCallback) {
        getTokenByTicket(ticket, new RxCallback<TicketBean>() {

            @Override
            public void onSuccess(TicketBean ticketBean) {
                String apiServer = H5UrlConstant.getHttpBaseUrl() + "api-app/cloudPay/getCloudPayUrl";
                // This parameter hides the field, which this path does not update. A null bean
                // gives an empty authorization string, and the request is still sent.
                String token = ticketBean == null ? "" : ticketBean.getToken_type() + " " + ticketBean.getAccess_token();
                RetrofitClient.getAPIService(WalletService.class).getLivingExpenses(apiServer,token)
                        .compose(new NetworkTransformer<String>(null) {
                        }).subscribe(rxCallback);
            }

            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                // A token failure is forwarded only when the caller supplied a callback.
                if(rxCallback != null) {
                    rxCallback.onApiException(e);
                }
            }
        });

    }
}
