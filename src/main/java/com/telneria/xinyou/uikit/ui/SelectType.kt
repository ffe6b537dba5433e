/*
 * Two conversation kinds a creation flow can select: single or group.
 */
package com.telneria.xinyou.uikit.ui

enum class SelectType {
    CREATE_SIGNLE_CONVERSATION, CREATE_GROUP_CONVERSATION
}
