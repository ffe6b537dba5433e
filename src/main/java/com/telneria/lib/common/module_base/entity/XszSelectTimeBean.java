/*
 * Public month, year and state fields are read and written directly, with no accessors or
 * validation.
 */
package com.telneria.lib.common.module_base.entity;

/**
 * 封装用户选择的时间
 */
public class XszSelectTimeBean {
    public boolean state;
    public String month,year;


}
