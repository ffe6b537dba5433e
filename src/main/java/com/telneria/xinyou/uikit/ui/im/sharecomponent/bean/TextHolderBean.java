/*
 * Placeholder item carrying how many receivers were not shown.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

/**
 * des 用来display黑色显示{N}人 的头像的bean情况
 **/
public class TextHolderBean {
    public int moreCount;

    public TextHolderBean(int moreCount) {
        this.moreCount = moreCount;
    }
}
