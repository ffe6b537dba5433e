/*
 * Wraps one public url string, set by the constructor.
 */
package com.telneria.model.home.entity;

public class XszHomeFragmentEvent {
    public String url;

    public XszHomeFragmentEvent(String url) {
        this.url = url;
    }
}
