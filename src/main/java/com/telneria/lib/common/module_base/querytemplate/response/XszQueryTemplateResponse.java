/*
 * Plain data holder for a query template. The top level carries identifying, URL and audit fields
 * plus a list of content entries. Each entry carries display text, limits and flags, and nested
 * lists of input types, date entries and options. No logic lives here; every field is public and
 * is read or written directly by the code that uses it.
 */
package com.telneria.lib.common.module_base.querytemplate.response;

import java.util.List;

public class XszQueryTemplateResponse {

    public String templateId;
    public String companyId;
    public String templateGroupId;
    public String templateName;
    public String h5Url;
    public String pcUrl;
    public String businessId;
    public String modelId;
    /**
     * Wrapper types such as Integer, Long and Boolean let these fields stay null when unset, so
     * readers must null-check before unboxing.
     */
    public Integer isVisible;
    public Long updateTime;
    public String updateUserId;
    public String updateUserName;
    public Long createTime;
    public Integer isUsing;

    public List<TemplateContentListBean> templateContentList;

    /**
     * One field of the template; key, name and type sit beside several optional settings, and only
     * some of them apply to a given type.
     */
    public static class TemplateContentListBean {

        public Integer key;
        public String name;
        public String type;
        public String placeholderVal;
        public String dategs;
        public String numMin;
        public String numMax;
        public Integer len;
        public String copyText;
        public String customValue;
        public String inputTypeSelect;
        public String placeholder;
        public String titleVal;
        public String chooseItem;
        public Boolean required;
        public Boolean selected;
        public Boolean checked;
        public List<InputTypeSelectListBean> inputTypeSelectList;
        public List<DateListBean> dateList;
        public List<OptionBean> option;

        public static class InputTypeSelectListBean {
            public String name;
            public String value;
        }

        public static class DateListBean {
            public String titleVal;
            public String placeholderVal;
        }

        /**
         * One selectable option. XszQueryTemplateCheckBoxAdapter shows value as the row text and
         * flips isCheck when the row is tapped.
         */
        public static class OptionBean {
            public String value;
            /**
             * This is a primitive, so an option that is never set starts unchecked (false), unlike
             * the nullable Boolean flags on the content entry.
             */
            public boolean isCheck;
        }
    }
}
