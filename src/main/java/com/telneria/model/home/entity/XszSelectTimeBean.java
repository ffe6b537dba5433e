/*
 * Month and year kept as strings, plus a selectable flag.
 */
package com.telneria.model.home.entity;

public class XszSelectTimeBean {
    public String month;    //月
    public String year;        //年
    public boolean state;//false不可选,true可选
}
