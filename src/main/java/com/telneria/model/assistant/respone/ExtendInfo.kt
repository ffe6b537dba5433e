/*
 * Wrapper whose only content is an ExtendMap of extra fields.
 */
package com.telneria.model.assistant.respone

data class ExtendInfo(
    val extendMap: ExtendMap
)
