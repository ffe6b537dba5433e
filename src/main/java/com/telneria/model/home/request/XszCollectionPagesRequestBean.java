/*
 * User and company codes, paging values and a collection type, all kept as strings, including
 * pageNum and row.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszCollectionPagesRequestBean extends BaseBean {
    public String userCode;
    public String companyCode;
    public String pageNum;
    public String row;
    public String collectionType;
}
