/*
 * Wraps a set of member avatars: a success flag plus two lists of ChatHead, data and list, of
 * which only list has a setter.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

/**
 * 群成员头像
 */
public class GroupChatHeadsData {
    private List<ChatHead> list;
    private boolean isSuccess;
    private List<ChatHead> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ChatHead> getData() {
        return data;
    }

    public List<ChatHead> getList() {
        return list;
    }

    public void setList(List<ChatHead> list) {
        this.list = list;
    }

    /**
     * ChatHead has getters only, so its id, user_name and avatar can't be changed through its
     * public methods.
     */
    public static class ChatHead {
        private String id;
        private String user_name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
