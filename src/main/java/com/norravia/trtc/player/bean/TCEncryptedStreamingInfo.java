/*
 * Holds an encrypted stream's DRM type and URL, and toString prints both.
 */
package com.norravia.trtc.player.bean;

public class TCEncryptedStreamingInfo {
    public String drmType;
    public String url;

    @Override
    public String toString() {
        return "TCEncryptedStreamingInfo{" +
                ", drmType='" + drmType + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
