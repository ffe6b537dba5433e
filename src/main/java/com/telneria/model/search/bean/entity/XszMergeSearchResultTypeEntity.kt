package com.telneria.model.search.bean.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One section row of the search results; the type is 0 bills, 1 allowances, 2 quota, 3 wages.
 */
class XszMergeSearchResultTypeEntity(override var itemType: Int) : MultiItemEntity
