/*
 * Holds a small response record of five strings, with accessors and a toString. Like PosMerInfo it
 * is not Parcelable, and it only stores what its setters are given without checking it.
 */
package com.drasafen.android.beans;

public class QRCodeInfo {

	private String rspCode;
	private String rspMsg;
	private String payCode;
	private String bizKind;

	private String sign;

	/**
	 * Lists the fields in declaration order, sign included, each one quoted, so an unset field
	 * prints as 'null'.
	 */
	@Override
	public String toString() {
		return "QRCodeInfo{" +
			"rspCode='" + rspCode + '\'' +
			", rspMsg='" + rspMsg + '\'' +
			", payCode='" + payCode + '\'' +
			", bizKind='" + bizKind + '\'' +
			", sign='" + sign + '\'' +
			'}';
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

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getBizKind() {
		return bizKind;
	}

	public void setBizKind(String bizKind) {
		this.bizKind = bizKind;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
