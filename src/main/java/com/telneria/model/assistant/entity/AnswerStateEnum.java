/*
 * Three answer states, each holding a lowercase string in value.
 */
package com.telneria.model.assistant.entity;

public enum AnswerStateEnum {
    Yes("yes"),
    No("no"),
    Unknown("unknown");
    public String value;
    AnswerStateEnum(String value){
        this.value=value;
    }
}
