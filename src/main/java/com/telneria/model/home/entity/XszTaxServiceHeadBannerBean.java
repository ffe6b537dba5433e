/*
 * Banner entry with text, an int image id and a hide flag; setINVISIBLE returns this so calls can
 * chain.
 */
package com.telneria.model.home.entity;

// 税服 banner
public class XszTaxServiceHeadBannerBean {
	public String text;
	public int imgId;
	public boolean isINVISIBLE;

	public XszTaxServiceHeadBannerBean(String text, int imgId) {
		this.text = text;
		this.imgId = imgId;
	}

	public XszTaxServiceHeadBannerBean setINVISIBLE(boolean INVISIBLE) {
		isINVISIBLE = INVISIBLE;
		return this;
	}
}
