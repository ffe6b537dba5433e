/*
 * Holds one company's id, name and logo; two sets of accessors, the compX forms and the shorter X
 * forms, read and write the same three fields.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 企业（公司）
 */
public class Enterprise {
    private String compId;
    private String compName;
    private String compLogo;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getCompLogo() {
        return compLogo;
    }

    public void setCompLogo(String compLogo) {
        this.compLogo = compLogo;
    }

    /**
     * getId, getName and getLogo are aliases over compId, compName and compLogo, so a value set
     * through either form is returned by both.
     */
    public String getId() {
        return compId;
    }

    public void setId(String id) {
        compId = id;
    }

    public String getName() {
        return compName;
    }

    public void setName(String name) {
        compName = name;
    }

    public String getLogo() {
        return compLogo;
    }

    public void setLogo(String logo) {
        compLogo = logo;
    }
}
