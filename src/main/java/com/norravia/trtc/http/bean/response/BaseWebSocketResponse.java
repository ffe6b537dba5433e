/*
 * Models one frame pushed over the meeting socket. A frame has a result code, an lwp path string,
 * an error message, and a Body with the meeting and user fields it refers to. Nothing here
 * branches on these values: a reader checks code and lwp first, then reads the Body fields that
 * kind of frame fills.
 */
package com.norravia.trtc.http.bean.response;

import java.io.Serializable;

/**
 * One frame from the meeting WebSocket: code 10200 success, 10500 failure (lwp /logout: signed out).
 */
public class BaseWebSocketResponse implements Response {
    private static final long serialVersionUID = 1L;
    private int code;
    /**
     * A path-like string compared as exact text; together with the failure code, the value /logout
     * marks the signed-out case.
     */
    private String lwp;
    /**
     * Named errorMsg, unlike the message field of the HTTP envelopes, so socket frames must be
     * mapped with this name.
     */
    private String errorMsg;
    private Body body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLwp() {
        return lwp;
    }

    public void setLwp(String lwp) {
        this.lwp = lwp;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Flat holder of every field any frame kind may carry. Int fields a frame does not send stay 0
     * and string fields stay null, so a real 0 cannot be told apart from an absent value.
     */
    public static class Body implements Serializable {
        private static final long serialVersionUID = 1L;
        private int meetingId;
        private int target;
        private int state;
        private String userId;
        /**
         * Names a second user besides userId, in the same way as the accepterId of
         * LeaveAndEndMeetRequest.
         */
        private String accepterId;
        private int approve;
        /**
         * The camera and voice authority values are plain ints; no range is enforced here.
         */
        private int cameraAuthority;
        private int voiceAuthority;
        private int client;
        private int host;

        public int getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(int meetingId) {
            this.meetingId = meetingId;
        }

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccepterId() {
            return accepterId;
        }

        public void setAccepterId(String accepterId) {
            this.accepterId = accepterId;
        }

        public int getApprove() {
            return approve;
        }

        public void setApprove(int approve) {
            this.approve = approve;
        }

        public int getCameraAuthority() {
            return cameraAuthority;
        }

        public void setCameraAuthority(int cameraAuthority) {
            this.cameraAuthority = cameraAuthority;
        }

        public int getVoiceAuthority() {
            return voiceAuthority;
        }

        public void setVoiceAuthority(int voiceAuthority) {
            this.voiceAuthority = voiceAuthority;
        }

        public int getClient() {
            return client;
        }

        public void setClient(int client) {
            this.client = client;
        }

        public int getHost() {
            return host;
        }

        public void setHost(int host) {
            this.host = host;
        }
    }
}
