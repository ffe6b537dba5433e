/*
 * Returns Resources from the application context that XinFriend exposes.
 */
package com.telneria.xinyoulib.common.utils;

import android.content.res.Resources;

import com.telneria.xinyoulib.common.XinFriend;

/**
 * The application's resources.
 */
public class ResUtil {

    public static Resources getResources() {
        return XinFriend.getApplicationContext().getResources();
    }
}
