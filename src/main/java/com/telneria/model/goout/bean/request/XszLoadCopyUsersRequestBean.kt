/*
 * Request carrying an approval id and a trip code, both required non-null strings.
 */
package com.telneria.model.goout.bean.request

import com.telneria.lib.common.module_base.base.BaseBean

class XszLoadCopyUsersRequestBean(var approveId: String,var tripCode : String): BaseBean() {
}
