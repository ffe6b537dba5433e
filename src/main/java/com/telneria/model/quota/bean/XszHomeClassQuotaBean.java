/*
 * A list item for a multi-type adapter. getItemType returns the type fixed in the constructor,
 * meant to be one of the three constants, and the payload is held as an untyped Object.
 */
package com.telneria.model.quota.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class XszHomeClassQuotaBean implements MultiItemEntity {

    public static final int HomeClassQuota_Details = 1;
    public static final int HomeClassQuota_Order_Hint = 2;
    public static final int HomeClassQuota_RecycerView_Card = 3;

    private int itemType;

    protected Object mData;

    public XszHomeClassQuotaBean(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * An unchecked cast to the caller's expected type. A wrong type fails with ClassCastException
     * where the result is used, not here.
     */
    public <T> T getData() {
        return (T) mData;
    }

    public void setData(Object data) {
        mData = data;
    }
}
