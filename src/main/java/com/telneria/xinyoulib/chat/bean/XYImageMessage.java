/*
 * Extends the file message with image fields: emoji id, encrypted value, extension, like count and
 * like flag, and height and width. These are plain getters and setters on top of the inherited
 * size and upload-progress handling.
 */
package com.telneria.xinyoulib.chat.bean;

public class XYImageMessage extends XYFileMessage {

    private int emojiId;
    private String encryptValue;
    private String ext;
    private int likeCount;
    /**
     * Stored as an int, not a boolean, so the meaning of each value is left to callers.
     */
    private int likeBool;//点赞标识
    /**
     * Dimensions are doubles and read as 0.0 until set.
     */
    private double height;
    private double width;


    public String getEncryptValue() {
        return encryptValue;
    }

    public void setEncryptValue(String encryptValue) {
        this.encryptValue = encryptValue;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeBool() {
        return likeBool;
    }

    public void setLikeBool(int likeBool) {
        this.likeBool = likeBool;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
