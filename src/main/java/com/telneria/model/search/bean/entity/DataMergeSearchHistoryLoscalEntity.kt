/*
 * Holds the locally cached search history as a nullable, mutable list of strings.
 */
package com.telneria.model.search.bean.entity

/**
 * 历史记录-本地缓存
 */
class DataMergeSearchHistoryLoscalEntity {

    var historyList: MutableList<String>? = null
}
