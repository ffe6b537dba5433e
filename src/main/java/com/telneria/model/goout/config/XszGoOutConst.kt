/*
 * Gathers string key constants; each value spells out its own constant name, so no two keys share
 * a value.
 */
package com.telneria.model.goout.config

object XszGoOutConst {

    const val KEY_LBS_XszGoOutApplyRequestBean = "KEY_LBS_XszGoOutApplyRequestBean"

    const val KEY_LBS_DESTCITY = "KEY_LBS_DESTCITY"

    const val KEY_LBS_MESSAGETRAVELINFO = "KEY_LBS_MESSAGETRAVELINFO"

    const val KEY_LBS_MESSAGETIME = "KEY_LBS_MESSAGETIME"

    //提交出差返回值
    const val KEY_APPLY_RESULT = "KEY_APPLY_RESULT"

    //出差原因
    const val KEY_APPLY_TREAVEL_REASON = "KEY_APPLY_TREAVEL_REASON"

    /**
     * Named with a DATA_ prefix rather than KEY_, but its value still mirrors its name.
     */
    const val DATA_GOOUT_APPLY_JUME_BEAN = "DATA_GOOUT_APPLY_JUME_BEAN"

    //提交出差之后的 出差单号
    const val KEY_TRIPCODE = "KEY_TRIPCODE"

}
