/*
 * Result of creating a group: team id, owner, name, headinfo and a boxed member count that can be
 * null.
 */
package com.telneria.xinyoulib.common.bean;

public class CreateGroupRes {

    public String teamId;
    public String owner;
    public Integer memberNum;
    public String name;
    public String headinfo;
}
