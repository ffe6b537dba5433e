/*
 * Empty serializable class that declares no fields or methods of its own.
 */
package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;

public class XszApprovalIntentBean implements Serializable {
}
