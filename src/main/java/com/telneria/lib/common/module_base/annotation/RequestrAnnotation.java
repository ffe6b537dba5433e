/*
 * Class annotation that describes a request: a baseUrl and a path joined into the URL, a body type
 * and an HTTP method. Subclasses inherit it, it is read at runtime by RequestParseBean, and it
 * defaults to JSON and POST.
 */
package com.telneria.lib.common.module_base.annotation;

import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.enums.RequestTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited //被它修饰的 Annotation 将具有继承性
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestrAnnotation {
    /**
     * 基础地址
     */
    String baseUrl() default "";

    /**
     * 子目录
     */
    String path() default "";

    /**
     * 请求类型
     */
    RequestTypeEnum type() default RequestTypeEnum.JSON;

    RequestMethodEnum method() default RequestMethodEnum.POST;
}
