/*
 * Holds one business ticket as a string, with a getter and setter.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 业务票据
 */
public class TicketRes {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
