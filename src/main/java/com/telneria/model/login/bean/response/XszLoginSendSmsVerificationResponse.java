/*
 * Response with three public strings, mobile, purpose and msgId.
 */
package com.telneria.model.login.bean.response;

public class XszLoginSendSmsVerificationResponse {
    public String mobile;
    public String purpose;
    public String msgId;
}
