/*
 * Holds thirteen string fields, with accessors, a toString and Parcelable support. Unlike the
 * other Parcelable beans here, writeToParcel and the Parcel constructor both follow the
 * declaration order exactly, merchantId first and sysFlag last. A new field therefore belongs at
 * the same position in all three places. There is no list field, so a Parcel carries just a flat
 * run of thirteen strings.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ResulQueryBeanH5 implements Parcelable {
	private String merchantId;
	private String terminalNo;
	private String agentNo;
	private String outTradeNo;
	private String notifyUrl;
	/**
	 * Kept as a String, as in ResulQueryBean; nothing here parses it or checks that it is numeric.
	 */
	private String amount;
	private String body;
	private String companyOpenId;
	private String userOpenId;
	private String bizCode;
	private String feeType;
	private String iousCode;
	private String sysFlag;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getTerminalNo() {
		return terminalNo;
	}

	public void setTerminalNo(String terminalNo) {
		this.terminalNo = terminalNo;
	}

	public String getAgentNo() {
		return agentNo;
	}

	public void setAgentNo(String agentNo) {
		this.agentNo = agentNo;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getCompanyOpenId() {
		return companyOpenId;
	}

	public void setCompanyOpenId(String companyOpenId) {
		this.companyOpenId = companyOpenId;
	}

	public String getUserOpenId() {
		return userOpenId;
	}

	public void setUserOpenId(String userOpenId) {
		this.userOpenId = userOpenId;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getIousCode() {
		return iousCode;
	}

	public void setIousCode(String iousCode) {
		this.iousCode = iousCode;
	}

	public String getSysFlag() {
		return sysFlag;
	}

	public void setSysFlag(String sysFlag) {
		this.sysFlag = sysFlag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each value goes through writeString, which also carries null, so an unset field reads back
	 * as null rather than as an empty string.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.merchantId);
		dest.writeString(this.terminalNo);
		dest.writeString(this.agentNo);
		dest.writeString(this.outTradeNo);
		dest.writeString(this.notifyUrl);
		dest.writeString(this.amount);
		dest.writeString(this.body);
		dest.writeString(this.companyOpenId);
		dest.writeString(this.userOpenId);
		dest.writeString(this.bizCode);
		dest.writeString(this.feeType);
		dest.writeString(this.iousCode);
		dest.writeString(this.sysFlag);
	}

	public ResulQueryBeanH5() {
	}

	/**
	 * Must read in the same order as writeToParcel. If the two orders drifted apart, for example
	 * by swapping amount and body in only one of them, each value would land in the other's field
	 * without any error.
	 */
	protected ResulQueryBeanH5(Parcel in) {
		this.merchantId = in.readString();
		this.terminalNo = in.readString();
		this.agentNo = in.readString();
		this.outTradeNo = in.readString();
		this.notifyUrl = in.readString();
		this.amount = in.readString();
		this.body = in.readString();
		this.companyOpenId = in.readString();
		this.userOpenId = in.readString();
		this.bizCode = in.readString();
		this.feeType = in.readString();
		this.iousCode = in.readString();
		this.sysFlag = in.readString();
	}

	/**
	 * Quotes every field in declaration order, so a null field prints as 'null' and cannot be told
	 * apart from the literal text null.
	 */
	@Override
	public String toString() {
		return "ResulQueryBeanH5{" +
			"merchantId='" + merchantId + '\'' +
			", terminalNo='" + terminalNo + '\'' +
			", agentNo='" + agentNo + '\'' +
			", outTradeNo='" + outTradeNo + '\'' +
			", notifyUrl='" + notifyUrl + '\'' +
			", amount='" + amount + '\'' +
			", body='" + body + '\'' +
			", companyOpenId='" + companyOpenId + '\'' +
			", userOpenId='" + userOpenId + '\'' +
			", bizCode='" + bizCode + '\'' +
			", feeType='" + feeType + '\'' +
			", iousCode='" + iousCode + '\'' +
			", sysFlag='" + sysFlag + '\'' +
			'}';
	}

	/**
	 * The Parcelable mechanism looks up this public static field named CREATOR to rebuild
	 * instances. newArray only allocates an array of nulls of the requested size.
	 */
	public static final Creator<ResulQueryBeanH5> CREATOR = new Creator<ResulQueryBeanH5>() {
		@Override
		public ResulQueryBeanH5 createFromParcel(Parcel source) {
			return new ResulQueryBeanH5(source);
		}

		@Override
		public ResulQueryBeanH5[] newArray(int size) {
			return new ResulQueryBeanH5[size];
		}
	};
}
