/*
 * Serializable description of an H5 page for the web screen. It is filled either through the plain
 * setters or through Builder, whose setters write the private fields directly and return the
 * builder for chaining. builder() hands back the same instance each time rather than a copy.
 */
package com.telneria.lib.common.module_base.ui.webview;

import java.io.Serializable;

/**
 * What an H5 screen loads: the page (or local html), its title and bar colours ("#RRGGBB").
 */
public class DynamicsAppSample implements Serializable {
    private String url;
    private String title;
    private String articleTitle;
    private String statusColor;
    private String toolBarColor;
    /**
     * No setter in this class writes toolBarColor or these three fields, so they read as null or
     * false unless they are filled another way, such as by deserialization.
     */
    private boolean noCache;
    private boolean loadLocalHtml;
    private String htmlContent;

    public DynamicsAppSample() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getToolBarColor() {
        return toolBarColor;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public boolean isLoadLocalHtml() {
        return loadLocalHtml;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public static class Builder {
        private final DynamicsAppSample sample = new DynamicsAppSample();

        public Builder setUrl(String url) {
            sample.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            sample.title = title;
            return this;
        }

        public Builder setArticleTitle(String articleTitle) {
            sample.articleTitle = articleTitle;
            return this;
        }

        /**
         * Returns the one sample the builder owns, so setters called after builder() still change
         * the object already returned.
         */
        public DynamicsAppSample builder() {
            return sample;
        }
    }
}
