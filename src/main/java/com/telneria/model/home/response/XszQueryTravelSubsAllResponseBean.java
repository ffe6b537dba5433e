/*
 * One page of travel records with current, pages, row and total counters; the Integer fields can
 * be null, so unboxing them needs a null check.
 */
package com.telneria.model.home.response;

import java.io.Serializable;
import java.util.List;

public class XszQueryTravelSubsAllResponseBean implements Serializable {
    public Integer current; //当前页
    public Integer pages;  //总页数
    public Integer row;   //每页的行数
    public Integer total;   //总条数
    public List<XszQueryTravelSubsAllBean> records; //数据

}
