/*
 * Delivers the ticket string on success or an error message on failure.
 */
package com.obrenex.slSdk.listener;

/**
 * 宿主返回业务线 ticket
 */
public interface SlTicketListener {
    void onSuccess(String ticket);

    void onFail(String errorMessage);
}
