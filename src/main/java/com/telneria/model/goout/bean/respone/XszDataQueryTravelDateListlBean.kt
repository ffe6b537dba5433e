/*
 * Pairs a trip date with its trip code, both defaulting to empty strings.
 */
package com.telneria.model.goout.bean.respone

class XszDataQueryTravelDateListlBean {

    var travelTime //行程日期
            = ""
    var tripCode //行程码
            = ""
}
