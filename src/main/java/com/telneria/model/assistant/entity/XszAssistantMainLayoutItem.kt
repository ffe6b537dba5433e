package com.telneria.model.assistant.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the assistant's message list: its layout type (0 user line ... 10 more problems), and
 * for the to-do card (type 3) the count of to-dos and their page count.
 */
class XszAssistantMainLayoutItem(override var itemType: Int) : MultiItemEntity {
    var itemType1: Int = itemType
    var todoCount: Int = 0
    var totalPage: Int = 0
}
