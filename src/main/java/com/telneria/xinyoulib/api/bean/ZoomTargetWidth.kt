/*
 * Holds one string, and as a separate type it never equals a ZoomSourceWidth.
 */
package com.telneria.xinyoulib.api.bean

data class ZoomTargetWidth(
    val value:String
)
