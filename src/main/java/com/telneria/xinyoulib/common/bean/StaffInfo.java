/*
 * Plain holder for one staff entry in a list, with public fields and a selection flag stored
 * alongside the data.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 开群聊时，显示员工列表到窗口
 */
public class StaffInfo {

    public String id;
    public String userId;
    public String userName;
    public String compName;
    public String departmentName;
    public String positionName;
    public boolean isSelected;
    public String avatar;

}
