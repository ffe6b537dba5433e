/*
 * Multi-type list item whose only state is the type given to the constructor; getItemType returns
 * it unchanged, and the constants 0 to 4 name the expected values without any range check.
 */
package com.telneria.model.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class XszHomeClassQuotaBean implements MultiItemEntity {
    public static final int HomeClassQuota_First_Step = 0;
    public static final int HomeClassQuota_Time_Select = 1;
    public static final int HomeClassQuota_Details = 2;
    public static final int HomeClassQuota_Order_Hint = 3;
    public static final int HomeClassQuota_Apply_Card = 4;

    private int itemType;

    public XszHomeClassQuotaBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
