/*
 * Bundles several values into one mutable, Java-serializable object: a numeric type, an optional
 * travel detail, start and end cities, a destination city list, planned and initial business time
 * strings, and an optional message origin.
 */
package com.telneria.model.goout.bean.normal

import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean
import java.io.Serializable

class XszGooutApplyJumpBean : Serializable {
    var type = 0
    var xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean? = null
    var startCity: String? = ""
    var endCity: String? = ""
    var destCityListBean: XszDataDestCityListBean?=null
    var plannedTravelStartTime: String? = ""
    var plannedTravelEndTime: String? = ""
    var plannedTravelTime: String? = ""
    var initBusinessBeginTime: String? = ""
    var initBusinessEndTime: String? = ""
    var messageSources : MessageSources?=null

    /**
     * This class must stay Serializable, because serializing the outer object also writes this
     * nested object whenever the field is non-null.
     */
    class MessageSources : Serializable {
        var businessSource: String? = ""
        var approveId: String? = ""
        var messageTime: String? = ""
        var messageCode: String? = ""
    }
}
