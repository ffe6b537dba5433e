package com.telneria.xinyou.uikit.ui

/**
 * Keys for a draft's @-users and its cursor position.
 */
const val DRAFT_AT_USERS = "draft_atusers"

const val DRAFT_SELECT_CURSOR = "draft_select_cursor"
