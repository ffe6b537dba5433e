/*
 * Holds the settings for opening one H5 page, such as its URL, title, title-bar and status-bar
 * options, a target value and session strings, and carries them between Android components as a
 * Parcelable. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * wrote them, and CREATOR is how the framework rebuilds instances from a Parcel.
 */
package com.lansavio.library.h5.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class H5ModuleBean implements Parcelable{

    private String title;
    private String h5url;
    private String jumpType;
    /**
     * Both flags default to false for beans built with the no-argument constructor and never set
     * afterwards.
     */
    private boolean showTitleBar = false;
    private boolean needTicket = false;
    private int target;
    private boolean isImmersionStatus;
    private String companyId;
    private String userId;
    private String token;
    private String baseUrl;
    private String statusBarColor;

    public H5ModuleBean() {

    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them. A parcel carries no field
     * names, so adding, removing or reordering a field in only one of the two methods shifts every
     * later value; for example, a string would then be read where the target int was written.
     */
    protected H5ModuleBean(Parcel in) {
        title = in.readString();
        h5url = in.readString();
        jumpType = in.readString();
        // Booleans travel as single bytes: writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        showTitleBar = in.readByte() != 0;
        needTicket = in.readByte() != 0;
        target = in.readInt();
        isImmersionStatus = in.readByte() != 0;
        companyId = in.readString();
        userId = in.readString();
        token = in.readString();
        baseUrl = in.readString();
        statusBarColor = in.readString();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTarget() {
        return target;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public boolean isNeedTicket() {
        return needTicket;
    }

    public void setNeedTicket(boolean needTicket) {
        this.needTicket = needTicket;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public boolean isImmersionStatus() {
        return isImmersionStatus;
    }

    public void setImmersionStatus(boolean immersionStatus) {
        isImmersionStatus = immersionStatus;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must stay identical to the Parcel constructor. Null strings go through
     * Parcel.writeString and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(h5url);
        dest.writeString(jumpType);
        dest.writeByte((byte) (showTitleBar ? 1 : 0));
        dest.writeByte((byte) (needTicket ? 1 : 0));
        dest.writeInt(target);
        dest.writeByte((byte) (isImmersionStatus ? 1 : 0));
        dest.writeString(companyId);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(baseUrl);
        dest.writeString(statusBarColor);
    }

    /**
     * Parcelable requires this public static CREATOR; the framework uses it to rebuild single
     * beans and arrays from parcels.
     */
    public static final Creator<H5ModuleBean> CREATOR = new Creator<H5ModuleBean>() {
        @Override
        public H5ModuleBean createFromParcel(Parcel in) {
            return new H5ModuleBean(in);
        }

        @Override
        public H5ModuleBean[] newArray(int size) {
            return new H5ModuleBean[size];
        }
    };
}
