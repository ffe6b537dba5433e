/*
 * A group question and its answer, with group id, record id and string timestamps.
 */
package com.telneria.xinyoulib.common.bean;

public class GroupQuestionRes {

    public String question;
    public String answer;
    public String createTime;
    public String updateTime;
    public int id;
    public String groupId;
}
