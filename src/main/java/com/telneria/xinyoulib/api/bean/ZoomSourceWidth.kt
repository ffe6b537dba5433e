/*
 * Wraps one read-only string, so changing it means building a new instance.
 */
package com.telneria.xinyoulib.api.bean

data class ZoomSourceWidth(
    val value:String
)
