/*
 * Describes one shop entry: a name, an id and a selection flag. It is Parcelable, so entries can
 * be copied through a Parcel one at a time or as a typed list, as QueryMerchantShopParent does.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryMerchantShopInfo implements Parcelable {

	private boolean isSelected;
	private String shopName;
	private String shopId;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.shopName);
		dest.writeString(this.shopId);
		// The flag travels as a single byte, 1 for true and 0 for false. It must stay after the
		// two strings so that it matches the read order in the constructor.
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
	}

	public QueryMerchantShopInfo() {
	}

	protected QueryMerchantShopInfo(Parcel in) {
		this.shopName = in.readString();
		this.shopId = in.readString();
		// Any nonzero byte reads back as true, so a written 1 restores true and a written 0
		// restores false.
		this.isSelected = in.readByte() != 0;
	}

	public static final Creator<QueryMerchantShopInfo> CREATOR = new Creator<QueryMerchantShopInfo>() {
		@Override
		public QueryMerchantShopInfo createFromParcel(Parcel source) {
			return new QueryMerchantShopInfo(source);
		}

		@Override
		public QueryMerchantShopInfo[] newArray(int size) {
			return new QueryMerchantShopInfo[size];
		}
	};
}
