/*
 * Carries the outcome of an account cancellation: a success flag and a message.
 */
package com.telneria.model.me.bean.response;

public class XszCancelUserAccountResponse {
    /**
     * 是否注销成功
     */
    public boolean cancelSuccess;
    public String message;
}
