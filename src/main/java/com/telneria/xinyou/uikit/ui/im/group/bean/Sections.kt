package com.telneria.xinyou.uikit.ui.im.group.bean

import com.qmuiteam.qmui.widget.section.QMUISection

/** A section's title in the chat-history grid. */
class SectionHeader(val text: String) : QMUISection.Model<SectionHeader> {
    override fun cloneForDiff() = SectionHeader(text)
    override fun isSameItem(other: SectionHeader) = text == other.text
    override fun isSameContent(other: SectionHeader) = true
}

/** One cell of a section in the chat-history grid. */
class SectionItem(val text: String) : QMUISection.Model<SectionItem> {
    override fun cloneForDiff() = SectionItem(text)
    override fun isSameItem(other: SectionItem) = text == other.text
    override fun isSameContent(other: SectionItem) = true
}
