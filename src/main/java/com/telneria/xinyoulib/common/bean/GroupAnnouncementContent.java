package com.telneria.xinyoulib.common.bean;

/**
 * The JSON held in a group announcement's content: the body as the editor's HTML.
 */
public class GroupAnnouncementContent {
    private String quillContent;

    public String getQuillContent() {
        return quillContent;
    }
}
