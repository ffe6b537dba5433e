/*
 * Empty request body for the hot-question query that adds nothing to BaseBean.
 */
package com.telneria.model.assistant.request

import com.telneria.lib.common.module_base.base.BaseBean

class XszQueryIssueTypeFaqListRequestBean : BaseBean()
