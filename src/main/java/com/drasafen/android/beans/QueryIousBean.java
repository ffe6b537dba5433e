/*
 * Wraps four strings and a list of IousInfoDataBean items, and makes the whole set Parcelable.
 * writeToParcel and the Parcel constructor use one shared field order: rspCode and rspMsg first,
 * then the two whiteBar strings, then the list. That is not the declaration order, so any new
 * field has to go at the same position in both methods.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QueryIousBean implements Parcelable {

	private String whiteBarStatus;
	private String whiteBarStatusDesc;
	private String rspCode;
	private String rspMsg;
	private ArrayList<IousInfoDataBean> data;

	public String getWhiteBarStatus() {
		return whiteBarStatus;
	}

	public void setWhiteBarStatus(String whiteBarStatus) {
		this.whiteBarStatus = whiteBarStatus;
	}

	public String getWhiteBarStatusDesc() {
		return whiteBarStatusDesc;
	}

	public void setWhiteBarStatusDesc(String whiteBarStatusDesc) {
		this.whiteBarStatusDesc = whiteBarStatusDesc;
	}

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

	/**
	 * Returns the stored list itself, not a copy, so a caller who changes it changes this bean.
	 */
	public ArrayList<IousInfoDataBean> getData() {
		return data;
	}

	public void setData(ArrayList<IousInfoDataBean> data) {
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
		dest.writeString(this.whiteBarStatus);
		dest.writeString(this.whiteBarStatusDesc);
		dest.writeTypedList(this.data);
	}

	public QueryIousBean() {
	}

	protected QueryIousBean(Parcel in) {
		this.rspCode = in.readString();
		this.rspMsg = in.readString();
		this.whiteBarStatus = in.readString();
		this.whiteBarStatusDesc = in.readString();
		// A null list is written as a -1 count and comes back as null. An empty list comes back as
		// a new, empty ArrayList.
		this.data = in.createTypedArrayList(IousInfoDataBean.CREATOR);
	}

	public static final Creator<QueryIousBean> CREATOR = new Creator<QueryIousBean>() {
		@Override
		public QueryIousBean createFromParcel(Parcel source) {
			return new QueryIousBean(source);
		}

		@Override
		public QueryIousBean[] newArray(int size) {
			return new QueryIousBean[size];
		}
	};
}
