/*
 * Pairs an answer id with its AnswerStateEnum state; both fields are public and mutable.
 */
package com.telneria.model.home.entity;

public class CaculateAnswerBean {
    public int id;//答案ID
    public AnswerStateEnum answerState;

    public CaculateAnswerBean(int id, AnswerStateEnum answerState) {
        this.id = id;
        this.answerState = answerState;
    }
}
