/*
 * Builds the full addresses of the trip registration, allowance and user message endpoints by
 * appending a fixed path to HttpConfig.BASE_URL_API. Each call builds a new string, and nothing is
 * cached here.
 */
package com.telneria.model.goout.config

import com.telneria.lib.network.xxp.network.config.HttpConfig

object XszGooutHttpConfig {


    fun queryTravelDateList(): String {
        // The base URL must end with a slash, since no separator is added before the path.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/queryTravelDateList"
    }

    fun queryTravelDetail(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/queryTravelDetail"
    }

    //加载抄送人
    fun loadCopyUsers(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/loadCopyUsers"
    }

    //	出差补助配额查询
    fun getAlloeanceQuota(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/getAlloeanceQuota"
    }

    //	出差补助  是否超标
    fun checkSubsidy(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/checkSubsidy"
    }

    //	提交出差
    fun submitTripRegister(): String {
        // Only this path uses v3; every other endpoint here uses v1.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v3/submitTripRegister"
    }

    //用户消息分页查询
    fun queryMessagePage(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessage/v1/queryMessagePage"
    }


}
