/*
 * Ticket request bean holding a client id and a company id, both null until set.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszGetTicketRequestBean extends BaseBean {
    public String clientId;
    public String companyId; //公司ID
}
