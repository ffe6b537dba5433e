/*
 * Describes one custom emoji by its id, url, encrypted value, extension and pixel size, plus a
 * selection flag kept only in memory.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 自定义表情
 */
public class CustomEmoji {
    private String emojiId;
    private String url;
    private String encryptValue;
    private String ext;
    /**
     * Width and height are boxed Integer, so they stay null when no size is set and callers must
     * check before unboxing.
     */
    private Integer width;
    private Integer height;
    /**
     * 表情管理页中是否被选中（只在本地）
     */
    private transient boolean selected;

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Because the field is transient, Java serialization and Gson skip it, so the flag comes back
     * false whenever an emoji is rebuilt from serialized data.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
