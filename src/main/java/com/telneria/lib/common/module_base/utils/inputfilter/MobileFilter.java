package com.telneria.lib.common.module_base.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telneria.lib.common.module_base.utils.StringUtils;

/**
 * Accepts an edit only if the full text it would produce passes StringUtils.isMobileNO; otherwise
 * the input is dropped.
 */
public class MobileFilter implements InputFilter {
    @Nullable
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions arrive with an empty source, and returning the empty string lets them through
        // without validation.
        if(TextUtils.isEmpty(source)){
            return "";
        }
        // The check runs on the whole resulting text, so every prefix typed on the way must pass
        // it.
        String text = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
        if(!StringUtils.isMobileNO(text)){
            return "";
        }
        return source;
    }
}
