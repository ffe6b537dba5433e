/*
 * Generic envelope for one WebSocket frame. lwp names the route, Header carries a flow id and the
 * user's token, and body holds the typed payload, so one class serves every message kind.
 */
package com.norravia.trtc.http.bean.request;

import java.io.Serializable;

/**
 * One frame to the meeting WebSocket: the route (lwp), the header and the body.
 */
public class BaseWebSocketRequest<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private String lwp;
    private Header header;
    private T body;

    public String getLwp() {
        return lwp;
    }

    public void setLwp(String lwp) {
        this.lwp = lwp;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public static class Header implements Serializable {
        private static final long serialVersionUID = 1L;
        private String flowId;
        private String token;

        /**
         * Header has no setters, so both values are fixed when it is made.
         */
        public Header(String flowId, String token) {
            this.flowId = flowId;
            this.token = token;
        }

        public String getFlowId() {
            return flowId;
        }

        public String getToken() {
            return token;
        }
    }
}
