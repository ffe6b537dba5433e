/*
 * Runs the block only when every passed argument is non-null; otherwise it returns null without
 * calling it.
 */
package com.telneria.lib.common.module_base.utils

object NotNullUtils {
    @JvmStatic
    fun <R> notNull(
        vararg args: Any?,
        block: () -> R
    ): R? {
        val arraysIsNotNull = args.filterNotNull()
        return if (arraysIsNotNull.size == args.size) {
            block()
        } else null
    }
}
