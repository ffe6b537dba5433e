/*
 * Carries the result of a wallet password entry: the password or its encrypted form, the key used
 * to encrypt it, the encryption type, the chosen sub-account and amount, a TicketBean and a title.
 * It implements Parcelable so it can be passed between Android components. The parcel constructor
 * reads the fields in exactly the order that writeToParcel writes them.
 */
package com.lansavio.library.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.base.http.TicketBean;

/**
 *
 * 支付返回密码
 *
 */
public class FuliPwdBean implements Parcelable {

    private String password; // 钱包支付密码， 安全键盘密码或者加密秘钥后密码
    private String plugRandomKey; // 加密秘钥
    private TicketBean ticketBean; // 拉取电子券信息及数量
    private String encryptType; // 密码加密类型
    private String acctType; // 子账号类型
    private String acctCode;
    private String totalAmt;
    private String title;

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlugRandomKey() {
        return plugRandomKey;
    }

    public void setPlugRandomKey(String plugRandomKey) {
        this.plugRandomKey = plugRandomKey;
    }

    public TicketBean getTicketBean() {
        return ticketBean;
    }

    public void setTicketBean(TicketBean ticketBean) {
        this.ticketBean = ticketBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FuliPwdBean() {
    }

    /**
     * Sets only the password, key and ticket. The other fields stay null until their setters run.
     */
    public FuliPwdBean(String password, String plugRandomKey, TicketBean ticketBean) {
        this.password = password;
        this.plugRandomKey = plugRandomKey;
        this.ticketBean = ticketBean;
    }

    @Override
    public String toString() {
        // Lists five of the eight fields. totalAmt, ticketBean and title are left out.
        return "FuliPwdBean{" +
                "password='" + password + '\'' +
                ", plugRandomKey='" + plugRandomKey + '\'' +
                ", encryptType='" + encryptType + '\'' +
                ", acctType='" + acctType + '\'' +
                ", acctCode='" + acctCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is password, key, encryptType, acctType, totalAmt, ticket, acctCode,
        // title. Adding or moving a field means changing the parcel constructor at the same spot;
        // otherwise every later field reads back the wrong value.
        dest.writeString(this.password);
        dest.writeString(this.plugRandomKey);
        dest.writeString(this.encryptType);
        dest.writeString(this.acctType);
        dest.writeString(this.totalAmt);
        // Written with its class name so readParcelable can rebuild it. A null ticket reads back
        // as null.
        dest.writeParcelable(this.ticketBean, flags);
        dest.writeString(this.acctCode);
        dest.writeString(this.title);
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<FuliPwdBean> CREATOR = new Creator<FuliPwdBean>() {
        @Override
        public FuliPwdBean createFromParcel(Parcel source) {
            return new FuliPwdBean(source);
        }

        @Override
        public FuliPwdBean[] newArray(int size) {
            return new FuliPwdBean[size];
        }
    };

    protected FuliPwdBean(Parcel in) {
        this.password = in.readString();
        this.plugRandomKey = in.readString();
        this.encryptType = in.readString();
        this.acctType = in.readString();
        this.totalAmt = in.readString();
        // Uses TicketBean's class loader so the nested object's class can be found when
        // unparcelling.
        this.ticketBean = in.readParcelable(TicketBean.class.getClassLoader());
        this.acctCode = in.readString();
        this.title = in.readString();
    }
}
