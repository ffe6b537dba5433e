/*
 * Holds string keys shared by the merged-search screens: a history key, the intent extra names
 * read by the detail activity, result tags, and relative H5 page paths, several ending in ? or id=
 * so parameters can follow.
 */
package com.telneria.model.search.config

object  XszMergeSearchConst {

    //默认搜索历史key
    const val MERGE_SEARCH_HISTORY  = "_MERGE_SEARCH_HISTORY"

    //搜索类型code
    const val MODULECODE ="moduleCode"
    //搜索关键字
    const val SEAECHKEYWORD ="searchKeyWord"

    //补助
    const val ALLOWANCE_RESUL_TAG="allowance"
    //票据
    const val BILL_RESUL_TAG="bill"
    //专属额度
    const val  QUOTA_RESUL_TAG="quota"

    //h5票据详情
    const val H5_BILL_DETAIL_URL="galaxy-h5/notes/detail-notes?"
    //h5票据流水详情
    const val H5_BILL_FLOW_DETAIL_URL="galaxy-h5/bill/bill-list-desc?id="

    //h5公出单详情
    const val  H5_GOOUT_DETAIL_URL="galaxy-h5/outside/detail?"
    //h5额度详情
    const val  H5_QUOTA_DETAIL_URL="galaxy-h5/classify-quota/use-detail?"


}
