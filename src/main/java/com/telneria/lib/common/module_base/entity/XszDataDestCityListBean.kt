/*
 * Serializable destination city record with city and province codes and names. Its coordinates can
 * be read but not assigned from outside the class, and they default to null.
 */
package com.telneria.lib.common.module_base.entity

import java.io.Serializable

class XszDataDestCityListBean : Serializable {

    var destCityCode: String? = null
    var destCityName: String? = null
    var destCityProvinceCode: String? = null
    var destCityProvinceName: String? = null
    var latitude: Double? = null
        private set
    var longitude: Double? = null
        private set
}
