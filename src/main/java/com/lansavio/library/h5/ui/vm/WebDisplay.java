package com.lansavio.library.h5.ui.vm;

import com.lansavio.base.http.TicketBean;
import com.lansavio.library.h5.WalletBaseDisplay;

/**
 * 描述: WebDisplay
 */
public interface WebDisplay extends WalletBaseDisplay {

    /**
     * onGetTicketResult
     *
     * @param isSuccess 是否换取成功
     * @param ticketBean ticketBean
     */
    void onGetTicketResult(boolean isSuccess, TicketBean ticketBean);
    
}
