/*
 * Plain Serializable holder for what a card refers to: six fields, each read and written through
 * its own getter and setter with no checks or conversion, so unset strings stay null and
 * messageTime stays 0.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/**
 * What a card refers to (extendInfo.reference): the referenced record, its summary and destination city, and when the message was made.
 */
public class XszReferenceBean implements Serializable {
    /**
     * Type and id together name the referenced record; neither is checked, so either may be null
     * or empty.
     */
    private String referenceType;
    private String referenceId;
    private String summary;
    private String destCity;
    private String businessSource;
    /**
     * A primitive long, so an absent time reads as 0 rather than null; this class fixes no unit
     * for it.
     */
    private long messageTime;

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }
}
