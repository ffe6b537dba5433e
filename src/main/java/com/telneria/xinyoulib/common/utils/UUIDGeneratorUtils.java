package com.telneria.xinyoulib.common.utils;

import java.util.UUID;

/**
 * 随机 id 生成
 */
public class UUIDGeneratorUtils {
    /**
     * 32 位、不含 "-" 的随机 UUID
     */
    public static String obtainUUIDRandom_32() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
