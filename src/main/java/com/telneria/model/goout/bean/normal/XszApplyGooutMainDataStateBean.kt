/*
 * Holds a year, a month and a boolean state flag as mutable fields.
 */
package com.telneria.model.goout.bean.normal

class XszApplyGooutMainDataStateBean {
    var year = ""
    var month = ""
    var state = false
}
