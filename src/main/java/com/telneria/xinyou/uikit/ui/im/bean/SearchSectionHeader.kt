/*
 * A QMUI section header model: two headers are the same item when their texts are equal, and
 * isSameContent returns true for any pair.
 */
package com.telneria.xinyou.uikit.ui.im.bean

import com.qmuiteam.qmui.widget.section.QMUISection

class SearchSectionHeader(val text: String?) : QMUISection.Model<SearchSectionHeader> {
    override fun cloneForDiff(): SearchSectionHeader {
        return SearchSectionHeader(text)
    }

    override fun isSameItem(other: SearchSectionHeader): Boolean {
        return text == other.text
    }

    override fun isSameContent(other: SearchSectionHeader?): Boolean {
        return true
    }
}
