package com.telneria.model.goout.bean.respone

import java.io.Serializable

/**
 * @Description  提交出差
 */
class XszDataSubmitTripRegisterBean : Serializable {
    var approveId: String? = null             //审批编码
    var approveType = 0          //审批类型
    var companyCode: String? = null           //公司编码
    /**
     * Stays 0 when never set, whereas the nullable String fields stay null.
     */
    var createTime: Long = 0               //创建时间
    var departureCity: String? = null         //出发城市(不能含有"发"字)
    var departureCityCode: String? = null     //出发城市编码
    var destinationCity: String? = null       //目的地城市(不能含有"到"字)
    var destinationCityCode: String? = null   //目的地城市编码
    var employeeCode: String? = null          //员工唯一标识(员工编号)
    var page = 0                 //页数
    var plannedTravelEndTime: String? = null  //出差日期终止
    var plannedTravelStartTime: String? = null//出差日期起始
    var plannedTravelTime: String? = null     //出差日期 yyyy-MM
    var registerSource: String? = null        //申请来源
    var rows = 0                 //条数
    var subsidiesCode: String? = null         //补助权益编码
    var travelReason: String? = null          //出差原因
    var tripCode: String? = null              //出差单号(多用于重新填报, 哪条出差单号)
    var tripNumber: String? = null            //出差人数
    /**
     * Several people share one comma-separated string, so a single name must not itself contain a
     * comma.
     */
    var tripPerson: String? = null            //出差人(多人逗号隔开)
    var userCode: String? = null              //员工唯一标识(当前操作人员工编号)
}
