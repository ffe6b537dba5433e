package com.telneria.lib.common.module_base.querytemplate.bean;

/**
 * One collected value of the template form: its label and field name, the field's type, the value
 * and failedState 1 when value holds the field's error text instead.
 */
public class XszTemplateExpandFieldBean {
    public String label;
    public String fieldName;
    public String fieldType;
    public String value;
    public int failedState;
}
