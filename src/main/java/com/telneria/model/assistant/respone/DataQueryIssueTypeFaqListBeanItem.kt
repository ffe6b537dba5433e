/*
 * One issue type from the hot-question response, with its FAQ entries and paging numbers.
 */
package com.telneria.model.assistant.respone

data class DataQueryIssueTypeFaqListBeanItem(
    val enable: Int,
    val faqList: List<Faq>,
    val iconUrl: String,
    val id: Int,
    val issueCode: String,
    val issueName: String,
    val pageNum: Int,
    val row: Int
)
