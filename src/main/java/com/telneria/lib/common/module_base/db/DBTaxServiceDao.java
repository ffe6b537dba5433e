/*
 * Declares storage operations for XszDBCollectTaxServiceBean records: list all, save one or more
 * in one call, and delete one.
 */
package com.telneria.lib.common.module_base.db;

import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;

import java.util.List;

public interface DBTaxServiceDao {

    List<XszDBCollectTaxServiceBean> findAll();

    XszDBCollectTaxServiceBean save(XszDBCollectTaxServiceBean... dbFloatingBean);

    XszDBCollectTaxServiceBean delete(XszDBCollectTaxServiceBean dbFloatingBean);

}
