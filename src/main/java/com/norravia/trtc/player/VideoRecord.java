/*
 * Pairs a video URL with how far playback got; both values are given to the constructor.
 */
package com.norravia.trtc.player;

/** 
 * 视频播放记录
 */
public class VideoRecord
{
    public String url;       //唯一标识
    public long totleTime;      //记录到了多久

    public VideoRecord(String url, long totleTime)
    {
        super();
        this.url = url;
        this.totleTime = totleTime;
    }
}
