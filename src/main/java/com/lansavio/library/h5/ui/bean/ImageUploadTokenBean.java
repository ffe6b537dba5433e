/*
 * Holds the parameters used for an image upload, namely project, expiry time, uuid, and a wefile
 * URL and token, all as Strings. It makes them Parcelable so they can pass between components. The
 * fields are written and read back in declaration order.
 */
package com.lansavio.library.h5.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUploadTokenBean implements Parcelable{
    private String project;
    private String expiredTime;
    private String uuid;
    private String wefileUrl;
    private String wefileToken;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWefileUrl() {
        return wefileUrl;
    }

    public void setWefileUrl(String wefileUrl) {
        this.wefileUrl = wefileUrl;
    }

    public String getWefileToken() {
        return wefileToken;
    }

    public void setWefileToken(String wefileToken) {
        this.wefileToken = wefileToken;
    }

    public ImageUploadTokenBean(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.project);
        dest.writeString(this.expiredTime);
        dest.writeString(this.uuid);
        dest.writeString(this.wefileUrl);
        dest.writeString(this.wefileToken);
    }

    /**
     * Must read in the same order writeToParcel writes: project, expiredTime, uuid, wefileUrl,
     * wefileToken. expiredTime stays a raw String; nothing here parses or checks it.
     */
    protected ImageUploadTokenBean(Parcel in) {
        this.project = in.readString();
        this.expiredTime = in.readString();
        this.uuid = in.readString();
        this.wefileUrl = in.readString();
        this.wefileToken = in.readString();
    }

    public static final Parcelable.Creator<ImageUploadTokenBean> CREATOR = new Parcelable.Creator<ImageUploadTokenBean>() {
        @Override
        public ImageUploadTokenBean createFromParcel(Parcel source) {
            return new ImageUploadTokenBean(source);
        }

        @Override
        public ImageUploadTokenBean[] newArray(int size) {
            return new ImageUploadTokenBean[size];
        }
    };
}
