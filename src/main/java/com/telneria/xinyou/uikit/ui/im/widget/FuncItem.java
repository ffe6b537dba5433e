/*
 * Holds one panel entry's label text and drawable resource id.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

public class FuncItem {
    public String text;
    public int drawableRes;

    public FuncItem(String text, int drawableRes) {
        this.text = text;
        this.drawableRes = drawableRes;
    }
}
