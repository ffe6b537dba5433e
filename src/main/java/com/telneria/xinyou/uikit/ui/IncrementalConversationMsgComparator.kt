package com.telneria.xinyou.uikit.ui

import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import kotlin.comparisons.compareValues

/**
 * Orders messages oldest first by createTime; equal times compare as 0.
 */
class IncrementalConversationMsgComparator : Comparator<XYIMMessage> {
    override fun compare(o1: XYIMMessage, o2: XYIMMessage): Int = compareValues(o1.message.createTime, o2.message.createTime)
}
