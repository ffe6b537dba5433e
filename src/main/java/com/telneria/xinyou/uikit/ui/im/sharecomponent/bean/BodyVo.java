/*
 * Plain field holder for a share body: title, description, source, picture, outer URL, content
 * maps and extension string.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

import java.util.List;
import java.util.Map;

public class BodyVo {
    public String title;
    public String desc;
    public String source;
    public String pic;
    public int sourceNum;
    public String outerUrl;
    public List<Map<String, String>> contents;
    public String businessExt;
}
