/*
 * Computes the Gson target type for a response: it wraps the data type of the supplied callback in
 * the raw type that Utils.findNeedType reports for the concrete proxy subclass.
 */
package com.platform.http.callback;

import com.google.gson.internal.$Gson$Types;
import com.platform.http.cache.model.CacheResult;
import com.platform.http.model.ApiResult;
import com.platform.http.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public abstract class CallBackProxy<T extends ApiResult<R>, R> implements IType<T> {

	CallBack<R> mCallBack;

	public CallBackProxy(CallBack<R> callBack) {
		this.mCallBack = callBack;
	}

	public CallBack getCallBack() {
		return mCallBack;
	}

	@Override
	public Type getType() {
		Type type = null;
		// List and Map callbacks keep their full generic type, CacheResult callbacks use the first
		// type argument, and all others use Utils.getClass of the callback type.
		if (mCallBack != null) {
			if (List.class.isAssignableFrom(Utils.getClass(mCallBack.getRawType(), 0))
					|| Map.class.isAssignableFrom(Utils.getClass(mCallBack.getRawType(), 0))) {
				type = mCallBack.getType();
			} else if (CacheResult.class.isAssignableFrom(Utils.getClass(mCallBack.getRawType(), 0))) {
				type = Utils.getParameterizedType(mCallBack.getType(), 0);
			} else {
				type = Utils.getClass(mCallBack.getType(), 0);
			}
		}
		// Without a callback, or when no type resolves, the raw ResponseBody is the fallback.
		if (type == null) {
			type = ResponseBody.class;
		}

		Type superclass = Utils.findNeedType(getClass());
		return $Gson$Types.newParameterizedTypeWithOwner(null, superclass instanceof ParameterizedType ?
				((ParameterizedType) superclass).getRawType() : superclass, type);
	}
}
