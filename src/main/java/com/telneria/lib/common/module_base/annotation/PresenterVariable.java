/*
 * Marker annotation for fields, kept at runtime so reflection can find the marked fields; it has
 * no elements.
 */
package com.telneria.lib.common.module_base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME) 
public @interface PresenterVariable {
}
