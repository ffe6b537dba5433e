/*
 * Mutable holder of company-related string fields plus a selection flag, which Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * twelve fields in the same fixed order. CREATOR links that constructor to the framework so that
 * instances and arrays can be rebuilt on the receiving side.
 */
package com.platform.http.code.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Company implements Parcelable {

    private String compName;
    private String compLogo;
    private String positionName;
    private String compId;
    private String status;
    private String departmentName;
    private String dateJoin;
    private String staffId;
    private String departName;

    private boolean isSelect;//业务字段,判断当前是否选中 compName是公司名称


    private String companyName;//公司名称

    private String companyOpenId;//公司id

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getCompLogo() {
        return compLogo;
    }

    public void setCompLogo(String compLogo) {
        this.compLogo = compLogo;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDateJoin() {
        return dateJoin;
    }

    public void setDateJoin(String dateJoin) {
        this.dateJoin = dateJoin;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyOpenId() {
        return companyOpenId;
    }

    public void setCompanyOpenId(String companyOpenId) {
        this.companyOpenId = companyOpenId;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads fields back in exactly
        // this sequence. Adding or reordering a field means changing both places together, or
        // values land in the wrong fields.
        dest.writeString(this.compName);
        dest.writeString(this.compLogo);
        dest.writeString(this.positionName);
        dest.writeString(this.compId);
        dest.writeString(this.status);
        dest.writeString(this.departmentName);
        dest.writeString(this.dateJoin);
        dest.writeString(this.staffId);
        dest.writeString(this.departName);
        // The flag is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyName);
        dest.writeString(this.companyOpenId);
    }


    /**
     * Every field starts null and isSelect starts false until a setter runs.
     */
    public Company() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading each value in the same
     * order it was written.
     */
    protected Company(Parcel in) {
        this.compName = in.readString();
        this.compLogo = in.readString();
        this.positionName = in.readString();
        this.compId = in.readString();
        this.status = in.readString();
        this.departmentName = in.readString();
        this.dateJoin = in.readString();
        this.staffId = in.readString();
        this.departName = in.readString();
        // Any non-zero byte reads back as true, which matches the 1/0 written above.
        this.isSelect = in.readByte() != 0;
        this.companyName = in.readString();
        this.companyOpenId = in.readString();
    }

    /**
     * Required by the Parcelable contract. createFromParcel unmarshals one instance, and newArray
     * returns an array whose slots start null.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
