package com.telneria.lib.common.module_base.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telneria.lib.common.module_base.utils.StringUtils;

public class IdFilter implements InputFilter {
    /**
     * 输入
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标，一般为0
     * @param end    新输入的字符串终点下标（不含），一般为source长度
     * @param dest   输入之前文本框内容
     * @param dstart 原内容中被替换区域的起始下标
     * @param dend   原内容中被替换区域的终点下标（不含）
     * @return 需要显示的内容，如果为空，则保持dest原内容
     */
    @Nullable
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions always pass, because an empty source removes the selected range.
        if(TextUtils.isEmpty(source)){
            return "";
        }
        // Checks the whole text as it would be after the edit, so every partial entry while typing
        // must also pass isIDNumber.
        String text = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
        if(!StringUtils.isIDNumber(text)){
            return "";
        }
        return source;
    }


}
