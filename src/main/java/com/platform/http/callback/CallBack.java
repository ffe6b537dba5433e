/*
 * Abstract request callback with four lifecycle hooks for subclasses; getType reads the subclass's
 * declared type argument by reflection so the caller knows what to parse the answer into.
 */
package com.platform.http.callback;

import com.platform.http.exception.ApiException;
import com.platform.http.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request's callback; its type argument is the type the answer's data is parsed into.
 */
public abstract class CallBack<T> implements IType<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    @Override
    public Type getType() {
        // findNeedType climbs past plain superclasses, so for B extends A and A extends
        // CallBack<User> it reaches CallBack<User> and gives User; a raw subclass reaches Object
        // and gives Object.class.
        return Utils.findNeedType(getClass()) instanceof ParameterizedType
                ? ((ParameterizedType) Utils.findNeedType(getClass())).getActualTypeArguments()[0] : Object.class;
    }

    public Type getRawType() {
        return Utils.findNeedType(getClass());
    }
}
