/*
 * Holds two announcement ids as ints: signReadAfficheId and allRemindAfficheId.
 */
package com.telneria.xinyoulib.common.bean;

public class GroupAnnouncementNoticeTips {

    public int signReadAfficheId;
    public int allRemindAfficheId;
}
