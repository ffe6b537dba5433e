/*
 * Bundles the creating user's name and id with a Group (name, headinfo, groupType, companyId) and
 * a list of GroupMembers holding id, name, phone, position and department.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

public class GroupCreateData {

    public String userName;
    public String userId;
    public Group group;

    public List<GroupMembers> groupMembers;
    public static class Group{
        public String name;
        public String headinfo;
        public Integer groupType;
        public String companyId;
    }
    public static class GroupMembers{
        public String  userId;
        public String  userName;
        public String phone;
        public String positionName;
        public String departmentName;
    }
}
