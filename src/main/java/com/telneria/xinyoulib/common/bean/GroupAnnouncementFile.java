package com.telneria.xinyoulib.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An attachment of a group announcement: 1 an image at uri, 2 a file with its name and size text.
 */
public class GroupAnnouncementFile implements MultiItemEntity {
    public int type;
    public String uri;
    public String fileName;
    public String size;

    @Override
    public int getItemType() {
        return type;
    }
}
