package com.telneria.model.home.entity;

/**
 * The cache key of a pinned card's picture: company, card and user; toString() is the key.
 */
public class XszCacheDrawableFloatingBean {
    private final String companyCode;
    private final String imgKey;
    private final String userCode;

    public XszCacheDrawableFloatingBean(String companyCode, String imgKey, String userCode) {
        this.companyCode = companyCode;
        this.imgKey = imgKey;
        this.userCode = userCode;
    }

    @Override
    public String toString() {
        return "floating_" + companyCode + "_" + imgKey + "_" + userCode;
    }
}
