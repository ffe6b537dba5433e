/*
 * Holds a voice message body together with transfer bookkeeping. It has the remote url and remote
 * name, a local path, the file name and size, and the duration, plus a state code, a current/total
 * size pair and an uploading flag. Each setter changes only its own field, and no field is derived
 * from another.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 语音消息体
 */
public class XYVoiceMessage {
    private String url;
    /**
     * url and localUrl are separate fields, so one body can point at a local file and at the
     * remote copy at the same time.
     */
    private String localUrl;
    private String filename;
    private String fileRemoteName;
    private long filesize;
    private int duration;
    /**
     * state is a bare int with no values defined in this class; a body that was never set reads as
     * 0.
     */
    private int state;
    /**
     * currentSize and totalSize both default to 0 and are set independently. A ratio built from
     * them needs totalSize above 0.
     */
    private long currentSize;
    private long totalSize;
    /**
     * uploading is separate from state and is not kept in step with it here.
     */
    private boolean uploading;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileRemoteName() {
        return fileRemoteName;
    }

    public void setFileRemoteName(String fileRemoteName) {
        this.fileRemoteName = fileRemoteName;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }
}
