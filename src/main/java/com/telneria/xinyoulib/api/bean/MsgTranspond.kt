/*
 * Holds a scene code with a non-null target id and name.
 */
package com.telneria.xinyoulib.api.bean

data class MsgTranspond(
        val scene: Int,
        val toId: String,
        val toName: String
)
