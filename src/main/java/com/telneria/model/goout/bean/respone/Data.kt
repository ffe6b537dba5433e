/*
 * Bundles an approval detail's activity list, attached field entries and copy recipients; each
 * list is nullable and starts null, and the class is Serializable.
 */
package com.telneria.model.goout.bean.respone

import com.telneria.lib.common.module_base.approval.response.XszCopytoBeanResponse
import com.telneria.lib.common.module_base.approval.response.XszDetailActivityListBeanResponse
import java.io.Serializable

class Data : Serializable {
    var activityList: List<XszDetailActivityListBeanResponse>? = null
    var applyFilesList: List<ExpandField>? = null
    var copyto: List<XszCopytoBeanResponse>? = null
}
