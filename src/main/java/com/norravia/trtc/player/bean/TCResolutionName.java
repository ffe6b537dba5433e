/*
 * Describes one resolution option: an alias name, a type string, and the pixel width and height
 * that the alias maps to. toString prints all four fields.
 */
package com.norravia.trtc.player.bean;

/**
 * 清晰度文件信息
 */
public class TCResolutionName {
    public String name; //清晰度别名
    public String type;
    public int width;   //清晰度别名对应的视频分辨率宽
    public int height;  //清晰度别名对应的视频分辨率高

    @Override
    public String toString() {
        return "TCResolutionName{" +
                "width='" + width + '\'' +
                "height='" + height + '\'' +
                "type='" + type + '\'' +
                ", name=" + name +
                '}';
    }
}
