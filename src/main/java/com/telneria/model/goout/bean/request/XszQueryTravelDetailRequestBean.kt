/*
 * Request holding a trip code and an approval flag copied from the constructor.
 */
package com.telneria.model.goout.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

class XszQueryTravelDetailRequestBean(tripCode: String?, approval: Boolean) : BaseBean() {
    /**
     * Concatenating with "" turns a null tripCode into the text "null", not an empty string.
     */
    var tripCode = "" + tripCode
    var approval = approval
}
