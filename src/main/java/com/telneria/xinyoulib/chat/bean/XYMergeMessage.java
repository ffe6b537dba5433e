/*
 * Holds a merged message's title and a list of string maps, and returns those contents flattened
 * into key-value pairs.
 */
package com.telneria.xinyoulib.chat.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class XYMergeMessage {
    private String title;
    private List<Map<String, String>> contents;
    private List<Pair<String, String>> chatContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Map<String, String>> getContents() {
        return contents;
    }

    /**
     * Builds a new list on every call: each map's entries, in list order, become Pair(key, value),
     * so [{a=x}, {b=y, c=z}] gives three pairs, and null contents gives an empty list. Entry order
     * within one map follows that map's iteration order.
     */
    public List<Pair<String, String>> getChatContent() {
        List<Pair<String, String>> chatContents = new ArrayList<>();
        if (this.contents != null) {
            for (Map<String, String> content : this.contents) {
                for (Map.Entry<String, String> map : content.entrySet()) {
                    chatContents.add(new Pair<String, String>(map.getKey(), map.getValue()));
                }
            }
        }
        return chatContents;
    }

    public void setContents(List<Map<String, String>> contents) {
        this.contents = contents;
    }


}
