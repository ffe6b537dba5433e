/*
 * Wraps one string value in a type that compares by value.
 */
package com.telneria.xinyoulib.api.bean

data class ImageSize(
    val value:String
)
