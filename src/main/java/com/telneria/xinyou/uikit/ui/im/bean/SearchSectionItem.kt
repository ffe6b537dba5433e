/*
 * An item model for a QMUI section list, carrying a chat message, contact, group, department or
 * enterprise in nullable fields that are set after construction.
 */
package com.telneria.xinyou.uikit.ui.im.bean

import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.Department
import com.telneria.xinyoulib.common.bean.Enterprise
import com.telneria.xinyoulib.common.bean.GroupInfo
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.qmuiteam.qmui.widget.section.QMUISection

class SearchSectionItem : QMUISection.Model<SearchSectionItem> {
    /**
     * All five fields start as null, and nothing in this class requires exactly one of them to be
     * set.
     */
    var xyChatMessage: XYChatMessage? = null
    var contact: Contact? = null
    var group: GroupInfo? = null
    var department: Department? = null
    var enterprise: Enterprise? = null
    override fun cloneForDiff(): SearchSectionItem {
        TODO("Not yet implemented")
    }

    override fun isSameItem(other: SearchSectionItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun isSameContent(other: SearchSectionItem?): Boolean {
        TODO("Not yet implemented")
    }
}
