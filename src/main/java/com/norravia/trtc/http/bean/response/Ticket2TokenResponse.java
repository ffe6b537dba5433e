/*
 * Holds the single token string from the exchange; the field keeps the snake_case name
 * access_token, and its getter and setter follow it.
 */
package com.norravia.trtc.http.bean.response;

/**
 * The token a ticket was exchanged for.
 */
public class Ticket2TokenResponse implements Response {
    private static final long serialVersionUID = 1L;
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
