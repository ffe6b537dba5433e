package com.norravia.trtc.http.bean.response;

/**
 * A shared meeting link and the ticket to open it with.
 */
public class ShareResponse implements Response {
    private static final long serialVersionUID = 1L;
    private String url;
    private String ticket;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
