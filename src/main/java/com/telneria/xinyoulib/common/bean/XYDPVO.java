/*
 * One row for a MultiItemEntity adapter, holding either a Department or a Contact. getItemType
 * tells the adapter which layout to use. Each constructor sets only the matching reference and
 * leaves the other null, so readers should branch on itemType before using either. isSelect and
 * isNoSelect are two independent flags, both false until set.
 */
package com.telneria.xinyoulib.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class XYDPVO implements MultiItemEntity, Serializable {

    public Department department;
    public Contact contact;

    private int itemType;

    /**
     * The values getItemType is expected to return. The constructors accept any int, so callers
     * must pass one of these to match the layouts the adapter registers.
     */
    public final static int DEPARTMENT = 0;
    public final static int CONTACT = 1;
    public final static int DEFAULT = 2;

    public XYDPVO(Department department, int itemType) {
        this.department = department;
        this.itemType = itemType;

    }

    public XYDPVO(Contact contact, int itemType) {
        this.contact = contact;
        this.itemType = itemType;
    }

    private boolean isSelect;

    private boolean isNoSelect;

    public boolean isNoSelect() {
        return isNoSelect;
    }

    public void setNoSelect(boolean noSelect) {
        isNoSelect = noSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * Changing itemType does not swap department and contact, so the reference the new type needs
     * may still be null.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
