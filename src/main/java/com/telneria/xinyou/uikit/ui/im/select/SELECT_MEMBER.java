/*
 * String key constants shared by the member-selection code: conversation, members, groups,
 * selection type, titles, count limits, names to hide, departments to drop and data.
 */
package com.telneria.xinyou.uikit.ui.im.select;

public class SELECT_MEMBER {
    public static final String CONVERSATION_ID = "CONVERSATION_ID";
    public static final String MEMBERS = "MEMBERS";
    public static final String GROUPS = "GROUPS";
    //选择类型
    public static final String TYPE = "TYPE";
    //标题
    public static final String TITLE = "TITLE";
    //标题
    public static final String LAST_TITLE = "LAST_TITLE";
    //人员类型的人数选择限制
    public static final String MAX_PERSON_COUNT = "MAX_COUNT";
    //群组类型的群数量选择限制
    public static final String MAX_GROUP_COUNT = "MAX_COUNT";
    //不需要显示的人名字集合
    public static final String NO_LISTS = "NO_LISTS";

    //剔除部门
    public static final String DEPARTS = "DEPARTS";
    public static final String DATAS = "DATAS";
}
