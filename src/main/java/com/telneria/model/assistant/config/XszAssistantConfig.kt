/*
 * Shared constants naming to-do filter types and a bill type, plus process-wide mutable state: a
 * request counter and amounts.
 */
package com.telneria.model.assistant.config

object XszAssistantConfig {

    /* 代办类型 */
    const val TYPE_TODO_ALL = "TYPE_TODO_ALL"  //全部
    const val TYPE_TODO_GOOUT = "TYPE_TODO_GOOUT"  //外出
    const val TYPE_TODO_QUOTA = "TYPE_TODO_QUOTA"   //额度
    const val TYPE_TODO_KEY = "TYPE_TODO_KEY"         ///key

    const val TYPE_INCOME_EXPEND_BILL = "INCOME_EXPEND_BILL"        ///这个月收支账单


    var requestCount = 0      //请求次数

    /**
     * Both amounts are display-ready strings that start at two decimal places.
     */
    var incomeAmount = "0.00"     ///收入
    var expenditureAmount = "0.00"    //支出

}
