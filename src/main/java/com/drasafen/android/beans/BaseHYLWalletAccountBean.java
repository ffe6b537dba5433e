/*
 * Holds one wallet account's data as plain fields and carries it across Android Parcel boundaries.
 * Callers fill it through the setters after the no-argument constructor. writeToParcel flattens
 * the fifteen fields in a fixed order, and the protected Parcel constructor reads them back in
 * that same order; that shared order is the only thing tying the two together. No field is checked
 * or converted, so amounts and times stay the strings they were set to. Because the Parcel
 * constructor is protected, only a subtype or code in this package can rebuild an instance from a
 * Parcel.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseHYLWalletAccountBean implements Parcelable {
    /**
     * The balance fields (totalBalance, frozenBalance, payableBalance, localFrozenBalance) are
     * kept as String, so any arithmetic or comparison must parse them first. A null balance
     * survives parceling as null.
     */
    protected String totalBalance;
    protected String mobileNumber;
    protected String frozenBalance;
    protected String acctTypeName;
    protected String acctShortName;
    protected String acctSystemCode;
    protected String acctName;
    protected String amountUpdateTime;
    protected String acctCode;
    protected String userCode;
    protected String acctNumber;
    protected String acctType;
    protected String payableBalance;
    protected String localFrozenBalance;
    /**
     * As a primitive int it starts at 0 on a new instance, and unlike the string fields it is
     * parceled with writeInt.
     */
    protected int activateFlag; // 激活标记

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getAcctTypeName() {
        return acctTypeName;
    }

    public void setAcctTypeName(String acctTypeName) {
        this.acctTypeName = acctTypeName;
    }

    public String getAcctShortName() {
        return acctShortName;
    }

    public void setAcctShortName(String acctShortName) {
        this.acctShortName = acctShortName;
    }

    public String getAcctSystemCode() {
        return acctSystemCode;
    }

    public void setAcctSystemCode(String acctSystemCode) {
        this.acctSystemCode = acctSystemCode;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getAmountUpdateTime() {
        return amountUpdateTime;
    }

    public void setAmountUpdateTime(String amountUpdateTime) {
        this.amountUpdateTime = amountUpdateTime;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getAcctNumber() {
        return acctNumber;
    }

    public void setAcctNumber(String acctNumber) {
        this.acctNumber = acctNumber;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getPayableBalance() {
        return payableBalance;
    }

    public void setPayableBalance(String payableBalance) {
        this.payableBalance = payableBalance;
    }

    public String getLocalFrozenBalance() {
        return localFrozenBalance;
    }

    public void setLocalFrozenBalance(String localFrozenBalance) {
        this.localFrozenBalance = localFrozenBalance;
    }

    public int getActivateFlag() {
        return activateFlag;
    }

    public void setActivateFlag(int activateFlag) {
        this.activateFlag = activateFlag;
    }

    /**
     * Leaves every String field null and activateFlag at 0 until the setters run.
     */
    public BaseHYLWalletAccountBean() {
    }

    /**
     * Returns 0 because the bean writes only strings and one int, never a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen strings and then activateFlag. Adding, removing or reordering a field
     * here without the same change in the Parcel constructor shifts every later read and corrupts
     * the restored object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalBalance);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.frozenBalance);
        dest.writeString(this.acctTypeName);
        dest.writeString(this.acctShortName);
        dest.writeString(this.acctSystemCode);
        dest.writeString(this.acctName);
        dest.writeString(this.amountUpdateTime);
        dest.writeString(this.acctCode);
        dest.writeString(this.userCode);
        dest.writeString(this.acctNumber);
        dest.writeString(this.acctType);
        dest.writeString(this.payableBalance);
        dest.writeString(this.localFrozenBalance);
        dest.writeInt(this.activateFlag);
    }

    /**
     * Reads in exactly the order writeToParcel writes and ends with readInt for activateFlag. For
     * example, the third readString lands in frozenBalance because frozenBalance is the third
     * writeString.
     */
    protected BaseHYLWalletAccountBean(Parcel in) {
        this.totalBalance = in.readString();
        this.mobileNumber = in.readString();
        this.frozenBalance = in.readString();
        this.acctTypeName = in.readString();
        this.acctShortName = in.readString();
        this.acctSystemCode = in.readString();
        this.acctName = in.readString();
        this.amountUpdateTime = in.readString();
        this.acctCode = in.readString();
        this.userCode = in.readString();
        this.acctNumber = in.readString();
        this.acctType = in.readString();
        this.payableBalance = in.readString();
        this.localFrozenBalance = in.readString();
        this.activateFlag = in.readInt();
    }

    /**
     * Concatenates all fifteen fields, so a null string shows up as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "BaseHYLWalletAccountBean{" +
                "totalBalance='" + totalBalance + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", frozenBalance='" + frozenBalance + '\'' +
                ", acctTypeName='" + acctTypeName + '\'' +
                ", acctShortName='" + acctShortName + '\'' +
                ", acctSystemCode='" + acctSystemCode + '\'' +
                ", acctName='" + acctName + '\'' +
                ", amountUpdateTime='" + amountUpdateTime + '\'' +
                ", acctCode='" + acctCode + '\'' +
                ", userCode='" + userCode + '\'' +
                ", acctNumber='" + acctNumber + '\'' +
                ", acctType='" + acctType + '\'' +
                ", payableBalance='" + payableBalance + '\'' +
                ", localFrozenBalance='" + localFrozenBalance + '\'' +
                ", activateFlag=" + activateFlag +
                '}';
    }
}
