/*
 * Serializable parameter bean for opening a WebView. Gson fills it from JSON in H5WebActivity's
 * script callback. Only url, title and style are read there, and an empty url stops the launch.
 * statusColor, ticket, isOst and channel are only carried through their getters and setters.
 */
package com.telneria.lib.common.module_base.ui.webview;

import java.io.Serializable;

/**
 * 跳转到 WebView 的参数
 */
public class DataPlatformToCustomizeWebview implements Serializable {

	private String title;

	private String url;

	private String statusColor;

	/**
	 * This is a primitive, so JSON without style leaves it at 0, which H5WebActivity treats as
	 * STYLES_0: a page with no toolbar.
	 */
	private int style;

	private String ticket;

	private String isOst;

	private String channel;


	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getStatusColor() {
		return statusColor;
	}

	public void setStatusColor(String statusColor) {
		this.statusColor = statusColor;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getIsOst() {
		return isOst;
	}

	public void setIsOst(String isOst) {
		this.isOst = isOst;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
