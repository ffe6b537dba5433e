/*
 * Wraps a single string value; ImageInfo holds it as its Format field.
 */
package com.telneria.xinyoulib.api.bean

data class Format(
    val value: String
)
