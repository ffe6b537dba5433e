/*
 * Holds one page of hot-search results: the total, current page, page count and a row value, plus
 * the records and a condition object with the same three fields as a record.
 */
package com.telneria.model.search.bean.respone

class XszDataHotSearchBean {
    /**
     * total : 0
     * records : [{"serialNumber":1,"hotWord":"word","fieryDegree":1}]
     * current : 0
     * pages : 0
     * row : 0
     */
        var total = 0
        var current = 0
        var pages = 0
        var row = 0
        var records: List<RecordsBean>? = null
        var condition: ConditionBean? = null

    class RecordsBean {
        /**
         * serialNumber : 1
         * hotWord : word
         * fieryDegree : 1
         */
            var serialNumber = 0
            var hotWord: String? = null
            /**
             * Typed as Double, so fractional degrees are kept even though the sample shows whole
             * numbers.
             */
            var fieryDegree = 0.0

    }
    class ConditionBean {

            var serialNumber = 0
            var hotWord: String? = null
            var fieryDegree = 0.0

    }

}
