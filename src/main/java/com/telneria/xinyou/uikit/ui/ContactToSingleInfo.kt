package com.telneria.xinyou.uikit.ui

import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.SingleInfo
import io.reactivex.functions.Function

/**
 * Maps a contact to a single-chat target; scene is always 1 here.
 */
internal object ContactToSingleInfo : Function<Contact, SingleInfo> {
    override fun apply(it: Contact): SingleInfo {
        val singleInfo = SingleInfo()
        singleInfo.toId = it.contactId
        singleInfo.scene = 1
        singleInfo.toHeadPic = it.avatar
        singleInfo.toName = it.name
        return singleInfo
    }
}
