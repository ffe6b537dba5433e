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
}
