package com.telneria.lib.common.module_base.entity;

/**
 * A row of the city picker: a region, and whether the row shows its initial letter.
 */
public class XszDataHotCity extends XszDataProvince {
    private boolean showInitials;

    public boolean isShowInitials() {
        return showInitials;
    }

    public void setShowInitials(boolean showInitials) {
        this.showInitials = showInitials;
    }
}
