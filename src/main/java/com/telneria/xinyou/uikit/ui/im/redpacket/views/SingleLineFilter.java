package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.text.InputFilter;

/**
 * Input filters that keep a text on one line.
 */
public class SingleLineFilter {

    public static InputFilter newlineCharFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
        };
    }
}
