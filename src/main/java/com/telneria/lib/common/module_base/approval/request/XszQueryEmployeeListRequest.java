/*
 * Request body for a paged employee search: job status defaulting to "1", company code, keyword,
 * page number and page size.
 */
package com.telneria.lib.common.module_base.approval.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryEmployeeListRequest extends BaseBean {
    public String jobStatus = "1"; //在职状态 1 在职，0离职
    public String companyCode; //集团公司编码
    public String keyword; //员工姓名/手机号码，用于搜索
    public int pageNum; //起始页
    public int pageSize; //分页大小

}
