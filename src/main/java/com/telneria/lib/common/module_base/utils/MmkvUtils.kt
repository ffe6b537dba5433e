/*
 * Wraps the default MMKV instance in a singleton so callers store and read typed values by key
 * without touching MMKV directly. The encode overloads dispatch on the value's type, and each
 * decode method returns MMKV's value or a fixed default for a missing key. Every call goes through
 * the nullable mmkv field, so if it is null, writes are skipped and reads return null.
 */
package com.telneria.lib.common.module_base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * ------------------------------------
 * 功能:mmkv 数据存储工具类
 * ------------------------------------
 */

object MmkvUtils {

    /**
     * Set from MMKV.defaultMMKV() when this object is first accessed, so MMKV has to be
     * initialized before any method here is used.
     */
    var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
     * 通过key名称 （String），（Int），（Float），（Long），（Double），（ByteArray）
     */
    fun encode(key: String, value: Any?) {
        // A null value or any unlisted type, such as a List, matches no branch, and nothing is
        // written.
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            is Void -> return
        }
    }

    /**
     * 通过key名称 （StringSet）的 Set<String>类型
     */
    fun encode(key: String, value: Set<String>?) {
        // A null set is skipped; the elvis return only fires when mmkv is null, and the call ends
        // either way.
        value?.let { mmkv?.encode(key, it) ?: return }
    }

    /**
     * 通过key名称 （StringSet）的 <T : Parcelable>类型
     */
    fun <T : Parcelable> encode(key: String, value: T?) {
        value?.let { mmkv?.encode(key, it) ?: return }
    }

    /**
     * 通过key名称 获取 （Int）值
     */
    fun decodeInt(key: String): Int? {
        // A missing key yields 0, so a stored 0 and an absent key read the same; null comes back
        // only when mmkv is null.
        return mmkv?.decodeInt(key, 0)
    }

    /**
     * 通过key名称 获取 （Double）值
     */
    fun decodeDouble(key: String): Double? {
        return mmkv?.decodeDouble(key, 0.0)
    }

    /**
     * 通过key名称 获取 （Long）值
     */
    fun decodeLong(key: String): Long? {
        return mmkv?.decodeLong(key, 0L)
    }

    /**
     * 通过key名称 获取 （Boolean）值
     */
    fun decodeBoolean(key: String): Boolean? {
        return mmkv?.decodeBool(key, false)
    }

    /**
     * 通过key名称 获取 （Float）值
     */
    fun decodeFloat(key: String): Float? {
        return mmkv?.decodeFloat(key, 0F)
    }

    /**
     * 通过key名称 获取 （ByteArray）值
     */
    fun decodeByteArray(key: String): ByteArray? {
        // No default is passed here, so a missing key gives null, unlike the other decode methods.
        return mmkv?.decodeBytes(key)
    }

    /**
     * 通过key名称 获取 （String）值
     */
    fun decodeString(key: String): String? {
        // A missing key gives an empty string, not null.
        return mmkv?.decodeString(key, "")
    }

    /**
     * 通过key名称 获取 （T.:Parcelable）值
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    /**
     * 通过key名称 获取 （StringSet）值
     */
    fun decodeStringSet(key: String): Set<String>? {
        // A missing key gives an empty set.
        return mmkv?.decodeStringSet(key, setOf())
    }

    /**
     * 通过key名称 删除 对应值
     */
    fun removeKey(
        key: String
    ) {
        mmkv?.removeValueForKey(key)
    }

    /**
     * 清空 mmkv 文件内所有 数据
     */
    fun clearAll() {
        mmkv?.clearAll()
    }
}
