/*
 * Persists the login token, a ticket and a device token through SPUtil. The token and ticket are
 * keyed by TokenBean's and TicketBean's simple class names, and the device token by a fixed key.
 * Nothing is cached in memory, so getToken and getTokenType each do a separate read. The storage
 * methods do nothing, or return null or an empty string, while the application context is null.
 * ParameterInterceptor reads these tokens on every request.
 */
package com.lansavio.base.http;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.utils.SPUtil;

public class TokenHelper {


    private static TokenHelper instance;

    /**
     * Creates the shared instance on first use.
     */
    public static TokenHelper getInstance() {
        if (instance == null) {
            synchronized (TokenHelper.class) {
                instance = new TokenHelper();

            }
        }

        return instance;
    }

    public void saveTokenInfo(TokenBean tokenBean) {
        if (BaseApplication.getInstance().getContext() == null) return;

        SPUtil.putParcelableObject(BaseApplication.getInstance().getContext(), TokenBean.class.getSimpleName(), tokenBean);
    }

    public TokenBean getTokenInfo() {
        // Read failures are caught and printed, giving null just like a missing entry.
        try {
            if (BaseApplication.getInstance().getContext() == null) return null;
            return SPUtil.getParcelableObject(BaseApplication.getInstance().getContext(), TokenBean.class.getSimpleName(), TokenBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Concatenates without checks, so with nothing stored it yields a single space: "" + " " + "".
     */
    public String getAccessToken() {
        return getTokenType() + " " + getToken();
    }

    public String getToken() {
        TokenBean tokenBean = getTokenInfo();
        return tokenBean == null ? "" : tokenBean.getAccess_token();
    }

    public String getTokenType() {
        TokenBean tokenBean = getTokenInfo();
        return tokenBean == null ? "" : tokenBean.getToken_type();
    }

    public void saveTicketBean(TicketBean ticketBean) {
        if (BaseApplication.getInstance().getContext() == null) return;

        SPUtil.putParcelableObject(BaseApplication.getInstance().getContext(), TicketBean.class.getSimpleName(), ticketBean);
    }

    public TicketBean getTicketBean() {
        try {
            if (BaseApplication.getInstance().getContext() == null) return null;
            return SPUtil.getParcelableObject(BaseApplication.getInstance().getContext(), TicketBean.class.getSimpleName(), TicketBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes only the token entry; the ticket and device token stay.
     */
    public void clear() {
        if (BaseApplication.getInstance().getContext() == null) return;

        SPUtil.remove(BaseApplication.getInstance().getContext(), TokenBean.class.getSimpleName());
    }

    //保存umeng推送唯一标示
    public synchronized void saveUMDeviceToken(String deviceToken) {
        // A null device token is ignored, keeping any earlier value.
        if (deviceToken == null) return;
        if (BaseApplication.getInstance().getContext() == null) return;
        SPUtil.put(BaseApplication.getInstance().getContext(), "local_umeng_push_device_token", deviceToken);
    }

    //获取umeng推送唯一标示
    public synchronized String getUMDeviceToken() {
        if (BaseApplication.getInstance().getContext() == null) return "";
        // Returns an empty string when nothing was saved.
        return (String) SPUtil.get(BaseApplication.getInstance().getContext(), "local_umeng_push_device_token", "");
    }


}
