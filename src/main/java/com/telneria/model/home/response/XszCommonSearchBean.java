package com.telneria.model.home.response;

/**
 * A hot-search word shown on the search card.
 */
public class XszCommonSearchBean {
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
