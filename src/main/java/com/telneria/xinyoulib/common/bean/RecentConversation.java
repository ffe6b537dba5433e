/*
 * Plain holder for one entry in a recent-conversation list, with all fields public and no
 * behaviour. Several fields are typed Object, so callers must check and cast whatever the parser
 * stored there.
 */
package com.telneria.xinyoulib.common.bean;

public class RecentConversation {

    public boolean isSelected;
    public String msgId;
    public long msgTimeStr;
    public String msgTime;
    public String toId;
    public int scene;
    public String toHeadPic;
    public String toName;
    public String content;
    public int top;
    public long lastReadMsgStr;
    public String lastReadMsg;
    public String uid;
    public Object title;
    public Object postType;
    public Object url;
    public int disturb;
    public Object head;
    public String sid;
    public Object selfHeadPic;
    public int deleted;
    public Object extra;
    public Object count;

}
