/*
 * Mutable holder for one main-layout item: style and state codes, a title, content of any type,
 * and income and expenditure strings.
 */
package com.telneria.model.assistant.entity

class XszAssistantMainLayoutItemState {

    var layoutItemStyle: Int

    var layoutItemState: Int

    // 标题
    var title: String

    // 内容
    var content: Any

    // 收入
    var incomeAmount: String

    //支出
    var expenditureAmount: String

    constructor(mlayoutItemStyle: Int, mlayoutItemState: Int, mTitle: String, mContent: Any) {
        this.layoutItemStyle = mlayoutItemStyle
        this.layoutItemState = mlayoutItemState
        this.title = mTitle
        this.content = mContent
        // The amounts are not constructor parameters, so they start at zero and are set
        // afterwards.
        this.incomeAmount = "0.00"
        this.expenditureAmount = "0.00"
    }
}
