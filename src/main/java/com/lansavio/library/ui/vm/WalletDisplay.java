/*
 * Declares the callbacks a wallet screen receives: each reports whether a request succeeded and a
 * message, plus the parsed result, or null on failure.
 */
package com.lansavio.library.ui.vm;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.ui.bean.WalletBalance;

import java.util.List;

public interface WalletDisplay extends IBaseDisplay {
    void getTokenByTicket(boolean isSuccess, String message, TicketBean ticketBean);
    void getWalletBalance(boolean isSuccess, String message, List<WalletBalance> walletBalances);
    /**
     * The code is 0 unless an API exception supplied one, so callers can tell server error codes
     * apart from local failures.
     */
    void sendRedEnvelope(boolean isSuccess, int code, String message, WalletBalance walletBalance);
}
