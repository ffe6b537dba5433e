package com.platform.http.callback;

import java.lang.reflect.Type;

/**
 * <p>描述：返回值类型接口</p>
 */
public interface IType<T> {
	/**
	 * 获取类型
	 */
	Type getType();
}
