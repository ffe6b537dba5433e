/*
 * Request kinds dispatched by RetrofitClientManager; UPLOAD means a multipart request.
 */
package com.telneria.lib.common.module_base.enums;

/**
 * @描述:请求的方法枚举
 */

public enum RequestMethodEnum {
    POST,
    GET,
    DELETE,
    PUT,
    UPLOAD
}
