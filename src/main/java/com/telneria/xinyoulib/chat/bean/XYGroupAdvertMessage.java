/*
 * Plain holder for a group announcement message body: a picture, the announcement id, the body
 * text and the sign flag. sign is a primitive int, so a body that omits it reads as 0 and is not
 * treated as an announcement that needs signing.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 群公告消息体
 */
public class XYGroupAdvertMessage {
    private String pic;
    private String afficheId;
    private String body;
    /**
     * 1 为需要签到的公告
     */
    private int sign;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAfficheId() {
        return afficheId;
    }

    public void setAfficheId(String afficheId) {
        this.afficheId = afficheId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
