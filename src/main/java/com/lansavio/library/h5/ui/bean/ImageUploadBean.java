/*
 * Carries the details of one uploaded image, among them its name, object name, hash, URL, size,
 * document and file ids, order number and check result, and makes them Parcelable. Every field,
 * including the size and the cover flag, is a String, so no numeric or boolean conversion happens
 * here. writeToParcel and the Parcel constructor share one field order, and that order differs
 * from the declaration order.
 */
package com.lansavio.library.h5.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUploadBean implements Parcelable {
    private String name;
    private String objectName;
    private String hash;
    private String url;
    private String fileSize;
    private String docId;
    private String isCover;
    private String fileId;
    private String imageOrderNo;
    private String checkResult;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getIsCover() {
        return isCover;
    }

    public void setIsCover(String isCover) {
        this.isCover = isCover;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public ImageUploadBean() {

    }

    public String getImageOrderNo() {
        return imageOrderNo;
    }

    public void setImageOrderNo(String imageOrderNo) {
        this.imageOrderNo = imageOrderNo;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fileSize first and url last. This order, not the order in which the fields are
     * declared, is the layout the Parcel constructor expects, so any change here needs the same
     * change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileSize);
        dest.writeString(this.docId);
        dest.writeString(this.isCover);
        dest.writeString(this.fileId);
        dest.writeString(this.imageOrderNo);
        dest.writeString(this.checkResult);
        dest.writeString(this.name);
        dest.writeString(this.objectName);
        dest.writeString(this.hash);
        dest.writeString(this.url);
    }

    /**
     * Mirrors writeToParcel field for field. Because every value is a string, a mismatch in order
     * would not fail; it would silently put values into the wrong fields, such as a hash landing
     * in url.
     */
    protected ImageUploadBean(Parcel in) {
        this.fileSize = in.readString();
        this.docId = in.readString();
        this.isCover = in.readString();
        this.fileId = in.readString();
        this.imageOrderNo = in.readString();
        this.checkResult = in.readString();
        this.name = in.readString();
        this.objectName = in.readString();
        this.hash = in.readString();
        this.url = in.readString();
    }

    /**
     * The framework rebuilds beans and arrays from a Parcel through this required public static
     * CREATOR.
     */
    public static final Parcelable.Creator<ImageUploadBean> CREATOR = new Parcelable.Creator<ImageUploadBean>() {
        @Override
        public ImageUploadBean createFromParcel(Parcel source) {
            return new ImageUploadBean(source);
        }

        @Override
        public ImageUploadBean[] newArray(int size) {
            return new ImageUploadBean[size];
        }
    };
}
