/*
 * Holds an id, title, content and a list of answer strings, all public fields set by the
 * constructor.
 */
package com.telneria.model.assistant.entity;

import java.util.List;

public class CaculateBean {
   public int id;
   public String title;
   public String content;
   public List<String> answerList;

    public CaculateBean(int id, String title, String content, List<String> answerList) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.answerList = answerList;
    }
}
