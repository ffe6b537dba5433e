/*
 * Holds an integer status and a list of points with double x and y fields.
 */
package com.telneria.xinyou.uikit.ui.im.map.bean;

import java.util.List;

public class BaiduLatlngRes {

    public int status;
    public List<BaiduLatlng> result;

    public static class BaiduLatlng {

        public double x;
        public double y;
    }
}
