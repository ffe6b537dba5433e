/*
 * Holds one upload slot for a query template: whether the delete control shows, plus a remote icon
 * URL and a local URL, all filled in by the constructor.
 */
package com.telneria.lib.common.module_base.querytemplate.bean;

public class XszQueryTemplateUpload {
    public boolean isShowDel;
    public String iconUrl;
    public String localUrl;

    public XszQueryTemplateUpload(boolean isShowDel, String iconUrl, String localUrl) {
        this.isShowDel = isShowDel;
        this.iconUrl = iconUrl;
        this.localUrl = localUrl;
    }
}
