/*
 * Immutable record linking a user and numeric msid to a body typed Any, so any object fits.
 */
package com.telneria.xinyoulib.api.bean

data class CollectAdd (
    val userId:String,
    val msid:Long,
    val body:Any,
    val type: Int,
    val subType: Int,
    val source: String,
    val fid: String,
    val fname: String
)
