/*
 * Opens a disk LRU cache in the directory from XYFileUtils.getDiskCacheDir, but only when that
 * volume has more free bytes than the cache cap. If space is short or opening throws,
 * mDiskLruCache stays null, so callers must check it before use.
 */
package com.telneria.xinyou.uikit.ui.im.cache;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * IM中的磁盘缓存策略
 */
public class DiskLruCacheHelper {
    public DiskLruCache mDiskLruCache;
    /**
     * Cap of 5,120,000 bytes (1024 × 1000 × 5). It is used both as the free space required before
     * opening and as the cache's maximum size.
     */
    private static final long DISK_CACHE_SIZE = 1024 * 1000 * 5;

    public DiskLruCacheHelper(Context context) {
        File diskCacheDir = XYFileUtils.getDiskCacheDir();
        long usableSpace = getUsableSpace(diskCacheDir);
        if (usableSpace > DISK_CACHE_SIZE) {
            try {
                mDiskLruCache = DiskLruCache.open(diskCacheDir, 1, 1, DISK_CACHE_SIZE);
            } catch (IOException e) {
                // The failure is only printed, which leaves mDiskLruCache null.
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取指定路径所在空间的剩余可用容量字节数
     *
     * @param path 文件路径
     * @return 剩余空间大小，单位Byte
     */
    @SuppressWarnings("deprecation")
    private long getUsableSpace(File path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // File.getUsableSpace exists from API 9 onward.
            return path.getUsableSpace();
        }
        StatFs stats = new StatFs(path.getPath());
        // Both factors are cast to long before multiplying, so large volumes don't overflow int.
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }


}
