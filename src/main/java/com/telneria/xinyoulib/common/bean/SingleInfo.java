/*
 * Carries the target of a one-to-one chat between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same order: toId, toName, toHeadPic,
 * scene. tranInfoType is not written, so it is 0 on any instance rebuilt from a parcel.
 */
package com.telneria.xinyoulib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单聊信息
 */

public class SingleInfo implements Parcelable {
    public String toId;
    public String toName;
    public String toHeadPic;
    public int scene;
    /**
     * Left out of the parcel, so it reads 0 after a round trip and must be set again where it
     * matters.
     */
    private int tranInfoType;

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side shifts values into
     * the wrong fields.
     */
    protected SingleInfo(Parcel in) {
        toId = in.readString();
        toName = in.readString();
        toHeadPic = in.readString();
        scene = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<SingleInfo> CREATOR = new Creator<SingleInfo>() {
        @Override
        public SingleInfo createFromParcel(Parcel in) {
            return new SingleInfo(in);
        }

        @Override
        public SingleInfo[] newArray(int size) {
            return new SingleInfo[size];
        }
    };

    public int getTranInfoType() {
        return tranInfoType;
    }

    public void setTranInfoType(int tranInfoType) {
        this.tranInfoType = tranInfoType;
    }

    public SingleInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toId);
        dest.writeString(toName);
        dest.writeString(toHeadPic);
        dest.writeInt(scene);
    }
}
