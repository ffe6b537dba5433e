/*
 * Lists the tracking events the app can report. Each event has an event type string, a description
 * string and an isBase flag, which BuryingPointManager.onEvent reads to decide whether the two
 * strings are sent swapped. Five constants use the three-argument constructor with true, and eight
 * use the two-argument one, which leaves isBase false.
 */
package com.telneria.lib.common.module_base.buryingpoint;

/**
 * <p>
 * 一些埋点的类型枚举
 * </p>
 */
public enum BuriedPointEnum {

    /**
     * For base events the second argument is a submit category such as "requestSubmit", which
     * onEvent sends as eventType, while the first string goes out as eventDesc.
     */
    enterForeground("allocation_Android_enterForeground", "baseInfoSubmit", true),/*进入前台*/
    register_setPassword_click("allocation_Android_register_setPassword_click", "requestSubmit", true),/*设置密码界面点击注册*/
    login_password_click("allocation_Android_login_password_click", "requestSubmit", true),/*密码登录界面点击登录*/
    login_verifyCode_click("allocation_Android_login_verifyCode_click", "requestSubmit", true),/*验证码登录界面点击登录*/
    logout_click("allocation_Android_logout_click", "requestSubmit", true),/*退出登录*/
    ViewLongTime("view_long_time", "\u6d4f\u89c8\u5355\u4e2a\u6587\u7ae0\u8d85\u8fc710\u79d2\u4ee5\u4e0a"),
    View("view", "\u7528\u6237\u70b9\u51fb\u67e5\u770b\u6587\u7ae0\u8be6\u60c5"),
    AddFavorites("add_favorites", "\u7528\u6237\u6536\u85cf\u6587\u7ae0"),
    CleanFavorites("clean_favorites", "\u7528\u6237\u53d6\u6d88\u6536\u85cf\u6587\u7ae0"),
    ShowInList("show_in_list", "\u5728\u7528\u6237\u7ec8\u7aef\u8bbe\u5907\u6253\u5f00\u6587\u7ae0\u4e00\u6b21"),
    Share("share", "\u7528\u6237\u5206\u4eab\u6587\u7ae0"),
    SearchKeywords("search_keywords", "\u5173\u952e\u5b57\u641c\u7d22"),
    SearchKeywordsClick("search_keywords_click", "\u7ed3\u679c\u70b9\u51fb\u4e8b\u4ef6\u641c\u7d22");

    private String eventType;
    private String eventDesc;
    private boolean isBase;

    /**
     * Leaves isBase at its default false, so onEvent sends eventType and eventDesc unswapped.
     */
    BuriedPointEnum(String eventType, String eventDesc) {
        this.eventType = eventType;
        this.eventDesc = eventDesc;
    }

    BuriedPointEnum(String eventType, String eventDesc, boolean isBase) {
        this.eventType = eventType;
        this.eventDesc = eventDesc;
        this.isBase = isBase;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value for every
     * later use of the constant in the process.
     */
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public boolean isBase() {
        return isBase;
    }

    public void setBase(boolean base) {
        isBase = base;
    }
}
