/*
 * Paged employee-list response; the search activity uses pages to stop load-more and records to
 * fill its list.
 */
package com.telneria.lib.common.module_base.approval.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

import java.util.List;

public class XszQueryEmployeeListResponse implements IBaseResponseBean {
    public int total; //总数
    public int size; //每页总数
    public int pages; //页数
    public int current; //当前页
    public List<XszQueryEmployeeResponse> records;
}
