/*
 * Holds one stored search: a Long row id, an Integer type and the text that was searched, each
 * with a getter and setter.
 */
package com.telneria.xinyoulib.db.entity;

/**
 * xy_search_history 表的一行：一条搜索记录
 */
public class XYSearchHistory {
    private Long id;
    private Integer type;
    private String searchContent;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
