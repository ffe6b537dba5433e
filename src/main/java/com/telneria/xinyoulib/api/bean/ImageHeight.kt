/*
 * Wraps a single string value; ImageInfo holds it as its ImageHeight field.
 */
package com.telneria.xinyoulib.api.bean

data class ImageHeight(
    val value: String
)
