/*
 * Keeps Bitmaps in memory under string keys, in an LRU cache limited to one eighth of the heap
 * limit, with sizes counted in KiB; adding never replaces an existing entry.
 */
package com.telneria.xinyou.uikit.ui.im.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * IM中的内存缓存策略
 */
public class LruCacheHelper {
    private LruCache<String, Bitmap> mMemoryCache;

    public LruCacheHelper() {
        // The heap limit is in KiB, so cache and entry sizes share units. For example, a 256 MiB
        // limit gives 262144 KiB and a cacheSize of 32768 KiB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Integer division means a bitmap smaller than 1 KiB counts as 0 toward the limit.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }

        };
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry for the key is kept, not overwritten; the lookup also marks it as
        // recently used.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }
}
