/*
 * Throttles repeated clicks by keeping one OneClick timer per token in a shared LimitQueue built
 * with capacity 20. check returns true when a call falls inside that token's interval and the
 * click should be ignored.
 */
package com.telneria.lib.common.module_base.utils.fastclick;

/**
 * 防止快速点击频闪的工具类 封装了OneClick 类解决不同的点击事件对时间没有影响
 */
public class FastClick {

    static private final int DEFAULT_TIME = 1000;
    static private LimitQueue<OneClick> mQueue = new LimitQueue<>(20);

    public static boolean check(Object obj) {
        if (null == obj) {
            // A null token is replaced by a method name taken from the current stack trace, so
            // tokenless calls are told apart by method.
            obj = Thread.currentThread().getStackTrace()[2].getMethodName();
        }
        return check(obj, DEFAULT_TIME);
    }

    public static boolean check(Object obj, int time) {
        String methodName;
        if (null == obj) {
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = obj.toString();
        }

        for (OneClick clickInfo : mQueue.getList()) {
            // An existing token keeps the interval it was created with; a different time passed
            // later is ignored.
            if (clickInfo.getToken().equals(methodName)) {
                return clickInfo.check();
            }
        }

        // A new timer starts with a last click time of 0, so its first check returns false and
        // records the click.
        OneClick clickInfo = new OneClick(methodName, time);
        mQueue.offer(clickInfo);
        return clickInfo.check();
    }
}
