package com.telneria.xinyou.uikit.ui

import com.telneria.xinyoulib.common.bean.SingleInfo
import io.reactivex.functions.BiConsumer

internal object SingleInfoCollector: BiConsumer<MutableList<SingleInfo>, SingleInfo> {
    /**
     * Appends in arrival order, keeping duplicates.
     */
    override fun accept(list: MutableList<SingleInfo>, it: SingleInfo) {
        list.add(it)
    }

}
