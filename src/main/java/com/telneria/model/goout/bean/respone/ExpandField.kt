/*
 * One form field's six non-null strings, all required at construction and all compared by
 * equality.
 */
package com.telneria.model.goout.bean.respone

import java.io.Serializable

data class ExpandField(
    var fieldName: String,
    var fieldType: String,
    var label: String,
    val value: String,
    val fieldText: String,
    val fieldValue: String
) : Serializable
