/*
 * Has the same paging shape: the records list may be null, current, pages and total start at 1,
 * row at 3, and record strings start empty.
 */
package com.telneria.model.assistant.respone

//额度

class XszDataGetQuotaAplPendingListBean {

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
