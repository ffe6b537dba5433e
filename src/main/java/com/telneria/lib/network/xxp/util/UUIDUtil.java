/*
 * Builds random UUID strings, either in standard hyphenated form or as a prefix followed by the 32
 * hex digits with hyphens removed.
 */
package com.telneria.lib.network.xxp.util;

import android.text.TextUtils;

import java.util.UUID;

public class UUIDUtil {


	private UUIDUtil() {}

	/*
	 * 创建 UUID
	 */
	public static final String getUUID(String prefix) {
		// A null or empty prefix becomes "".
		prefix = TextUtils.isEmpty(prefix) ? "" : prefix;
		return prefix + getUUID().replace("-","");
	}
	public static final String getUUID() {
		return UUID.randomUUID().toString();
	}

}
