/*
 * A tree three levels deep. DataBean carries a name, a code, an income direction and
 * ChildrenBeanX; ChildrenBeanX carries a code and ChildrenBean; ChildrenBean carries only a code.
 * Fields are private with getters only, so they are filled by reflection, and a missing list stays
 * null.
 */
package com.telneria.model.home.response;

import java.util.List;

/**
 * The bill business types in three levels; incomeType 1 is income, 2 expenditure.
 */
public class XszQueryBusinessTypeListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String businessTypeName;
        private String businessTypeCode;
        /**
         * Only the top level has incomeType, so a lower-level code takes its direction from its
         * DataBean ancestor.
         */
        private int incomeType;
        private List<ChildrenBeanX> children;

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public String getBusinessTypeCode() {
            return businessTypeCode;
        }

        public int getIncomeType() {
            return incomeType;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private String businessTypeCode;
            private List<ChildrenBean> children;

            public String getBusinessTypeCode() {
                return businessTypeCode;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private String businessTypeCode;

                public String getBusinessTypeCode() {
                    return businessTypeCode;
                }
            }
        }
    }
}
