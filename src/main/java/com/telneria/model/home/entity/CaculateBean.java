/*
 * Holds one question: its id, title, content text and list of answer strings, all set once by the
 * constructor and left public.
 */
package com.telneria.model.home.entity;

import java.util.List;

public class CaculateBean {//用于计算器界面
    public int id;//问题ID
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
