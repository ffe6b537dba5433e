/*
 * Holds the file id and anti-leech signature that identify an on-demand video; toString prints
 * both fields.
 */
package com.norravia.trtc.player;

public class RTCSuperPlayerVideoId
{
    public String fileId;   //视频 Id ，点播视频的唯一标识
    public String pSign;   //防盗链签名

    @Override
    public String toString()
    {
        return "SuperPlayerVideoId{" +
                ", fileId='" + fileId + '\'' +
                ", pSign='" + pSign + '\'' +
                '}';
    }
}
