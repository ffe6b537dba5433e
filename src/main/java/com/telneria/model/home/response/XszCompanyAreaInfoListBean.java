/*
 * A tier holds ForeignListBean entries, and each of those holds DistrictsBean entries. Every field
 * is private, has only a getter, and there is no constructor, so values can only come in by
 * reflection, such as a JSON parser. A list left out of the data stays null.
 */
package com.telneria.model.home.response;

import java.util.List;

/**
 * One tier of the company's subsidy areas: its provinces (foreignList), each with its cities.
 */
public class XszCompanyAreaInfoListBean {
    private List<ForeignListBean> foreignList;

    public List<ForeignListBean> getForeignList() {
        return foreignList;
    }

    public static class ForeignListBean {
        private String name;
        private String foreignName;
        private List<DistrictsBean> districts;

        public String getName() {
            return name;
        }

        public String getForeignName() {
            return foreignName;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public static class DistrictsBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
