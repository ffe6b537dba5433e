package com.telneria.xinyoulib.db.entity;

/**
 * xy_auto_msid 表的一行：自增 id 即本地消息的临时 msid
 */
public class XYAutoGenerate {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
