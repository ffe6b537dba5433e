/*
 * Pairs an integer id with its answer state, both public and mutable.
 */
package com.telneria.model.assistant.entity;

public class CaculateAnswerBean {
    public int id;
    public AnswerStateEnum answerState;

    public CaculateAnswerBean(int id, AnswerStateEnum answerState){
        this.id=id;
        this.answerState=answerState;
    }
}
