/*
 * Employee department that can travel as both a Parcelable and a Serializable. total and deptType
 * are nullable Integers, but their getters turn null into 0. writeToParcel uses those getters, so
 * a null count comes back as 0 after a parcel round trip. A department with no parent id counts as
 * the root.
 */
package com.telneria.xinyoulib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * 员工部门
 */
public class Department implements Parcelable, Serializable {

    private String id;
    private String departName;
    private String parentId;
    private Integer total;
    private Integer deptType;

    public Department() {
    }

    public Department(String departName) {
        this.departName = departName;
    }

    /**
     * A null parent id and an empty one both mean root.
     */
    public boolean isRootDepartment(){
        return TextUtils.isEmpty(parentId);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getDeptType() {
        return deptType == null ? 0 : deptType;
    }

    public void setDeptType(Integer deptType) {
        this.deptType = deptType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.departName);
        dest.writeString(this.parentId);
        dest.writeInt(getTotal());
        dest.writeInt(getDeptType());
    }

    /**
     * Reads in the order writeToParcel wrote. total and deptType always come back non-null, as 0
     * where they had been null.
     */
    protected Department(Parcel in) {
        this.id = in.readString();
        this.departName = in.readString();
        this.parentId = in.readString();
        this.total = in.readInt();
        this.deptType = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Department that = (Department) o;
        return Objects.equals(id, that.id) && Objects.equals(departName, that.departName) && Objects.equals(parentId, that.parentId) && Objects.equals(total, that.total) && Objects.equals(deptType, that.deptType);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so the two stay consistent.
        return Objects.hash(id, departName, parentId, total, deptType);
    }

    /**
     * Android looks up this static CREATOR to rebuild a Department from a Parcel.
     */
    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel source) {
            return new Department(source);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };
}
