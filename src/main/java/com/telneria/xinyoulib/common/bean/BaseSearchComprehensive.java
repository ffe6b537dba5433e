/*
 * Row model for a sectioned search list. The constructor fixes whether the row is a header and
 * which object it wraps, and the adapter library's SectionEntity reads isHeader to choose a header
 * or item layout.
 */
package com.telneria.xinyoulib.common.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 综合搜索列表的一项：分组标题（header）或一条结果（object），可带“查看更多”脚注
 */
public class BaseSearchComprehensive implements SectionEntity {
    private boolean header;
    private Object object;
    private boolean footer;
    private String footerContent;

    /**
     * footer starts false and footerContent null. A footer row has to be marked with setFooter and
     * given its text separately.
     */
    public BaseSearchComprehensive(boolean header, Object object) {
        this.header = header;
        this.object = object;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isFooter() {
        return footer;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }

    public String getFooterContent() {
        return footerContent;
    }

    public void setFooterContent(String footerContent) {
        this.footerContent = footerContent;
    }
}
