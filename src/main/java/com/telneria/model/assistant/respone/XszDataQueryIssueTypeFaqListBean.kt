/*
 * Lets an FAQ list response be read straight into a typed ArrayList of items. Each override only
 * forwards to ArrayList, so the class behaves like a plain list.
 */
package com.telneria.model.assistant.respone

import java.util.ArrayList

//常见问题

class XszDataQueryIssueTypeFaqListBean : ArrayList<DataQueryIssueTypeFaqListBeanItem>() {
    override fun contains(element: DataQueryIssueTypeFaqListBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: DataQueryIssueTypeFaqListBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DataQueryIssueTypeFaqListBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: DataQueryIssueTypeFaqListBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Removes by position, while remove(element) matches with equals and drops only the first
     * equal item.
     */
    override fun removeAt(index: Int): DataQueryIssueTypeFaqListBeanItem {
        return super.removeAt(index)
    }


}
