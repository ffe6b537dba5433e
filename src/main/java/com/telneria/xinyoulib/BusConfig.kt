/*
 * Collects string constants whose names begin with EVENT_ and whose Chinese values are the actual
 * strings that callers receive. Every entry is a const val, so its value is inlined into the code
 * that uses it. A changed value therefore takes effect only after that code is recompiled.
 */
package com.telneria.xinyoulib

/**
 * All values are currently distinct, so code comparing by value can tell every entry apart. A new
 * entry needs a value not already used here.
 */
object BusConfig {


    /**
     * 会话消息打开
     */
    const val EVENT_CONVERSATION_OPEN = "消息窗口打开"
    /**
     * 所有消息会话未读数
     */
    const val EVENT_ALL_MESSAGE_CONVERSATION_UNREAD_COUNT = "所有消息会话未读数"
    /**
     * 所有工作会话未读数
     */
    const val EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT = "所有工作会话未读数"
    /**
     * 会话列表局部刷新
     */
    const val EVENT_CONVERSATION_PART_OF_REFRESH = "会话列表局部刷新"
    /**
     * 消息重发
     */
    const val EVENT_MSG_RESEND = "消息重发"
    /**
     * 消息已读
     */
    const val EVENT_MSG_READ = "消息已读"
    /**
     * 群已读点击事件
     */
    const val EVENT_MESSAGE_READ_CLICK = "群已读点击事件"
    /**
     * 获取会话增量消息内容
     */
    const val EVENT_FETCH_INCREMENTAL_CONVERSATION_MSG = "获取会话增量消息内容"
    /**
     * 重新编辑
     */
    const val EVENT_EDIT = "重新编辑"
    /**
     * 多选模式切换事件
     */
    const val EVENT_MULTIPLE_OPEN = "多选模式切换事件"
    /**
     * 打开红包事件
     */
    const val EVENT_OPEN_RED_PACKET = "打开红包事件"
    /**
     * 刷新工作模块列表事件
     */
    const val EVENT_NOTIFY_WORK_FRAGMENT = "刷新工作模块列表事件"

    /**
     * 踢出群聊或解散群聊事件
     */
    const val EVENT_KICK_OUT = "踢出群聊或解散群聊事件"

    /**
     * 刷新会话
     */
    const val EVENT_REFRESH_CONVERSATION = "刷新会话"

    /**
     * 拉取增量会话
     */
    const val EVENT_FETCH_CONVERSATION_LIST = "拉取增量会话"

    /**
     * 禁止会话发言
     */
    const val EVENT_BANNED_CONVERSATION_SPEAK = "禁止会话发言"

    /**
     * 解除禁止会话发言
     */
    const val EVENT_REMOVE_BANNED_CONVERSATION_SPEAK = "解除禁止会话发言"

    /**
     * 修改群人数
     */
    const val EVENT_MODIFY_GROUP_MEMBER = "修改群人数"

    /**
     * 用户在其他设备登录
     */
    const val EVENT_LOG_OUT = "您的账号已在其他设备登入"

    /**
     * 聊天对话框踢出群聊或解散群聊事件
     */
    const val EVENT_NOTIFY_KICK_OUT_CHAT_ACTIVITY = "聊天对话框踢出群聊或解散群聊事件"
}
