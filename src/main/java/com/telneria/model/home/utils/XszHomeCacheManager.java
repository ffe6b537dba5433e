/*
 * Lazily created process-wide singleton built through a holder class, with no state or methods
 * beyond getInstance.
 */
package com.telneria.model.home.utils;

/**
 * 首页内存缓存
 */

public class XszHomeCacheManager {
    private XszHomeCacheManager() {
    }

    public static XszHomeCacheManager getInstance() {
        return SingletonHolder.sMemoryCache;
    }

    private static class SingletonHolder {
        private static XszHomeCacheManager sMemoryCache = new XszHomeCacheManager();
    }

}
