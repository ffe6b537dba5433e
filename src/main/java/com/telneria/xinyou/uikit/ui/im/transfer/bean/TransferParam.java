/*
 * Carries the payee's id, name, avatar and a business-type number between screens as a Parcelable.
 * writeToParcel writes the four fields, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.telneria.xinyou.uikit.ui.im.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 转账页面参数：收款人 id、名称、头像与业务类型
 */
public class TransferParam implements Parcelable {

    private String toId;
    private String toName;
    private String toHead;
    private int busType;

    public TransferParam() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (three strings, then the int); reordering or
     * adding a field on one side only shifts every later value.
     */
    protected TransferParam(Parcel in) {
        toId = in.readString();
        toName = in.readString();
        toHead = in.readString();
        busType = in.readInt();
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

    public String getToHead() {
        return toHead;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public int getBusType() {
        return busType;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toId);
        dest.writeString(toName);
        dest.writeString(toHead);
        dest.writeInt(busType);
    }

    /**
     * The Parcelable contract needs this public static field to rebuild instances; newArray
     * supports typed arrays of this class.
     */
    public static final Creator<TransferParam> CREATOR = new Creator<TransferParam>() {
        @Override
        public TransferParam createFromParcel(Parcel source) {
            return new TransferParam(source);
        }

        @Override
        public TransferParam[] newArray(int size) {
            return new TransferParam[size];
        }
    };
}
