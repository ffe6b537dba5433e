/*
 * Bundles the parameters for sending a red packet (group id and name, individual id and name,
 * type, scene and count) and moves them through Android Parcels. writeToParcel and the protected
 * Parcel constructor must handle the fields in the same order. CREATOR is the entry point Android
 * uses to rebuild an instance from a Parcel.
 */
package com.telneria.xinyou.uikit.ui.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedSendParams implements Parcelable {

    private String fid;//群id
    private String fname;//群name
    private String toId;//个人id
    private String toName;//个人name
    private int busType;//红包类型
    private int scene;//红包场景
    private int repacketNum;//红包份数

    //最大可发送红包数量
    public static final int MAX_SEND_REPACKET_NUM = 300;

    /**
     * Leaves the strings null and the ints 0 until setters fill them.
     */
    public RedSendParams() {
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getBusType() {
        return busType;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getRepacketNum() {
        return repacketNum;
    }

    public void setRepacketNum(int repacketNum) {
        this.repacketNum = repacketNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is four strings, then three ints; null strings are written as null and read
        // back as null.
        dest.writeString(this.fid);
        dest.writeString(this.fname);
        dest.writeString(this.toId);
        dest.writeString(this.toName);
        dest.writeInt(this.busType);
        dest.writeInt(this.scene);
        dest.writeInt(this.repacketNum);
    }

    /**
     * Must read in the write order; swapping two reads would silently shift values, for example
     * putting scene into busType.
     */
    protected RedSendParams(Parcel in) {
        this.fid = in.readString();
        this.fname = in.readString();
        this.toId = in.readString();
        this.toName = in.readString();
        this.busType = in.readInt();
        this.scene = in.readInt();
        this.repacketNum = in.readInt();
    }

    public static final Parcelable.Creator<RedSendParams> CREATOR = new Parcelable.Creator<RedSendParams>() {
        @Override
        public RedSendParams createFromParcel(Parcel source) {
            return new RedSendParams(source);
        }

        @Override
        public RedSendParams[] newArray(int size) {
            return new RedSendParams[size];
        }
    };
}
