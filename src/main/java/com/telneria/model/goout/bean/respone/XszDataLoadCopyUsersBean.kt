/*
 * Reports only whether loading copy users succeeded; defaults to false.
 */
package com.telneria.model.goout.bean.respone

class XszDataLoadCopyUsersBean {
    var success = false
}
