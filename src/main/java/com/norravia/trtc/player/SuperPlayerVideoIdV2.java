/*
 * Holds an on-demand video's file id together with its signing data: timeout, URL signature,
 * anti-leech signature and a trial-preview value.
 */
package com.norravia.trtc.player;

public class SuperPlayerVideoIdV2
{
    public String fileId;   //视频 Id ，点播视频的唯一标识
    public String timeout;   //签名超时时间
    /**
     * Stays -1 until a trial value is assigned.
     */
    public int exper = -1;  //测试试看签名
    public String us;    //Url 签名
    public String sign;   //防盗链签名

    @Override
    public String toString()
    {
        return "SuperPlayerVideoId{" +
                ", fileId='" + fileId + '\'' +
                ", timeout='" + timeout + '\'' +
                ", exper=" + exper +
                ", us='" + us + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
