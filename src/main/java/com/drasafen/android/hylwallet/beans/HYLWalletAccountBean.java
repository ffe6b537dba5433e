/*
 * Extends the base account with a selected flag that survives parceling: the flag is written as
 * one byte after the base fields and read back in the same order.
 */
package com.drasafen.android.hylwallet.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.drasafen.android.beans.BaseHYLWalletAccountBean;

/**
 * A wallet account as getAccountList returns it, plus whether the user chose it.
 */
public class HYLWalletAccountBean extends BaseHYLWalletAccountBean {
    private boolean selected;

    public HYLWalletAccountBean() {
    }

    protected HYLWalletAccountBean(Parcel in) {
        super(in);
        // Must follow super(in) so the byte read here is the one writeToParcel wrote last.
        selected = in.readByte() != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Declared here so unparceling builds this subclass and keeps the flag, instead of the base
     * type.
     */
    public static final Parcelable.Creator<HYLWalletAccountBean> CREATOR = new Parcelable.Creator<HYLWalletAccountBean>() {
        @Override
        public HYLWalletAccountBean createFromParcel(Parcel source) {
            return new HYLWalletAccountBean(source);
        }

        @Override
        public HYLWalletAccountBean[] newArray(int size) {
            return new HYLWalletAccountBean[size];
        }
    };

    @Override
    public String toString() {
        return super.toString() + ", selected=" + selected;
    }
}
