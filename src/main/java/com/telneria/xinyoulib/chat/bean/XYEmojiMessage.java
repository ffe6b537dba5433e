/*
 * Plain holder for an emoji message body made of a key, a type and a URL. The type is a boxed
 * Integer, so an absent value stays null rather than becoming 0.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 表情消息体
 */
public class XYEmojiMessage {
    private String key;
    private Integer type;
    private String url;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
