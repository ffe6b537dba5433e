/*
 * Carries one group hit from a keyword search as four plain string fields, each with a getter and
 * setter.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 按关键字搜到的我的群（会话）：会话 id、群名、群头像，以及命中关键字的内容（如成员名）
 */
public class SearchGroup {
    /**
     * Every field starts null, and the setters accept any value, including null or empty strings,
     * without checks.
     */
    private String sid;
    private String title;
    private String head;
    private String searchGroupContent;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSearchGroupContent() {
        return searchGroupContent;
    }

    public void setSearchGroupContent(String searchGroupContent) {
        this.searchGroupContent = searchGroupContent;
    }
}
