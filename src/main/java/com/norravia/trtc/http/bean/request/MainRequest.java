/*
 * Pairs a user id with an int state filter for fetching that user's meeting list.
 */
package com.norravia.trtc.http.bean.request;

/**
 * The meeting list of a user: state 1 live, 0 ended.
 */
public class MainRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String userId;
    /**
     * These filter codes (1, 0) differ from MainResponse's state values (2, 3), so one must not be
     * copied into the other unchanged.
     */
    private int state;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
