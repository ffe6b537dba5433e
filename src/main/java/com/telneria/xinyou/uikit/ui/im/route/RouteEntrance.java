/*
 * Exchanges an external ticket for an access token and starts initialization. An empty or null
 * ticket does nothing. On success the token is saved before the initialize process runs; on error
 * the saved token is replaced with an empty string.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.text.TextUtils;

import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.RouteCreator;

/**
 * 路由入口的出口，从这里开始初始化
 */
public class RouteEntrance {

    public static void routeTicket(String ticket) {
        if (TextUtils.isEmpty(ticket)) {
            return;
        }
        RouteCreator.obtainTicket2Token(ticket, new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String accessToken) {
                XYGlobalVariables.share().saveAccessToken(accessToken);
                XYInitializeProcessManager.getInstance().init();
            }

            @Override
            public void error(String errorMessage) {
                XYGlobalVariables.share().saveAccessToken("");
            }
        });
    }

}
