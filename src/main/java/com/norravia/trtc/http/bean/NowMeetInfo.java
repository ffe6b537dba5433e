/*
 * Serializable snapshot of the current meeting's id, password and three on/off flags. It declares
 * no serialVersionUID, so the runtime computes one from the class shape.
 */
package com.norravia.trtc.http.bean;

import java.io.Serializable;

public class NowMeetInfo implements Serializable {
    private String meetID;
    private String meetPwd;
    /**
     * The three booleans start false on a new instance, and their accessors use isMic/setMic-style
     * names rather than the field names.
     */
    private boolean isMic;
    private boolean isCamera;
    private boolean isCloseAllMic;

    public String getMeetID() {
        return meetID;
    }

    public void setMeetID(String meetID) {
        this.meetID = meetID;
    }

    public String getMeetPwd() {
        return meetPwd;
    }

    public void setMeetPwd(String meetPwd) {
        this.meetPwd = meetPwd;
    }

    public boolean isMic() {
        return isMic;
    }

    public void setMic(boolean mic) {
        isMic = mic;
    }

    public boolean isCamera() {
        return isCamera;
    }

    public void setCamera(boolean camera) {
        isCamera = camera;
    }

    public boolean isCloseAllMic() {
        return isCloseAllMic;
    }

    public void setCloseAllMic(boolean closeAllMic) {
        isCloseAllMic = closeAllMic;
    }

    @Override
    public String toString() {
        return "NowMeetInfo{" +
                "meetID='" + meetID + '\'' +
                ", meetPwd='" + meetPwd + '\'' +
                ", isMic=" + isMic +
                ", isCamera=" + isCamera +
                ", isCloseAllMic=" + isCloseAllMic +
                '}';
    }
}
