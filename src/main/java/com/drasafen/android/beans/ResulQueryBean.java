/*
 * Holds a query result made of thirteen strings plus orderItems, a list of this same type, so one
 * result can contain further results. The class is Parcelable: writeToParcel and the Parcel
 * constructor share one fixed order, starting with rspCode and rspMsg and ending with the list.
 * Each nested item is written and read through this class's own methods, recursing as deep as the
 * lists go.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResulQueryBean implements Parcelable {

	/**
	 * The amount is a String, so this class does no arithmetic on it and no format check.
	 */
	private String amount;
	private String rspCode;
	private String rspMsg;
	private String tradeNo;
	private String outTradeNo;
	private String merchantId;
	private String payTime;
	private String settleStatus;
	private String outTransactionId;
	private String sign;
	private String payState;
	private String company;
	private String bizCode;
	/**
	 * The items are of this same type. An item that held itself in its own list would make
	 * writeToParcel recurse without end.
	 */
	private List<ResulQueryBean>orderItems;


	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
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

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getSettleStatus() {
		return settleStatus;
	}

	public void setSettleStatus(String settleStatus) {
		this.settleStatus = settleStatus;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getOutTransactionId() {
		return outTransactionId;
	}

	public void setOutTransactionId(String outTransactionId) {
		this.outTransactionId = outTransactionId;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getPayState() {
		return payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this bean and in any
	 * later write to a Parcel.
	 */
	public List<ResulQueryBean> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<ResulQueryBean> orderItems) {
		this.orderItems = orderItems;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is independent of the declaration order: amount is declared first but
	 * written third. The constructor has to mirror this order exactly, or the strings land in the
	 * wrong fields without any error.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.rspCode);
		dest.writeString(this.rspMsg);
		dest.writeString(this.amount);
		dest.writeString(this.tradeNo);
		dest.writeString(this.outTradeNo);
		dest.writeString(this.merchantId);
		dest.writeString(this.payTime);
		dest.writeString(this.settleStatus);
		dest.writeString(this.outTransactionId);
		dest.writeString(this.sign);
		dest.writeString(this.payState);
		dest.writeString(this.company);
		dest.writeString(this.bizCode);
		// The list is written last, matching the constructor. For example, a result with two items
		// writes its thirteen strings, then a count of 2, then each item in turn with its own
		// strings and list. A null list becomes a -1 count and reads back as null.
		dest.writeTypedList(this.orderItems);
	}

	public ResulQueryBean() {
	}

	protected ResulQueryBean(Parcel in) {
		this.rspCode = in.readString();
		this.rspMsg = in.readString();
		this.amount = in.readString();
		this.tradeNo = in.readString();
		this.outTradeNo = in.readString();
		this.merchantId = in.readString();
		this.payTime = in.readString();
		this.settleStatus = in.readString();
		this.outTransactionId = in.readString();
		this.sign = in.readString();
		this.payState = in.readString();
		this.company = in.readString();
		this.bizCode = in.readString();
		// Passing this class's own CREATOR means each nested item is rebuilt by this same
		// constructor, which in turn reads that item's own orderItems.
		this.orderItems = in.createTypedArrayList(ResulQueryBean.CREATOR);
	}

	public static final Creator<ResulQueryBean> CREATOR = new Creator<ResulQueryBean>() {
		@Override
		public ResulQueryBean createFromParcel(Parcel source) {
			return new ResulQueryBean(source);
		}

		@Override
		public ResulQueryBean[] newArray(int size) {
			return new ResulQueryBean[size];
		}
	};
}
