package com.norravia.trtc.http.bean.request;

/**
 * A ticket of the host app, to exchange for a token.
 */
public class Ticket2TokenRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
