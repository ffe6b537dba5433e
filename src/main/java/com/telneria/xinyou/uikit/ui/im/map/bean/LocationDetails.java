/*
 * Carries a location's coordinates, title, description, an official navigation string and its show
 * flag between Android components as a Parcelable.
 */
package com.telneria.xinyou.uikit.ui.im.map.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationDetails implements Parcelable {

    public double latitude;           // 纬度
    public double longitude;          // 经度
    public boolean isShowOfficialCarNav;
    public String androidOfficialNavStr;
    public String title;// 标题
    public String snippet;//描述

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go in the order latitude, longitude, title, snippet, nav string, flag; the Parcel
        // constructor must read them back in exactly this order, since a Parcel stores no field
        // names.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.title);
        dest.writeString(this.snippet);
        dest.writeString(this.androidOfficialNavStr);
        dest.writeByte(this.isShowOfficialCarNav ? (byte) 1 : (byte) 0);
    }

    public LocationDetails() {
    }

    protected LocationDetails(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.title = in.readString();
        this.snippet = in.readString();
        this.androidOfficialNavStr = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        this.isShowOfficialCarNav = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LocationDetails> CREATOR = new Parcelable.Creator<LocationDetails>() {
        @Override
        public LocationDetails createFromParcel(Parcel source) {
            return new LocationDetails(source);
        }

        @Override
        public LocationDetails[] newArray(int size) {
            return new LocationDetails[size];
        }
    };
}
