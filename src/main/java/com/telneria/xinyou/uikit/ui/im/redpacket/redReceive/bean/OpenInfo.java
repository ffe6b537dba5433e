/*
 * Serializable record of ids, names and numeric type codes; type and scene start at 0, and msid, a
 * boxed Long, may stay null.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean;

import java.io.Serializable;

public class OpenInfo implements Serializable {
    public String id;
    public String fname;
    public String fid;
    public String toId;
    public String toName;
    public int busType;
    public int type = 0;
    public int scene = 0;
    public Long msid;//消息id
    public String mid;
}
