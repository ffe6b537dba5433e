/*
 * Holds one string value; instances with the same string are equal.
 */
package com.telneria.xinyoulib.api.bean

data class ImageType(
    val value:String
)
