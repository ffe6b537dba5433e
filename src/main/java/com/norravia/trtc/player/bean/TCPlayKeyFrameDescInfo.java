/*
 * Holds one timeline marker: its timestamp as a float and its text. toString prints the content
 * first.
 */
package com.norravia.trtc.player.bean;

/**
 * 打点信息
 */
public class TCPlayKeyFrameDescInfo {
    public float time;      //打点时间戳
    public String content;  //打点内容
    @Override
    public String toString() {
        return "TCPlayKeyFrameDescInfo{" +
                "content='" + content + '\'' +
                ", time=" + time +
                '}';
    }
}
