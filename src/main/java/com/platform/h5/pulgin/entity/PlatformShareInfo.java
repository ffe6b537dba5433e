package com.platform.h5.pulgin.entity;

import java.io.Serializable;

/**
 * A share the H5 asks for: share 1 = WeChat moments (else chat); msgType 1 text, 2 image, 3 web, 4 other.
 */
public class PlatformShareInfo implements Serializable {
    private int share;
    private int msgType;
    private String msgContent;

    public int getShare() {
        return share;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
