/*
 * Treats null, empty or whitespace-only text, and a String equal to "null", as empty.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        if (TextUtils.isEmpty(str)) return true;
        if (str.toString().trim().length() == 0) return true;
        return "null".equals(str);
    }

}
