package com.telneria.xinyou.uikit.ui

import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import kotlin.comparisons.compareValues

/**
 * Equal createTime values compare as 0, so a sorted set keeps only one of them.
 */
class DistinctCreateTimeComparator : Comparator<XYIMMessage> {
    override fun compare(o1: XYIMMessage, o2: XYIMMessage): Int = compareValues(o1.message.createTime, o2.message.createTime)
}
