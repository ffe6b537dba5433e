/*
 * Read-only holder: getters without setters, so outside code can read the lists but not replace
 * them; each list is null until the fields are filled, and the getters return the stored list
 * itself.
 */
package com.telneria.lib.common.module_base.entity;

import java.util.List;

/**
 * Answer of getRegionAlphabetAndHotCities: the regions of one level grouped by initial letter, and
 * the hot cities.
 */
public class XszDataGetRegionAlphabetAndHotCities {
    private List<RegionInitialsVOListBean> regionInitialsVOList;
    private List<HotCitiesBean> hotCities;

    public List<RegionInitialsVOListBean> getRegionInitialsVOList() {
        return regionInitialsVOList;
    }

    public List<HotCitiesBean> getHotCities() {
        return hotCities;
    }

    public static class RegionInitialsVOListBean {
        private String initials;
        private List<XszDataProvince> regionVOList;

        public String getInitials() {
            return initials;
        }

        public List<XszDataProvince> getRegionVOList() {
            return regionVOList;
        }
    }

    /**
     * Adds no members; it is an XszDataProvince under its own type name.
     */
    public static class HotCitiesBean extends XszDataProvince {
    }
}
