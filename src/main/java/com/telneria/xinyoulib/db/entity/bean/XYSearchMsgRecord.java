/*
 * Holds one message search hit and derives what the result row shows. scene 1 draws avatar and
 * title from the to_ fields, while other scenes use head and title. The summary prefixes body with
 * a fixed label. getType joins the numeric type and sub_type into one string.
 */
package com.telneria.xinyoulib.db.entity.bean;

public class XYSearchMsgRecord {

    private long msid;
    private int scene;//,目前scene只查单聊跟群聊
    private String fname;//单聊使用发送者名字，群聊使用群名
    private String to_id;//,我们的是用拼接的id
    private String fid;//,群组使用群组ID
    private String body;//,展示的内容
    private String to_name;
    private String to_head_pic;
    private String head;//,展示头像群组使用群头像，个人使用用户头像
    private String title;
    private int type;
    private int sub_type;

    /**
     * 这个 代表的是 展示谁的头像
     */
    public String getSearchMsgRecordAvatar() {
        // Only scene equal to 1 selects to_head_pic; every other scene value, including the
        // default 0, selects head.
        return this.scene == 1 ? this.to_head_pic : this.head;
    }

    /**
     * 这个 代表的是 展示的标题
     */
    public String getSearchMsgRecordTitle() {
        // Same split as the avatar: scene 1 gives to_name, any other scene gives title.
        return this.scene == 1 ? this.to_name : this.title;
    }

    /**
     * 这个 代表的是 展示的摘要
     */
    public String getSearchMsgRecordContent() {

        // A null body is concatenated as the text "null" after the label.
        return "包含：" + this.body;
    }

    public long getMsid() {
        return msid;
    }

    public void setMsid(long msid) {
        this.msid = msid;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }


    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public String getTo_head_pic() {
        return to_head_pic;
    }

    public void setTo_head_pic(String to_head_pic) {
        this.to_head_pic = to_head_pic;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    /**
     * Concatenates decimal digits rather than adding. Example: type 2 and sub_type 5 give "25". No
     * getter returns the raw ints.
     */
    public String getType() {
        return String.valueOf(this.type) + this.sub_type;
    }

}
