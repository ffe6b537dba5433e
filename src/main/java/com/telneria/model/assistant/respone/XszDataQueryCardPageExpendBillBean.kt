package com.telneria.model.assistant.respone

//快速报销

class XszDataQueryCardPageExpendBillBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val row: Int,
    val total: Int
) {
}
