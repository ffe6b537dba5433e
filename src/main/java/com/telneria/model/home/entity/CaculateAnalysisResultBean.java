package com.telneria.model.home.entity;

import java.io.Serializable;

/**
 * The result of the tax self-test: a title and the explanation; an unknown answer path gives an
 * empty one.
 */
public class CaculateAnalysisResultBean implements Serializable {
    public String title;
    public String content;

    public CaculateAnalysisResultBean() {
    }

    public CaculateAnalysisResultBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return title == null ? "" : title + "\n" + content;
    }
}
