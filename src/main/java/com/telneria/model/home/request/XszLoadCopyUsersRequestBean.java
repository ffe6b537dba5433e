/*
 * Two string keys for loading copy users; callers set the one their approval type needs.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszLoadCopyUsersRequestBean extends BaseBean {

    //用车申请审批需要
    public String approveId; //审批单编号
    //行程报销审批需要（批量）
    public String tripCode; //行程报销单编号批量传递，则审批单编号无需传

}
