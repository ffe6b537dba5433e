package com.telneria.xinyoulib.common.bean;

/**
 * 群搜索结果
 */
public class SearchGroup {
    private String id;
    private String name;
    private String head;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
