/*
 * Holds one page of pending-application records: the records list may stay null, the paging
 * counters start at one page with row 3, and each record's text fields start empty.
 */
package com.telneria.model.assistant.respone

class XszDataGetOutsideAplPendingListBean {
    var records: List<Record>? = null
    var current: Int = 1
    var pages: Int = 1
    var row: Int = 3
    var total: Int = 1

    class Record {
        var applyPeople: String = ""
        var applyUserDept: String = ""
        var applyUserJob: String = ""
        var auditItemName: String = ""
        var startTime: String = ""
    }
}
