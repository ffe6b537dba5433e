/*
 * Holds a group invitation's group id, head picture, title, content text and a source number, with
 * plain getters and setters and no validation.
 */
package com.telneria.xinyoulib.chat.bean;

public class XYGroupInvitateMessage {

    private String groupId;
    private String groupHeadPic;
    private String title;
    private String groupContent;
    /**
     * This is an int, so it reads as 0 until set, while the string fields stay null.
     */
    private int sourceNum;

    public String getGroupContent() {
        return groupContent;
    }

    public void setGroupContent(String groupContent) {
        this.groupContent = groupContent;
    }

    public String getGroupHeadPic() {
        return groupHeadPic;
    }

    public void setGroupHeadPic(String groupHeadPic) {
        this.groupHeadPic = groupHeadPic;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(int sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
