/*
 * Caps the digits after the decimal point at dotLength, and turns a point typed into an empty
 * field into "0.".
 */
package com.telneria.lib.common.module_base.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

public class NumberDecimalFilter implements InputFilter {

    private int dotLength;

    public NumberDecimalFilter(int dotLength) {
        this.dotLength=dotLength;
    }

    @Nullable
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(dest.length()==0&& source.equals(".")){
            return "0.";
        }
        // With dotLength 2, "3.14" splits into 3 and 14, so any further insertion anywhere is
        // rejected. "3." splits into just 3, because split drops trailing empty strings, so typing
        // continues.
        String[] parts=dest.toString().split("\\.");
        if(parts.length>1){
            String decimals=parts[1];
            if(decimals.length()==dotLength){
                return "";
            }
        }
        // Null keeps the source unchanged.
        return null;
    }
}
