/*
 * A named, coded entry for a popup list, Serializable so it can be passed between components.
 */
package com.telneria.model.quota.bean;

import java.io.Serializable;

public class XszQuotaCustomHomePopWindowBean implements Serializable {

    /**
     * Not set by the constructor, so every new entry starts unselected (false).
     */
    public boolean isSelect;
    public String name;
    /**类型编码或者配额编码就是一个code。点击time会有区别*/
    public String code;

    /**
     *
     * @param typeName 配额名称
     * @param typeCode 需要key,用来和其他code比对
     */
    public XszQuotaCustomHomePopWindowBean(String typeName, String typeCode){
        this.name = typeName;
        this.code = typeCode;
    }
}
