/*
 * Base for presenters: it holds the view through a WeakReference and the model produced by
 * getModel(). bindView must run before getView returns anything. getView returns null before
 * binding, after unBindView, or once the view has been garbage-collected, so callers must
 * null-check it.
 */
package com.norravia.trtc.mvp.base;

import java.lang.ref.WeakReference;

/**
 * Describe: P层的公共基类
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel, CONTRACT> {

    /**
     * 弱引用获取view层
     */
    private WeakReference<V> mView;

    /**
     * Model层实体
     */
    protected M m = getModel();


    public BasePresenter(){
    }

    /**
     * 绑定View 通常传递的是View层的泛型类
     *
     * @param view View层泛型类
     */
    public void bindView(V view) {
        //弱引用当前的View层
        mView = new WeakReference<>(view);
    }

    /**
     * 取消绑定View并回收资源
     */
    public void unBindView() {
        if (null != mView) {
            mView.clear();
            mView = null;
            //gc回收资源
            System.gc();
        }
    }

    /**
     * 获取View层的引用
     *
     * @return View层弱引用
     */
    public V getView() {
        V v = null;
        if (null != mView) {
            v = mView.get();
        }
        return v;
    }

    /**
     * 获取Model层的数据实体
     *
     * @return Model层沟通的数据实体Model
     */
    public abstract M getModel();

    public abstract CONTRACT getContract();

}
