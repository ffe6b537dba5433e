/*
 * Keeps its presenter and the current request bean, sends the bean through RetrofitClientManager
 * with itself as the callback, and passes each success or failure on to the presenter. setBean
 * must come before request, and exceptions at either step are printed, not rethrown.
 */
package com.telneria.lib.common.module_base.base;

import com.telneria.lib.common.module_base.base.ibase.IBaseModel;
import com.telneria.lib.common.module_base.base.ibase.IBasePress;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.network.xxp.network.ResponseBean;

/**
 * @Desc Model
 */
public abstract class BaseModel<T extends IBasePress> implements IBaseModel<T> {

    private T mPress;

    protected BaseBean bean;

    public BaseModel(T t) {
        mPress = t;
    }

    @Override
    public T getPress() {
        return mPress;
    }

    @Override
    public BaseBean getBean() {
        return bean;
    }

    @Override
    public void setBean(BaseBean bean) {
        this.bean = bean;
    }

    /**
     * 带背景进度
     */
    @Override
    public void request() {
        try {
            // This model is passed as the callback, so the manager's result comes back through
            // success or failed below.
            RetrofitClientManager.getInstance().request(getBean(),this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否带进度通知
     *
     * @param isShow
     */
    @Override
    public void request(boolean isShow) {
        try {
            // Same path as request(), with isShow forwarded to the manager.
            RetrofitClientManager.getInstance().request(getBean(),this,isShow);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void success(ResponseBean object) {
        try {
            // A presenter exception is caught here so it does not reach the network manager that
            // invoked this callback.
            getPress().success(object);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failed(ResponseBean object) {
        try {
            getPress().failed(object);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
