/*
 * Response that carries the single ticket string returned for the ticket request.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszGetTicketResponseBean implements IBaseResponseBean {

    //交互Ticket
    public String ticket;
}
