/*
 * Holds a tab label, its type code and whether the tab is selected.
 */
package com.telneria.model.goout.bean.normal

class XszGooutRecordTabTypeBean(var type:String,var typeCode:String,var select:Boolean) {
}
