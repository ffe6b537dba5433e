package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.content.Intent;

import com.telneria.lib.common.module_base.base.XszError480Activity;
import com.telneria.lib.common.module_base.bean.response.XszToken;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.config.ContextConfig;

import org.litepal.LitePal;

import java.util.List;

/**
 * Shared helpers: list checks and the ways out of a session.
 */
public class CommonUtils {

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Forgets the tokens, in memory and the stored refresh token.
     */
    public static void clearAllTokenData() {
        RunMemoryCache.getInstance().setAccessToken(null);
        RunMemoryCache.getInstance().setRefreshToken(null);
        LitePal.deleteAll(XszToken.class);
    }

    /**
     * The user logs out: the session is forgotten; callers then route to login.
     */
    public static void logOut() {
        clearAllTokenData();
        RunMemoryCache.getInstance().setUserInfo(null);
        RunMemoryCache.getInstance().setEmployeeList(null);
    }

    /**
     * The account was logged in elsewhere (HTTP 476): the error screen tells the user, and its
     * button clears the tokens and routes to login.
     */
    public static void squeezelogOut() {
        Context context = ContextConfig.getApplication();
        if (context == null) return;
        Intent intent = new Intent(context, XszError480Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
