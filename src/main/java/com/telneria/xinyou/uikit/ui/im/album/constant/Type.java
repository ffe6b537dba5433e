package com.telneria.xinyou.uikit.ui.im.album.constant;

/**
 * 相册显示内容
 */
public class Type {
    public static final String ALL = "*/*";
    public static final String IMAGE = "image";

    public static String image() {
        return IMAGE;
    }
}
