/*
 * Turns a key into its MD5 hex digest in lower case through EncryptUtils.
 */
package com.telneria.xinyoulib.common.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * MD5 工具
 */
public class Md5Tool {
    /**
     * 小写 32 位 md5，用作本地缓存文件名
     */
    public static String hashKey(String key) {
        return EncryptUtils.encryptMD5ToString(key).toLowerCase();
    }
}
