package com.telneria.lib.network.xxp.network.rx;

/**
 * <pre>
 *     desc   : T:success data
 * </pre>
 */
public abstract class RxCallBack<T> {
    /**
     * 请求成功：
     *
     * @param t
     */
    public abstract void onSucessed(T t);

    /**
     * 请求失败：
     *
     * @param e
     */
    public abstract void onFailed(ResultExceptionUtils.ResponseThrowable e);


    /**
     * 特殊处理统一回调函数（可为空方法:看实际需求自定义）
     *
     * @param t
     * @param builder
     * @param isSuccess
     */
    public void handResult(T t, RxBuilder.Builder builder, boolean isSuccess) {
    }
}
