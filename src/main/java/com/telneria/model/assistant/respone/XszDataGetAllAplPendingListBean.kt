/*
 * Holds one page of pending approval entries, with paging counters and a nullable list of nested
 * Record objects that is read through getRecords. The nested Record is a plain class, so two
 * entries are equal only when they are the same instance.
 */
package com.telneria.model.assistant.respone

class XszDataGetAllAplPendingListBean {
    val current: Int = 1
    val pages: Int = 1
    val row: Int = 3
    val total: Int = 1
    /**
     * Record here means the nested class below, not the package-level data class of the same name.
     */
    private var records: List<Record>? = null

    fun getRecords(): List<Record>? {
        return records
    }

    class Record (
        val applyPeople: String,
        val applyPeopleId: String,
        val applyUserDept: String,
        val applyUserJob: String,
        val assignee: String,
        val auditItemName: String,
        val businessKey: String,
        val childBusinessKey: String,
        val flowState: String,
        val isManual: Boolean,
        val isNeedParam: Int,
        val isOstNavigation: Int,
        val manual: Boolean,
        val modelId: String,
        val name: String,
        val ostNavigationColor: String,
        val processInstanceId: String,
        val startCompName: String,
        val startTime: String,
        val state: String,
        val sysUserId: String,
        val taskId: String,
        val templateId: String,
        val turnAppointLink: Int,
        val turnAudit: Int,
        val type: String
    )
}
