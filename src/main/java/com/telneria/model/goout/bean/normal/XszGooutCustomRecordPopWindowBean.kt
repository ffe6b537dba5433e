/*
 * Pairs a name with a code and adds a selected flag that starts false.
 */
package com.telneria.model.goout.bean.normal

import java.io.Serializable

class XszGooutCustomRecordPopWindowBean(var name: String, var code: String) : Serializable {

    var isSelect = false

}
