/*
 * Tags a list row with an item type for a multi-item adapter, and the companion defines the three
 * type codes.
 */
package com.telneria.model.search.bean.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class XszMergeSearchItemTypeEntity(override var itemType: Int):MultiItemEntity {

    // 类型，0 热搜词，1 局部搜索，2 列表
    companion object {
        val ITEM_TYPE_0 = 0
        var ITEM_TYPE_1 = 1
            private set
        var ITEM_TYPE_2 = 2
            private set



    }
}
