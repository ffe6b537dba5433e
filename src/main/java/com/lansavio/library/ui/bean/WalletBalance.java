/*
 * Holds one wallet account, with its id, number, type and payable balance all stored as strings.
 * It implements Parcelable so it can be passed between components.
 */
package com.lansavio.library.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletBalance implements Parcelable {

    private String accountId;
    private String accountNo;
    /**
     * Defaults to WALLET_CUP_NEW for objects built with the no-argument constructor. The parcel
     * constructor replaces it with whatever value was written, including null.
     */
    private String accountType = "WALLET_CUP_NEW";
    /**
     * Kept as text; WalletPaymentListDialog passes it to WalletPriceUtil when comparing it with a
     * total.
     */
    private String payableBalance;

    public WalletBalance(){

    }

    public String getPayableBalance() {
        return payableBalance;
    }

    public void setPayableBalance(String payableBalance) {
        this.payableBalance = payableBalance;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order that the parcel constructor reads them.
        dest.writeString(this.accountId);
        dest.writeString(this.accountNo);
        dest.writeString(this.accountType);
        dest.writeString(this.payableBalance);
    }

    protected WalletBalance(Parcel in) {
        this.accountId = in.readString();
        this.accountNo = in.readString();
        this.accountType = in.readString();
        this.payableBalance = in.readString();
    }

    public static final Creator<WalletBalance> CREATOR = new Creator<WalletBalance>() {
        @Override
        public WalletBalance createFromParcel(Parcel source) {
            return new WalletBalance(source);
        }

        @Override
        public WalletBalance[] newArray(int size) {
            return new WalletBalance[size];
        }
    };
}
