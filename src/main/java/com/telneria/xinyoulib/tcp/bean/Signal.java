/*
 * Models a TCP command as a chat message, told apart by type and subType codes. The factory
 * methods fill the sender id from the global user info and pick the codes. Login is 1/1 with
 * business index and access token, already is 1/3, and heartbeat is type 5 with business index.
 * The five-argument constructor gives each instance a fresh mid from UUIDGeneratorUtils.
 */
package com.telneria.xinyoulib.tcp.bean;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.UUIDGeneratorUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

/**
 * Signal 信令。
 * 信令也是消息的一种，用于TCP的命令传递
 */
public class Signal extends XYChatMessage {

    /**
     * Set only by the login factory; the other factories pass null.
     */
    private String token;

    /***
     * type=1，subType=1时，登录信令；
     * type=1，subType=2时，注销信令
     */
    public static Signal createLoginSignal() {
        return new Signal(XYGlobalVariables.share().obtainUserInfo().getUserId(),
                1, 1,
                XYGlobalVariables.share().obtainBusinessIndex(), XYGlobalVariables.share().obtainAccessToken());
    }

    public static Signal createAlreadySignal() {
        return new Signal(XYGlobalVariables.share().obtainUserInfo().getUserId(),
                1, 3,
                null, null);
    }

    /**
     * 心跳
     */
    public static Signal createHeartbeatSignal() {
        // subType stays null here, so any check that reads subType must first rule out type 5.
        return new Signal(XYGlobalVariables.share().obtainUserInfo().getUserId(),
                5, null,
                XYGlobalVariables.share().obtainBusinessIndex(), null);
    }


    /**
     * Leaves mid, type and token unset, unlike the five-argument constructor.
     */
    public Signal() {
    }

    public Signal(String fid, Integer type, Integer subType, Integer busType, String token) {
        super();
        this.fid = fid;
        this.type = type;
        this.subType = subType;
        this.busType = busType;
        this.token = token;
        this.mid = UUIDGeneratorUtils.obtainUUIDRandom_32();
    }


    /**
     * 是否是登录信令
     */
    public boolean isLoginSignal() {
        // Unboxes type, so type must not be null. subType is read only after type equals 1, which
        // lets a heartbeat with a null subType pass.
        return (type == 1 && subType == 1);
    }

    /**
     * 是否是已登录信令
     */
    public boolean isAlreadySignal() {
        return (type == 1 && subType == 3);
    }
    /**
     * 是否是注销信令
     */
    public boolean isLogoutSignal() {
        return (type == 1 && subType == 2);
    }


    /**
     * 是否是心跳
     */
    public boolean isHeartbeatSignal() {
        return (type == 5);
    }

    @Override
    public String getFid() {
        return fid;
    }

    @Override
    public void setFid(String fid) {
        this.fid = fid;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public Integer getSubType() {
        return subType;
    }

    @Override
    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getMid() {
        return mid;
    }

    @Override
    public void setMid(String mid) {
        this.mid = mid;
    }
}
