/*
 * Wraps a response code, a message and a list of QueryMerchantShopInfo entries, and makes the
 * whole set Parcelable. It writes the two strings first and then the list as typed Parcelables,
 * and the constructor reads them back in that same order.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QueryMerchantShopParent implements Parcelable {

	private String rspCode;
	private String rspMsg;
	private List<QueryMerchantShopInfo> data;

	public String getRspCode() {
		return rspCode;
	}

	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getRspMsg() {
		return rspMsg;
	}

	public void setRspMsg(String rspMsg) {
		this.rspMsg = rspMsg;
	}

	public List<QueryMerchantShopInfo> getData() {
		return data;
	}

	public void setData(List<QueryMerchantShopInfo> data) {
		this.data = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.rspCode);
		dest.writeString(this.rspMsg);
		// Each entry is written through its own writeToParcel. A null list is written as a -1
		// count, so it reads back as null rather than as an empty list.
		dest.writeTypedList(this.data);
	}

	public QueryMerchantShopParent() {
	}

	protected QueryMerchantShopParent(Parcel in) {
		this.rspCode = in.readString();
		this.rspMsg = in.readString();
		// Rebuilds each entry through QueryMerchantShopInfo.CREATOR into a new ArrayList, whatever
		// List type was set before writing.
		this.data = in.createTypedArrayList(QueryMerchantShopInfo.CREATOR);
	}

	public static final Parcelable.Creator<QueryMerchantShopParent> CREATOR = new Parcelable.Creator<QueryMerchantShopParent>() {
		@Override
		public QueryMerchantShopParent createFromParcel(Parcel source) {
			return new QueryMerchantShopParent(source);
		}

		@Override
		public QueryMerchantShopParent[] newArray(int size) {
			return new QueryMerchantShopParent[size];
		}
	};
}
