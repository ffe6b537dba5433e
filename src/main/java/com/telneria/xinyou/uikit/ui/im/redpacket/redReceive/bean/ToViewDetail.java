/*
 * Two int fields, id and type, both defaulting to 0.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean;

/**
 * 跳转详情的数据
 */
public class ToViewDetail {
    public int id;
    public int type;
}
