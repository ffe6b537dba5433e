/*
 * Read-only url and title with no setters or constructor, so they are filled only by field-level
 * deserialization or stay null.
 */
package com.obrenex.slSdk.model;

/**
 * h5 页面：地址与标题
 */
public class SLH5DynamicsApp {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
