/*
 * Holds the string codes that name the kinds of form fields; "text" and "readonly" are the same
 * strings that convertText compares with a field's type. Most codes are words, while detail and
 * image use "12" and "13", the same numbers as their int codes in XszQueryTemplateMultiItemEntity.
 */
package com.telneria.lib.common.module_base.querytemplate;

public class XszQueryTemplateType {
    /**
     * 输入框类型
     */
    public static final String ITEM_TEXT = "text";
    public static final String ITEM_READONLY = "readonly";
    public static final String ITEM_TEXT_AREA = "textarea";
    public static final String ITEM_NUMBER = "number";
    public static final String ITEM_RADIO = "radio";
    public static final String ITEM_CHECKBOX = "checkbox";
    public static final String ITEM_SELECT = "select";
    public static final String ITEM_DATE = "date";
    public static final String ITEM_DATE_SECTION = "datesection";
    public static final String ITEM_MONEY = "money";
    public static final String ITEM_LINK = "link";
    public static final String ITEM_UPLOAD = "upload";
    public static final String ITEM_EXPLAIN = "explain";
    public static final String ITEM_DETAIL = "12";
    public static final String ITEM_IMAGE = "13";
}
