/*
 * Holds a business-card OCR result as ten string lists, one per card field such as phone numbers
 * or e-mail addresses, so a card carrying several values of one kind keeps them all. Getters and
 * setters expose the lists directly. The Parcelable members let a result pass between Android
 * components: writeToParcel writes the lists in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.lansavio.ocr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 名片实体类
 */

public class BusinessCardResponseResult extends BaseResponseResult<BusinessCardResponseResult> implements Parcelable {


    /**
     * 传真
     */

    private List<String> FAX;
    /**
     * 电话
     */

    private List<String> TEL;
    /**
     * 姓名
     */

    private List<String> NAME;
    /**
     * 职位
     */

    private List<String> TITLE;
    /**
     * 手机
     */

    private List<String> MOBILE;
    /**
     * 邮政编码
     */

    private List<String> PC;
    /**
     * 公司
     */

    private List<String> COMPANY;
    /**
     * 网址
     */

    private List<String> URL;
    /**
     * 邮件
     */

    private List<String> EMAIL;
    /**
     * 地址
     */

    private List<String> ADDR;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getFAX() {
        return FAX;
    }

    public void setFAX(List<String> FAX) {
        this.FAX = FAX;
    }

    public List<String> getTEL() {
        return TEL;
    }

    public void setTEL(List<String> TEL) {
        this.TEL = TEL;
    }

    public List<String> getNAME() {
        return NAME;
    }

    public void setNAME(List<String> NAME) {
        this.NAME = NAME;
    }

    public List<String> getTITLE() {
        return TITLE;
    }

    public void setTITLE(List<String> TITLE) {
        this.TITLE = TITLE;
    }

    public List<String> getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(List<String> MOBILE) {
        this.MOBILE = MOBILE;
    }

    public List<String> getPC() {
        return PC;
    }

    public void setPC(List<String> PC) {
        this.PC = PC;
    }

    public List<String> getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(List<String> COMPANY) {
        this.COMPANY = COMPANY;
    }

    public List<String> getURL() {
        return URL;
    }

    public void setURL(List<String> URL) {
        this.URL = URL;
    }

    public List<String> getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(List<String> EMAIL) {
        this.EMAIL = EMAIL;
    }

    public List<String> getADDR() {
        return ADDR;
    }

    public void setADDR(List<String> ADDR) {
        this.ADDR = ADDR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format; it must match the read order in the Parcel
        // constructor exactly, or every later field is read into the wrong list.
        dest.writeStringList(this.FAX);
        dest.writeStringList(this.TEL);
        dest.writeStringList(this.NAME);
        dest.writeStringList(this.TITLE);
        dest.writeStringList(this.MOBILE);
        dest.writeStringList(this.PC);
        dest.writeStringList(this.COMPANY);
        dest.writeStringList(this.URL);
        dest.writeStringList(this.EMAIL);
        dest.writeStringList(this.ADDR);
    }

    /**
     * Leaves every list null until a setter assigns it.
     */
    public BusinessCardResponseResult() {
    }


    protected BusinessCardResponseResult(Parcel in) {
        // A list written as null comes back null rather than empty, because writeStringList
        // records the null and createStringArrayList returns null for it.
        this.FAX = in.createStringArrayList();
        this.TEL = in.createStringArrayList();
        this.NAME = in.createStringArrayList();
        this.TITLE = in.createStringArrayList();
        this.MOBILE = in.createStringArrayList();
        this.PC = in.createStringArrayList();
        this.COMPANY = in.createStringArrayList();
        this.URL = in.createStringArrayList();
        this.EMAIL = in.createStringArrayList();
        this.ADDR = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero because no list holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a parcel;
     * newArray backs typed array unparceling.
     */
    public static final Parcelable.Creator<BusinessCardResponseResult> CREATOR = new Parcelable.Creator<BusinessCardResponseResult>() {
        @Override
        public BusinessCardResponseResult createFromParcel(Parcel source) {
            return new BusinessCardResponseResult(source);
        }

        @Override
        public BusinessCardResponseResult[] newArray(int size) {
            return new BusinessCardResponseResult[size];
        }
    };

}
