package com.telneria.xinyou.uikit.ui

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PhoneUtils
import com.platform.http.code.entity.User

internal object CallPhoneObserver : Observer<User> {
    /**
     * Every emitted User starts a call to its phoneNumber; repeated emissions call again.
     */
    override fun onChanged(t: User) {
        PhoneUtils.call(t.phoneNumber)
    }
}
