/*
 * Pairs an emoji id with an int sort value, both with plain getters and setters.
 */
package com.telneria.xinyoulib.common.bean;

public class EmojiMove {
    private String emojiId;
    private int sort;

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
