/*
 * Parcelable contact record that also carries UI selection flags. writeToParcel and the parcel
 * constructor handle the same sixteen fields in the same order, which lets a Contact pass through
 * an Intent or Bundle. Equality and hashing rest on contactId alone, while sorting uses
 * firstLetter through compareTo. The two can disagree: contacts under the same letter compare as 0
 * even when their contactIds differ.
 */
package com.telneria.xinyoulib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联系人（好友、同事、群成员），以 contactId 判等
 */
public class Contact implements Parcelable, Comparable<Contact> {
    private String contactId;
    private String id;
    private String name;
    private String avatar;
    private Integer relation;
    private String phoneNumber;
    private String positionName;
    private String departmentName;
    private String updateTime;
    private String compName;
    private String firstLetter;
    private boolean header;
    private boolean checked;
    private String verifyInfo;
    private String ext1;
    private boolean noSelect;

    public Contact() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A new field has to go in at
     * the same position in both, or every later field shifts.
     */
    protected Contact(Parcel in) {
        contactId = in.readString();
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        // relation goes through readValue and writeValue, so a null Integer survives the round
        // trip.
        relation = (Integer) in.readValue(Integer.class.getClassLoader());
        phoneNumber = in.readString();
        positionName = in.readString();
        departmentName = in.readString();
        updateTime = in.readString();
        compName = in.readString();
        firstLetter = in.readString();
        // Booleans travel as one byte each: 1 for true, 0 for false.
        header = in.readByte() != 0;
        checked = in.readByte() != 0;
        verifyInfo = in.readString();
        ext1 = in.readString();
        noSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeValue(relation);
        dest.writeString(phoneNumber);
        dest.writeString(positionName);
        dest.writeString(departmentName);
        dest.writeString(updateTime);
        dest.writeString(compName);
        dest.writeString(firstLetter);
        dest.writeByte((byte) (header ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(verifyInfo);
        dest.writeString(ext1);
        dest.writeByte((byte) (noSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android rebuilds contacts from a parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * 好友申请的验证消息
     */
    public String getVerifyInfo() {
        return verifyInfo;
    }

    /**
     * 界面用的标记（如成员格子里的 "plus"/"minus"）
     */
    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * compName, verifyInfo and noSelect have no setters; in this class only the parcel constructor
     * fills them.
     */
    public String getCompName() {
        return compName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isNoSelect() {
        return noSelect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 按首字母（拼音）排序，"#" 排在最后
     */
    @Override
    public int compareTo(Contact o) {
        // A null firstLetter sorts as "#".
        String a = firstLetter == null ? "#" : firstLetter;
        String b = o.firstLetter == null ? "#" : o.firstLetter;
        // Entries starting with "#" go after all others: A against # gives -1 and # against B
        // gives 1. Two "#" entries fall through to the string compare, which returns 0.
        if (a.startsWith("#") != b.startsWith("#")) {
            return a.startsWith("#") ? 1 : -1;
        }
        // Plain String order, so uppercase sorts before lowercase, and B against A is positive.
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        // Two contacts with a null contactId are equal only if they are the same object. The
        // instanceof check lets a subclass instance equal a Contact.
        return contactId != null && contactId.equals(((Contact) o).contactId);
    }

    @Override
    public int hashCode() {
        // A null contactId hashes to 0, in line with equals, which looks only at contactId.
        return contactId == null ? 0 : contactId.hashCode();
    }
}
