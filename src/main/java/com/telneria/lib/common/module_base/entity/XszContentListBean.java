/*
 * Holds one pair of text values behind plain getters and setters with no checks, so either may be
 * null or empty; being Serializable, it can be written along with a Serializable object that holds
 * it.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/**
 * One name/value line of a message's content (contentList, messageContentList).
 */
public class XszContentListBean implements Serializable {
    private String contentName;
    private String contentValue;

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }
}
