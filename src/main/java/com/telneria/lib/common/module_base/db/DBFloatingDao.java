/*
 * Declares storage operations for XszDBFloatingBean records scoped by company and user: list all,
 * find one by orderUUID, save and delete.
 */
package com.telneria.lib.common.module_base.db;

import com.telneria.model.home.entity.XszDBFloatingBean;

import java.util.List;

public interface DBFloatingDao {

    List<XszDBFloatingBean> findAll(String companyId, String userId);

    XszDBFloatingBean findOne(String companyId, String userId, String orderUUID);

    XszDBFloatingBean save(XszDBFloatingBean dbFloatingBean);

    XszDBFloatingBean delete(XszDBFloatingBean dbFloatingBean);

}
