/*
 * Serializable holder for one trip's details: route, planned times, subsidy codes and amounts, a
 * nested travel-info object, approval nodes and a nested Data object. Most string fields default
 * to empty rather than null, while the newer fields and the nested objects may be null. Three
 * numeric fields have private setters, so Kotlin code outside the class can read them but not
 * assign them. One helper reads the allowance type from the nested travel info.
 */
package com.telneria.model.goout.bean.respone

import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import java.io.Serializable

class XszDataQueryTravelDetailBean : Serializable {
    /**
     * approveId :
     * businessDataHttpUrl :
     * businessId :
     * businessSource :
     * comment :
     * companyCode :
     * departureCity :
     * departureCityCode :
     * destinationCity :
     * destinationCityCode :
     * employeeCode :
     * mealRulesSubsidy :
     * messageCode :
     * plannedTravelEndTime :
     * plannedTravelStartTime :
     * referenceId :
     * registerSource :
     * subsidiesCode :
     * travelReason :
     * travelRulesSubsidy :
     * travelTime :
     * tripCode :
     * tripNumber :
     * userCode :
     */
    val approveId = ""
    /**
     * Declared val, so unlike most fields here Kotlin code can read it but never assign it.
     */
    val businessDataHttpUrl = ""
    var businessId = ""
    var businessSource = ""
    var comment = ""
    var companyCode = ""
    var departureCity = ""
    var departureCityCode = ""
    var destinationCity = ""
    var destinationCityCode = ""
    var employeeCode = ""
    var mealRulesSubsidy = ""
    var messageCode = ""
    var plannedTravelEndTime = ""
    var plannedTravelStartTime = ""
    var referenceId = ""
    var registerSource = ""
    var subsidiesCode = ""
    var travelReason = ""
    var travelRulesSubsidy = ""
    var travelTime = ""
    var tripCode = ""
    var tripNumber = ""
    var userCode = ""
    var messageTime // 消息创建时间
            : Long = 0

    var data: Data? = null

    var messageTravelInfo: XszMessageTravelInfoBean? = null
    /**
     * With the setter private, outside Kotlin code only reads this value. The travel-info
     * allowance type is read through getMessageTravelInfoAllowanceType instead.
     */
    var allowanceType = 0
        private set
    var operateFeedback: String? = null
    var mealAllowance =
        0.0       //餐补
    var expandField: List<XszApprovalNodesBean>? = null
    var type
            = 0
        private set
    var travelAllowance =
        0.0   //交通补助
    var approveType = 0                //审核状态
        private set
    var plannedTravelTime = 0          //出行天数
    var initBusinessBeginTime: String? = ""               //出发日期
    var departureCityNew: String = ""                     //出发城市
    var destinationCityNew: String? = ""                  //目的地

    /**
     * Returns 0 when messageTravelInfo is null, for example on a fresh instance, and otherwise
     * that object's allowanceType. The declared return type is still nullable, so callers must
     * handle null.
     */
    fun getMessageTravelInfoAllowanceType(): Int? {
        return if (messageTravelInfo == null) 0 else messageTravelInfo?.allowanceType
    }
}
