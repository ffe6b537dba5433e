package com.telneria.lib.common.module_base.enums;

/**
 * The content type a request bean is sent with.
 */
public enum RequestTypeEnum {
    JSON("application/json; charset=utf-8"),
    FORM("application/x-www-form-urlencoded; charset=utf-8"),
    MUL_FORM("multipart/form-data");

    private final String value;

    RequestTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
