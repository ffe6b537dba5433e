/*
 * Plain holder for a location message body: a coordinate pair, plus a title and a snippet text
 * that go with it.
 */
package com.telneria.xinyoulib.chat.bean;

/**
 * 位置消息体
 */
public class XYLocationMessage {
    /**
     * Both coordinates are primitive doubles, so an unset one reads as 0.0. That is a real point
     * on the map and cannot be told apart from a missing value.
     */
    private double latitude;
    private double longitude;
    private String title;
    private String snippet;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
