/*
 * Holds a meeting id and the list of contacts it was shared to, each with a user id, nickname and
 * avatar URL. ResData matches CreateMeetRequest.Accepter field for field, so each entry maps
 * one-to-one onto an invitee when the list is sent back.
 */
package com.norravia.trtc.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The contacts a meeting was shared to, to be invited to it.
 */
public class ShareCallBackResponseAndRequest implements Response {
    private static final long serialVersionUID = 1L;
    /**
     * The numeric meeting id, the form JoinMeetRequest and LeaveAndEndMeetRequest use, not the
     * meetingNo string.
     */
    private int meetingId;
    /**
     * Kept by reference and null until set; EmptyUtils.isEmpty treats null and an empty list
     * alike.
     */
    private List<ResData> data;

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public List<ResData> getData() {
        return data;
    }

    public void setData(List<ResData> data) {
        this.data = data;
    }

    public static class ResData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String userId;
        private String nickName;
        private String headUrl;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }
}
