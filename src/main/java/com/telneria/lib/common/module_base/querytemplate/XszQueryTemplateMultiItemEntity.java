/*
 * Pairs an int type code with an untyped payload so that a single list can feed the multi-type
 * query adapter. getItemType selects the row layout and binder, and getData returns the field bean
 * that the binder reads.
 */
package com.telneria.lib.common.module_base.querytemplate;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class XszQueryTemplateMultiItemEntity implements MultiItemEntity {
    public static final int ITEM_TEXT = 1;
    public static final int ITEM_READONLY = 2;
    public static final int ITEM_TEXT_AREA = 3;
    public static final int ITEM_NUMBER = 4;
    public static final int ITEM_RADIO = 5;
    public static final int ITEM_CHECKBOX = 6;
    public static final int ITEM_SELECT = 7;
    public static final int ITEM_DATE = 8;
    public static final int ITEM_MONEY = 9;
    public static final int ITEM_LINK = 10;
    public static final int ITEM_UPLOAD = 11;
    public static final int ITEM_DETAIL = 12;
    public static final int ITEM_IMAGE = 13;
    public static final int ITEM_EXPLAIN = 14;
    public static final int ITEM_DATE_SECTION = 15;

    protected Object mData;
    /**
     * One of the ITEM_ constants. It is 0 until setItemType is called, and 0 matches none of them.
     */
    protected int mItemType;

    /**
     * The cast is unchecked and goes to whatever type the caller assigns the result to, so a
     * mismatch throws ClassCastException at the caller, not here.
     */
    public <T> T getData() {
        return (T) mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
