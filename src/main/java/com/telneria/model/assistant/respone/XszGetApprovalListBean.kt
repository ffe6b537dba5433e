/*
 * Read-only page and total counts, both starting at 0.
 */
package com.telneria.model.assistant.respone

class XszGetApprovalListBean {
    var pages = 0
        private set
    var total = 0
        private set
}
