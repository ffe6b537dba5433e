/*
 * Holds one record of plain, mutable values, with a getter and setter for each field and a
 * toString for printing. It has no constructor, no validation and no Parcelable support, so every
 * field stays null or 0 until a setter assigns it. The setters store whatever they receive, and
 * the getters return it unchanged.
 */
package com.drasafen.android.beans;

public class PosMerInfo {

	private String merKey;
	/**
	 * Unlike the String amount fields in the other beans here, this is an int. It reads 0 when
	 * never set, so an unset amount cannot be told apart from a real zero. Negative values are
	 * kept as they are.
	 */
	private int amount;
	private String rspMsg;
	private String agentNo;
	private String clerkId;
	/**
	 * updateTime, createTime and expireTime are raw strings. Nothing here parses or compares them,
	 * so their format is whatever the setter was given.
	 */
	private String updateTime;
	private String agentKey;
	/**
	 * A plain int with no range check: any value passed to setDelFlag is kept, and it reads 0
	 * until set.
	 */
	private int delFlag;
	private String body;
	private String deviceId;
	private String sourceUrl;
	private String rspCode;
	private String expireTime;
	private String merNo;
	private String createTime;
	private String outTradeNo;
	private String notifyUrl;
	private String id;
	private String qrcodeUrl;

	/**
	 * Prints every field in declaration order, with Strings in single quotes and the two ints
	 * bare. A null String therefore prints as 'null', which looks the same as the literal text
	 * null. For example, an unset merNo with amount 0 gives merNo='null' and amount=0.
	 */
	@Override
	public String toString() {
		return "PosMerInfo{" +
			"merKey='" + merKey + '\'' +
			", amount=" + amount +
			", rspMsg='" + rspMsg + '\'' +
			", agentNo='" + agentNo + '\'' +
			", clerkId='" + clerkId + '\'' +
			", updateTime='" + updateTime + '\'' +
			", agentKey='" + agentKey + '\'' +
			", delFlag=" + delFlag +
			", body='" + body + '\'' +
			", deviceId='" + deviceId + '\'' +
			", sourceUrl='" + sourceUrl + '\'' +
			", rspCode='" + rspCode + '\'' +
			", expireTime='" + expireTime + '\'' +
			", merNo='" + merNo + '\'' +
			", createTime='" + createTime + '\'' +
			", outTradeNo='" + outTradeNo + '\'' +
			", notifyUrl='" + notifyUrl + '\'' +
			", id='" + id + '\'' +
			", qrcodeUrl='" + qrcodeUrl + '\'' +
			'}';
	}

	public String getMerKey() {
		return merKey;
	}

	public void setMerKey(String merKey) {
		this.merKey = merKey;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getRspMsg() {
		return rspMsg;
	}

	public void setRspMsg(String rspMsg) {
		this.rspMsg = rspMsg;
	}

	public String getAgentNo() {
		return agentNo;
	}

	public void setAgentNo(String agentNo) {
		this.agentNo = agentNo;
	}

	public String getClerkId() {
		return clerkId;
	}

	public void setClerkId(String clerkId) {
		this.clerkId = clerkId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getAgentKey() {
		return agentKey;
	}

	public void setAgentKey(String agentKey) {
		this.agentKey = agentKey;
	}

	public int getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(int delFlag) {
		this.delFlag = delFlag;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getRspCode() {
		return rspCode;
	}

	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getMerNo() {
		return merNo;
	}

	public void setMerNo(String merNo) {
		this.merNo = merNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}
}
