/*
 * Holds a channel's identifiers, display strings, flags, default IOU entries and wallet accounts,
 * and carries all of it across Android Parcel boundaries. writeToParcel and the protected Parcel
 * constructor must stay in lockstep, field for field and type for type, because Parcel data has no
 * field names. CREATOR is the entry point for rebuilding instances from a Parcel. Every accessor
 * except getDefaultHYLWalletAccount reads or writes its field directly, so the getters hand out
 * the very list objects the bean holds.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.util.CollectionUtil;

import java.util.List;

public class ChannelInfo implements Parcelable {
    private String channelLogoUrl;          //渠道Logo地址
    private String bizCode;                 //业务的code
    private String bizKind;                 //业务的大类
    private String subBizKind;              //业务的小类
    private String channelName;             //渠道名称
    private String channelType;             //渠道类型
    private String tag;                     //主渠道的标签
    /**
     * sort and isCheckPayPwd are plain ints with no range check here, and both are parceled with
     * writeInt.
     */
    private int sort;                       //渠道排序index
    private int isCheckPayPwd;              //是否需要验密
    /**
     * Booleans go into the Parcel as a byte, 1 for true and 0 for false. Any non-zero byte reads
     * back as true.
     */
    private boolean isSelected;             //是否选中
    private String whiteBarStatus;          //白条使用状态
    private String paymentUrl;
    /**
     * Starts true on new ChannelInfo(). An instance rebuilt from a Parcel takes whatever byte was
     * written, so this default applies only to objects built with the no-argument constructor.
     */
    private boolean unAble=true;

    private IousInfoDataBean defaultIous;
    private IousInfoDataBean defaultPrivateIous;
    private IousInfoDataBean defaultPreIous;
    private String acctCode;// 账户编码
    /**
     * May hold several accounts; getDefaultHYLWalletAccount falls back to the first element when
     * no single account is set.
     */
    private List<HYLWalletAccountBean> defaultHYLWalletAccounts;// 默认的所有钱包账户
    private HYLWalletAccountBean defaultHYLWalletAccount;// 默认的钱包账户
    private List<IousInfoDataBean> dataIousInfos;
    private List<IousInfoDataBean> dataPreIousInfos;
    private List<IousInfoDataBean> dataPrivateIousInfos;



    public IousInfoDataBean getDefaultPrivateIous() {
        return defaultPrivateIous;
    }

    public void setDefaultPrivateIous(IousInfoDataBean defaultPrivateIous) {
        this.defaultPrivateIous = defaultPrivateIous;
    }

    public List<HYLWalletAccountBean> getDefaultHYLWalletAccounts() {
        return defaultHYLWalletAccounts;
    }

    public void setDefaultHYLWalletAccounts(List<HYLWalletAccountBean> defaultHYLWalletAccounts) {
        this.defaultHYLWalletAccounts = defaultHYLWalletAccounts;
    }

    /**
     * Returns the explicitly set account when there is one. Otherwise it returns the first entry
     * of defaultHYLWalletAccounts, or null when CollectionUtil.isEmpty reports that list as empty.
     * For example, with no account set and a list of A then B, the result is A; with no account
     * set and an empty list, the result is null.
     */
    public HYLWalletAccountBean getDefaultHYLWalletAccount() {
        HYLWalletAccountBean result = defaultHYLWalletAccount;
        // 未设置默认账户时取账户列表中的第一个
        if (defaultHYLWalletAccount == null) {
            // In the empty branch result stays null; checking before get(0) avoids an
            // IndexOutOfBoundsException on an empty list.
            if (CollectionUtil.isEmpty(defaultHYLWalletAccounts)) {
            } else {
                result = defaultHYLWalletAccounts.get(0);
            }
        }
        // The fallback is not stored back into the field, so a later change to the list changes
        // what this method returns.
        return result;
    }

    /**
     * Setting null turns the fallback to the list's first entry back on.
     */
    public void setDefaultHYLWalletAccount(HYLWalletAccountBean defaultHYLWalletAccount) {
        this.defaultHYLWalletAccount = defaultHYLWalletAccount;
    }

    public String getWhiteBarStatus() {
        return whiteBarStatus;
    }

    public void setWhiteBarStatus(String whiteBarStatus) {
        this.whiteBarStatus = whiteBarStatus;
    }

    public boolean isUnAble() {
        return unAble;
    }

    public void setUnAble(boolean unAble) {
        this.unAble = unAble;
    }

    public List<IousInfoDataBean> getDataIousInfos() {
        return dataIousInfos;
    }

    public void setDataIousInfos(List<IousInfoDataBean> dataIousInfos) {
        this.dataIousInfos = dataIousInfos;
    }

    public List<IousInfoDataBean> getDataPrivateIousInfos() {
        return dataPrivateIousInfos;
    }

    public void setDataPrivateIousInfos(List<IousInfoDataBean> dataPrivateIousInfos) {
        this.dataPrivateIousInfos = dataPrivateIousInfos;
    }

    public IousInfoDataBean getDefaultIous() {
        return defaultIous;
    }

    public void setDefaultIous(IousInfoDataBean defaultIous) {
        this.defaultIous = defaultIous;
    }

    public ChannelInfo() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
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

    /**
     * Mirrors writeToParcel step by step: seven strings, the two ints, the isSelected byte, two
     * more strings, the unAble byte, three nullable Parcelables, acctCode, then the account list,
     * the single account and the three IOU lists.
     */
    protected ChannelInfo(Parcel in) {
        channelLogoUrl = in.readString();
        bizCode = in.readString();
        bizKind = in.readString();
        subBizKind = in.readString();
        channelName = in.readString();
        channelType = in.readString();
        tag = in.readString();
        sort = in.readInt();
        isCheckPayPwd = in.readInt();
        isSelected = in.readByte() != 0;
        whiteBarStatus = in.readString();
        paymentUrl = in.readString();
        unAble = in.readByte() != 0;
        // readParcelable uses the IousInfoDataBean class loader to resolve the class name that
        // writeParcelable stored, and it yields null wherever null was written.
        defaultIous=in.readParcelable(IousInfoDataBean.class.getClassLoader());
        defaultPrivateIous=in.readParcelable(IousInfoDataBean.class.getClassLoader());
        defaultPreIous=in.readParcelable(IousInfoDataBean.class.getClassLoader());
        acctCode=in.readString();
        // createTypedArrayList builds each element with HYLWalletAccountBean.CREATOR. It returns
        // null when writeTypedList was given a null list, so a null list comes back as null rather
        // than as an empty list.
        defaultHYLWalletAccounts = in.createTypedArrayList(HYLWalletAccountBean.CREATOR);
        // Reads the raw field, not the getter's fallback, so an unset default stays null after the
        // round trip and the getter derives it again from the list.
        defaultHYLWalletAccount = in.readParcelable(HYLWalletAccountBean.class.getClassLoader());
        dataIousInfos = in.createTypedArrayList(IousInfoDataBean.CREATOR);
        dataPreIousInfos = in.createTypedArrayList(IousInfoDataBean.CREATOR);
        dataPrivateIousInfos = in.createTypedArrayList(IousInfoDataBean.CREATOR);
    }

    /**
     * Android's Parcel machinery finds this field by name when rebuilding instances, so it has to
     * stay public static final and be named CREATOR.
     */
    public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel in) {
            return new ChannelInfo(in);
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new ChannelInfo[size];
        }
    };

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public void setChannelLogoUrl(String channelLogoUrl) {
        this.channelLogoUrl = channelLogoUrl;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsCheckPayPwd() {
        return isCheckPayPwd;
    }

    public void setIsCheckPayPwd(int checkPayPwd) {
        isCheckPayPwd = checkPayPwd;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public IousInfoDataBean getDefaultPreIous() {
        return defaultPreIous;
    }

    public void setDefaultPreIous(IousInfoDataBean defaultPreIous) {
        this.defaultPreIous = defaultPreIous;
    }

    public List<IousInfoDataBean> getDataPreIousInfos() {
        return dataPreIousInfos;
    }

    public void setDataPreIousInfos(List<IousInfoDataBean> dataPreIousInfos) {
        this.dataPreIousInfos = dataPreIousInfos;
    }

    /**
     * Nested beans and lists are printed through their own toString, so the output grows with the
     * number of accounts and IOU entries.
     */
    @Override
    public String toString() {
        return "ChannelInfo{" +
                "channelLogoUrl='" + channelLogoUrl + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", bizKind='" + bizKind + '\'' +
                ", subBizKind='" + subBizKind + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelType='" + channelType + '\'' +
                ", tag='" + tag + '\'' +
                ", sort=" + sort +
                ", isCheckPayPwd=" + isCheckPayPwd +
                ", isSelected=" + isSelected +
                ", whiteBarStatus='" + whiteBarStatus + '\'' +
                ", paymentUrl='" + paymentUrl + '\'' +
                ", unAble=" + unAble +
                ", defaultIous=" + defaultIous +
                ", defaultPrivateIous=" + defaultPrivateIous +
                ", defaultPreIous=" + defaultPreIous +
                ", acctCode='" + acctCode + '\'' +
                ", defaultHYLWalletAccounts=" + defaultHYLWalletAccounts +
                ", defaultHYLWalletAccount=" + defaultHYLWalletAccount +
                ", dataIousInfos=" + dataIousInfos +
                ", dataPreIousInfos=" + dataPreIousInfos +
                ", dataPrivateIousInfos=" + dataPrivateIousInfos +
                '}';
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads, and passes the flags argument on to
     * each nested writeParcelable call. A field inserted into only one of the two methods
     * misaligns every read after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(channelLogoUrl);
        parcel.writeString(bizCode);
        parcel.writeString(bizKind);
        parcel.writeString(subBizKind);
        parcel.writeString(channelName);
        parcel.writeString(channelType);
        parcel.writeString(tag);
        parcel.writeInt(sort);
        parcel.writeInt(isCheckPayPwd);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(whiteBarStatus);
        parcel.writeString(paymentUrl);
        parcel.writeByte((byte) (unAble ? 1 : 0));
        parcel.writeParcelable(defaultIous,i);
        parcel.writeParcelable(defaultPrivateIous,i);
        parcel.writeParcelable(defaultPreIous,i);
        parcel.writeString(acctCode);
        parcel.writeTypedList(defaultHYLWalletAccounts);
        // Writes the field itself, not getDefaultHYLWalletAccount(), so the list fallback is not
        // frozen into the Parcel.
        parcel.writeParcelable(defaultHYLWalletAccount, i);
        parcel.writeTypedList(dataIousInfos);
        parcel.writeTypedList(dataPreIousInfos);
        parcel.writeTypedList(dataPrivateIousInfos);
    }


}
