package com.telneria.lib.common.module_base.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects typed or pasted text that contains any UTF-16 surrogate character, such as an emoji
 * outside the Basic Multilingual Plane, and lets everything else through.
 */
public class LegalFilter implements InputFilter {

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            //Character.getType()会返回字符的常量类型，这里过滤代理项字符
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE) {
                // A single surrogate drops the whole inserted range, including the ordinary
                // characters in it.
                return "";
            }
        }
        // Null tells the framework to keep the source as it is.
        return null;
    }
}
