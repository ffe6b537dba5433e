/*
 * Describes one Ious account entry on top of the wallet account fields inherited from
 * BaseHYLWalletAccountBean. It holds the usage category, the total and usable limits as strings,
 * the account code, the business kinds, and the selected, default and usable flags. It can travel
 * between Android components as a Parcelable and is also marked Serializable. writeToParcel first
 * lets the superclass write its section, then writes this class's fields, then the inherited
 * account fields and activateFlag. The Parcel constructor, reached through CREATOR, calls
 * super(in) and reads back in the same order.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Wallet 账户 extends BaseHYLWalletAccountBean
 */
public class IousInfoDataBean extends BaseHYLWalletAccountBean implements Parcelable, Serializable {
    /**
     * 白条类别:PRODUCT_ID_IOUS，
     * PRODUCT_ID_PRE_IOPS，
     * 白条使用类型:PURCHASE，DISCOUNT
     */
    private String iousUsage;
    /**
     * 白条总额度
     */
    private String totalAmt;
    /**
     * 可用白条额度
     */
    private String canUseAmt;
    /**
     * 白条账户编码
     */
    private String iousCode;
    /**
     * 是否被选中
     */
    private boolean choosed;
    /**
     * 业务大类
     */
    private String bizKind;
    /**
     * 业务小类
     */
    private String subBizKind;
    /**
     * 白条使用明细
     */
    private String iousUsageDet;

    /**
     * 是否默认
     */
    private boolean isDefault;

    /**
     * 是否可用 true可用，false不可用
     */
    private boolean isUse;

    public String getIousUsage() {
        return iousUsage;
    }

    public void setIousUsage(String iousUsage) {
        this.iousUsage = iousUsage;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    /**
     * The usable limit is a string, and nothing here compares it with totalAmt.
     */
    public String getCanUseAmt() {
        return canUseAmt;
    }

    public void setCanUseAmt(String canUseAmt) {
        this.canUseAmt = canUseAmt;
    }

    public String getIousCode() {
        return iousCode;
    }

    public void setIousCode(String iousCode) {
        this.iousCode = iousCode;
    }

    public boolean isChoosed() {
        return choosed;
    }

    /**
     * The selection state is plain mutable data; setting it does not clear the flag on any other
     * entry.
     */
    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getBizKind() {
        return bizKind;
    }

    public void setBizKind(String bizKind) {
        this.bizKind = bizKind;
    }

    public String getSubBizKind() {
        return subBizKind;
    }

    public void setSubBizKind(String subBizKind) {
        this.subBizKind = subBizKind;
    }

    public String getIousUsageDet() {
        return iousUsageDet;
    }

    public void setIousUsageDet(String iousUsageDet) {
        this.iousUsageDet = iousUsageDet;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The setter assigns isDefault and the getter isDefault() reads it.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }

    @Override
    public String toString() {
        // totalAmt and canUseAmt are printed without quotes, while the other string fields are
        // quoted. The inherited account fields follow this class's own fields.
        return "IousInfoDataBean{" +
                "iousUsage='" + iousUsage + '\'' +
                ", totalAmt=" + totalAmt +
                ", canUseAmt=" + canUseAmt +
                ", iousCode='" + iousCode + '\'' +
                ", choosed=" + choosed +
                ", bizKind='" + bizKind + '\'' +
                ", subBizKind='" + subBizKind + '\'' +
                ", iousUsageDet='" + iousUsageDet + '\'' +
                ", isDefault=" + isDefault +
                ", isUse=" + isUse +
                ", totalBalance='" + totalBalance + '\'' +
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

    /**
     * Leaves this class's own fields at Java defaults: null strings and false flags.
     */
    public IousInfoDataBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass section must come first, because the Parcel constructor calls super(in)
        // before reading anything else.
        super.writeToParcel(parcel, i);
        parcel.writeString(iousUsage);
        parcel.writeString(totalAmt);
        parcel.writeString(canUseAmt);
        parcel.writeString(iousCode);
        // Booleans are written as bytes, 1 for true and 0 for false. The three flags sit at fixed
        // positions between the strings.
        parcel.writeByte((byte) (choosed ? 1 : 0));
        parcel.writeString(bizKind);
        parcel.writeString(subBizKind);
        parcel.writeString(iousUsageDet);
        parcel.writeByte((byte) (isDefault ? 1 : 0));
        parcel.writeByte((byte) (isUse ? 1 : 0));
        // After this class's own fields, the 14 inherited account strings are written, followed by
        // activateFlag as an int. The Parcel constructor reads them back in the same order.
        parcel.writeString(totalBalance);
        parcel.writeString(mobileNumber);
        parcel.writeString(frozenBalance);
        parcel.writeString(acctTypeName);
        parcel.writeString(acctShortName);
        parcel.writeString(acctSystemCode);
        parcel.writeString(acctName);
        parcel.writeString(amountUpdateTime);
        parcel.writeString(acctCode);
        parcel.writeString(userCode);
        parcel.writeString(acctNumber);
        parcel.writeString(acctType);
        parcel.writeString(payableBalance);
        parcel.writeString(localFrozenBalance);
        parcel.writeInt(activateFlag);
    }

    // 序列化
    public static final Parcelable.Creator<IousInfoDataBean> CREATOR = new Parcelable.Creator<IousInfoDataBean>() {
        @Override
        public IousInfoDataBean[] newArray(int size) {
            return new IousInfoDataBean[size];
        }

        @Override
        public IousInfoDataBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the Parcel in the same order
            // that writeToParcel writes it.
            return new IousInfoDataBean(source);
        }
    };

    /**
     * The reads must match writeToParcel step by step. There are 4 strings, a byte, 3 strings, two
     * bytes, 14 inherited strings and an int. Any change to one side shifts every later value.
     */
    protected IousInfoDataBean(Parcel in) {
        super(in);
        iousUsage = in.readString();
        totalAmt = in.readString();
        canUseAmt = in.readString();
        iousCode = in.readString();
        // A nonzero byte means true, so byte 1 gives true and byte 0 gives false.
        choosed = in.readByte() != 0;
        bizKind = in.readString();
        subBizKind = in.readString();
        iousUsageDet = in.readString();
        isDefault = in.readByte() != 0;
        isUse = in.readByte() != 0;
        totalBalance = in.readString();
        mobileNumber = in.readString();
        frozenBalance = in.readString();
        acctTypeName = in.readString();
        acctShortName = in.readString();
        acctSystemCode = in.readString();
        acctName = in.readString();
        amountUpdateTime = in.readString();
        acctCode = in.readString();
        userCode = in.readString();
        acctNumber = in.readString();
        acctType = in.readString();
        payableBalance = in.readString();
        localFrozenBalance = in.readString();
        activateFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
