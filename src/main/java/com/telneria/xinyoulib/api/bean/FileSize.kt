/*
 * Wraps a single string value; ImageInfo holds it as its FileSize field.
 */
package com.telneria.xinyoulib.api.bean

data class FileSize(
    val value: String
)
