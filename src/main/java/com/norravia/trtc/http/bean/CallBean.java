/*
 * Holds one calling user's business index, ticket, id, name and head URL as a Serializable record.
 * CallReflectBean keeps a list of these, and its own top-level fields repeat the same five.
 */
package com.norravia.trtc.http.bean;

import java.io.Serializable;

public class CallBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes, and altering it makes deserializing them throw InvalidClassException.
     */
    private static final long serialVersionUID = -6169895296135872919L;


    private int businessIndex;
    private String ticket;
    private String callingUserId;
    private String callingUserName;
    private String callingHeadUrl;

    public int getBusinessIndex() {
        return businessIndex;
    }

    public void setBusinessIndex(int businessIndex) {
        this.businessIndex = businessIndex;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCallingUserId() {
        return callingUserId;
    }

    public void setCallingUserId(String callingUserId) {
        this.callingUserId = callingUserId;
    }

    public String getCallingUserName() {
        return callingUserName;
    }

    public void setCallingUserName(String callingUserName) {
        this.callingUserName = callingUserName;
    }

    public String getCallingHeadUrl() {
        return callingHeadUrl;
    }

    public void setCallingHeadUrl(String callingHeadUrl) {
        this.callingHeadUrl = callingHeadUrl;
    }
}
