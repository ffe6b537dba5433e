/*
 * Keeps one user's room state as int fields, covering camera, audio and share flags, role values,
 * voice and camera authority, and a status. Nothing checks which numbers are stored, and every int
 * starts at 0.
 */
package com.norravia.trtc.http.bean;

public class RTCRoomBean {
    private String userID;
    private int onCamera;
    private int onAudio;
    private int onShare;
    private int initiator;
    private int host;
    private int normal;
    private int voiceAuthority;
    private int cameraAuthority;
    private int status;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Despite the is prefix, this method, isOnCamera and isOnAudio all return int, so callers
     * compare against numbers rather than test a boolean.
     */
    public int isOnShare() {
        return onShare;
    }

    public void setOnShare(int onShare) {
        this.onShare = onShare;
    }

    public int isOnCamera() {
        return onCamera;
    }

    public void setOnCamera(int onCamera) {
        this.onCamera = onCamera;
    }

    public int isOnAudio() {
        return onAudio;
    }

    public void setOnAudio(int onAudio) {
        this.onAudio = onAudio;
    }

    public int getVoiceAuthority() {
        return voiceAuthority;
    }

    public void setVoiceAuthority(int voiceAuthority) {
        this.voiceAuthority = voiceAuthority;
    }

    public int getCameraAuthority() {
        return cameraAuthority;
    }

    public void setCameraAuthority(int cameraAuthority) {
        this.cameraAuthority = cameraAuthority;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInitiator() {
        return initiator;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
    }

    public int getHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    @Override
    public String toString() {
        // Appends every field after a comma, the first included. For example, userID "u1" with all
        // ints zero gives RTCRoomBean{, userID='u1', onCamera=0, onAudio=0, and so on through
        // status=0}.
        return "RTCRoomBean{" +
                ", userID='" + userID + '\'' +
                ", onCamera=" + onCamera +
                ", onAudio=" + onAudio +
                ", onShare=" + onShare +
                ", initiator=" + initiator +
                ", host=" + host +
                ", normal=" + normal +
                ", voiceAuthority=" + voiceAuthority +
                ", cameraAuthority=" + cameraAuthority +
                ", status=" + status +
                '}';
    }
}
