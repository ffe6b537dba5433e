package com.telneria.xinyou.uikit.ui

import com.telneria.xinyoulib.common.bean.SingleInfo
import java.util.concurrent.Callable

internal class SingleInfoListCallable(private val singleInfoList: MutableList<SingleInfo>): Callable<MutableList<SingleInfo>> {
    /**
     * Returns the same list instance on every call; nothing is copied.
     */
    override fun call(): MutableList<SingleInfo> = singleInfoList
}
