/*
 * Lazily created singleton that asks the backend for a ticket: request does so for a client id the
 * caller gives, and requestImTicket does so for the IM client using the user's company and phone.
 * Both fill a request bean from RunMemoryCache, send it through RetrofitClientManager and report
 * through CallBack. An error code of 200 becomes onSuccess with the parsed ticket; any other code,
 * or a transport failure, becomes onFail with the server message. The cached company and token,
 * and for IM the user info, must be set before either call.
 */
package com.telneria.lib.common.module_base.otherbusiness;

import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszGetIMTicketRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszGetTicketRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.xinyoulib.common.XinFriend;

public class GetTicketUtils {
    private GetTicketUtils() {
    }

    /**
     * The holder class is loaded on the first call, so JVM class initialization builds the
     * instance once without explicit locking.
     */
    public static GetTicketUtils getInstance() {
        return SingletonHolder.sManager;
    }

    private static class SingletonHolder {
        private static GetTicketUtils sManager = new GetTicketUtils();
    }

    public void request(String clientId, CallBack mCallBack) {
        XszGetTicketRequestBean bean = new XszGetTicketRequestBean();
        bean.requestUrl = HttpConfig.RequestUrl.redirectToken();
        bean.companyId = RunMemoryCache.getInstance().getCompanyId();
        bean.clientId = clientId;
        // Cached values are read when the call is made, so a token refreshed later does not reach
        // a request already sent.
        bean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        bean.access_token = RunMemoryCache.getInstance().getAccessToken();
        RetrofitClientManager.getInstance().request(bean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean response) {
                // A null callback still sends the request; the result is just dropped.
                if (mCallBack == null) return;
                if (200 == response.getErrCode()) {
                    // response.getData() must be non-null here, or toString throws
                    // NullPointerException.
                    XszGetTicketResponseBean bean = JsonUitls.toModel(response.getData().toString(), XszGetTicketResponseBean.class);
                    // The whole parsed bean is passed along with its ticket so callers can read
                    // its other fields.
                    mCallBack.onSuccess(bean.ticket, bean);
                } else {
                    mCallBack.onFail(response.getMessage());
                }
            }

            @Override
            public void failed(ResponseBean response) {
                // Transport failures reach onFail with the response message, the same as a non-200
                // code, so callers cannot tell the two apart.
                if (mCallBack != null)
                    mCallBack.onFail(response.getMessage());
            }
        });
    }

    public void requestImTicket(CallBack mCallBack) {
        XszGetIMTicketRequestBean bean = new XszGetIMTicketRequestBean();
        bean.requestUrl = HttpConfig.RequestUrl.redirectIMToken();
        bean.companyId = RunMemoryCache.getInstance().getCompanyId();
        bean.companyName = RunMemoryCache.getInstance().getCompanyName();
        // getUserInfo() must be non-null here, or a NullPointerException is thrown before anything
        // is sent.
        bean.phoneNumber = RunMemoryCache.getInstance().getUserInfo().mobileNumber;
        // The channel, business index, support flag and client id are fixed; only company, phone
        // and token vary per user.
        bean.channel = "szfl";
        bean.businessIndex = "20";
        bean.supportApp = "1";
        bean.webVersion = XinFriend.WEBVERSION;
        bean.clientId = XszBusinessClientIdAndUrl.CLIENTID_ZT;
        bean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        bean.access_token = RunMemoryCache.getInstance().getAccessToken();
        RetrofitClientManager.getInstance().request(bean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean response) {
                if (mCallBack == null) return;
                if (200 == response.getErrCode()) {
                    XszGetTicketResponseBean bean = JsonUitls.toModel(response.getData().toString(), XszGetTicketResponseBean.class);
                    mCallBack.onSuccess(bean.ticket, bean);
                } else {
                    mCallBack.onFail(response.getMessage());
                }
            }

            @Override
            public void failed(ResponseBean response) {
                if (mCallBack != null)
                    mCallBack.onFail(response.getMessage());
            }
        });
    }

    /**
     * At most one of these methods is called per request, and neither is called when the callback
     * is null.
     */
    public interface CallBack {
        void onSuccess(String ticket, XszGetTicketResponseBean bean);
        void onFail(String message);
    }
}
