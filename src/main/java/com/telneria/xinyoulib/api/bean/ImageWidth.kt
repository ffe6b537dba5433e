/*
 * Stores one string value, which nothing here parses or checks as a number.
 */
package com.telneria.xinyoulib.api.bean

data class ImageWidth(
    val value:String
)
