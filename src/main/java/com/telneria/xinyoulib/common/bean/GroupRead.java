/*
 * Records read state for one group message keyed by msid: who was mentioned, the read list as
 * text, counts of readers and mentions, and when it last changed.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 群消息已读记录
 */
public class GroupRead {
    private Long msid;
    private String ats;
    private String readList;
    /**
     * readCount is a primitive int and defaults to 0, while msid, atCount and updateTime are boxed
     * and stay null until set.
     */
    private int readCount;
    private Integer atCount;
    private Long updateTime;

    public Long getMsid() {
        return msid;
    }

    public void setMsid(Long msid) {
        this.msid = msid;
    }

    public String getAts() {
        return ats;
    }

    public void setAts(String ats) {
        this.ats = ats;
    }

    public String getReadList() {
        return readList;
    }

    public void setReadList(String readList) {
        this.readList = readList;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public Integer getAtCount() {
        return atCount;
    }

    public void setAtCount(Integer atCount) {
        this.atCount = atCount;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
