/*
 * Recall-message wrapper; getMsgType joins the digits of type and subType into one number.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 消息撤回包装类
 */
public class WithdrawMsgRemoteExt {
    public int type;
    public int subType;
    public boolean c;
    public String body;

    /**
     * Joins the decimal text of both values and then parses it. For example, type 1 with subType 2
     * gives 12, and type 10 with subType 1 gives 101. A negative subType produces text such as
     * "1-1", which Integer.valueOf rejects with NumberFormatException.
     */
    public int getMsgType() {
        return Integer.valueOf("" + type+subType);
    }
}
