/*
 * Pairs a recording's URL with its length as a long and stores both as received, so a null
 * videoUrl is kept as is.
 */
package com.norravia.trtc.http.bean.response;

/**
 * One recording of a meeting; duration in seconds.
 */
public class MeetVideoResponse implements Response {
    private static final long serialVersionUID = 1L;
    private String videoUrl;
    /**
     * In seconds, so a 90-minute recording reads 5400.
     */
    private long duration;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
