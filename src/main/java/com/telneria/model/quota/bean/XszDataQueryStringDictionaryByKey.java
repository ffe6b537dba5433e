/*
 * Holds one dictionary entry: a name, a code, the name and code of a business type, and a select
 * flag that starts as false.
 */
package com.telneria.model.quota.bean;

/**
 * 数据字典项（queryStringDictionaryByKey 返回的一项），筛选弹框中可选中
 */
public class XszDataQueryStringDictionaryByKey {
    private String name;
    private String code;
    private String businessTypeName;
    private String businessTypeCode;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Returns this so calls can be chained; for example, list.add(item.setSelect(true)) adds the
     * item already selected.
     */
    public XszDataQueryStringDictionaryByKey setSelect(boolean select) {
        this.select = select;
        return this;
    }
}
