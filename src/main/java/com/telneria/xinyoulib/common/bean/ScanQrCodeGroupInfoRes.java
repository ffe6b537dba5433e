/*
 * Group details returned when a group QR code is scanned, kept as public fields. It implements
 * Serializable with no declared serialVersionUID, so the default id changes whenever the fields
 * change.
 */
package com.telneria.xinyoulib.common.bean;

import java.io.Serializable;

/**
 * 扫描群聊二维码时，获取群信息
 */
public class ScanQrCodeGroupInfoRes implements Serializable {

    public String companyId;
    public String teamId;
    public String headinfo;
    public String name;
    public String owner;
    public int joinMode;
    public int groupType;// 群类型
    public int memberNum;// 当前群成员数量
    public boolean isJoinedGroup;
    public int type;//申请群的类型
    public String question;// 加群问题


}
