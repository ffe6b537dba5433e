package com.telneria.xinyou.uikit.model;

/**
 * A built-in emoji: its asset path and its name.
 */
public class EmojiModel {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
