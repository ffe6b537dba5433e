package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/**
 * A region of getRegionAlphabetAndHotCities: a province (level 1) or a city (level 2, parentId is
 * its province's id).
 */
public class XszDataProvince implements Serializable {
    private int id;
    private int parentId;
    private String name;
    private String sname;
    private String initials;
    /** The full name, levels joined by commas: "中国,江苏省,南京市". */
    private String mername;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getMername() {
        return mername;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }
}
