/*
 * A FIFO that, for a positive limit, holds only the newest limit elements.
 */
package com.telneria.lib.common.module_base.utils.fastclick;

import java.util.LinkedList;

/**
 * A queue that keeps only the newest `limit` elements.
 */
public class LimitQueue<T> {
    private final int limit;
    private final LinkedList<T> list = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(T t) {
        // With limit 3 and [a, b, c], offering d polls a and leaves [b, c, d].
        if (list.size() >= limit) list.poll();
        list.offer(t);
    }

    public LinkedList<T> getList() {
        return list;
    }
}
