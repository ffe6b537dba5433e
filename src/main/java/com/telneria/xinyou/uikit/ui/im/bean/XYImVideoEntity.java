/*
 * Holds a video URL, its cover image URL and a message id in public fields, and carries them
 * through Android Parcels.
 */
package com.telneria.xinyou.uikit.ui.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class XYImVideoEntity implements Parcelable {

    public String videoUrl;  //视频地址
    public String videoBackground;  //首屏图地址
    public long msid;//消息id

    /**
     * Fields stay null and 0 until assigned.
     */
    public XYImVideoEntity() {

    }

    /**
     * Reads the two strings, then the long, in the order writeToParcel writes them; changing one
     * side alone would misalign the fields.
     */
    protected XYImVideoEntity(Parcel in) {
        videoUrl = in.readString();
        videoBackground = in.readString();
        msid = in.readLong();
    }

    public static final Creator<XYImVideoEntity> CREATOR = new Creator<XYImVideoEntity>() {
        @Override
        public XYImVideoEntity createFromParcel(Parcel in) {
            return new XYImVideoEntity(in);
        }

        @Override
        public XYImVideoEntity[] newArray(int size) {
            return new XYImVideoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoBackground);
        dest.writeLong(msid);
    }
}
