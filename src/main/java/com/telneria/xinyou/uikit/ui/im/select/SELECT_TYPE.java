package com.telneria.xinyou.uikit.ui.im.select;

import java.io.Serializable;

/**
 * Selection modes for the select screens. Enums are serializable already, so a value can be stored
 * under SELECT_MEMBER.TYPE.
 */
public enum  SELECT_TYPE implements Serializable {
    //@某人
    AT,
    //创建单聊
    CREATE_P2PCHAT,
    //创建群聊
    CREATE_CHATGROUP,

    //群管理选择人员
    SELECT_GROUP_MANAGE,
    //转发会话选择
    SHARE,

    //选择聊天人员
    SELECT_MEMBER,
    //添加群聊成员
    ADD_MEMBER,
    //单个添加成员
    ADD_MEMBERS_INNER,
    //删除群聊成员
    DELETE_MEMBER,
    //删除群聊成员
    DELETE_GROUP_MEMBER,
    //查看群聊成员
    LOOK_GROUP_MEMBER,
    TRANSPOND_DIRECT,
}
