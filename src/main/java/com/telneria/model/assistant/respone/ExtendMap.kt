/*
 * Monthly figures for one employee, with amounts as Doubles rather than strings.
 */
package com.telneria.model.assistant.respone

data class ExtendMap(
    val cumulativeReceivable: Double,
    val employeeCode: String,
    val expenditureAmount: Double,
    val incomeAmount: Double,
    val month: String,
    val num: Int
)
