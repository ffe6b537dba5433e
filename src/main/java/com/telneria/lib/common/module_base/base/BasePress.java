/*
 * Holds its view weakly, stamps the cached access token onto a request bean and starts it through
 * a model, then relays the model's result to the view. On success the view gets alertSuccess and,
 * if it implements IBaseEvent, onResponse(true, ...); on failure only onResponse(false, ...) is
 * called.
 */
package com.telneria.lib.common.module_base.base;

import com.telneria.lib.common.module_base.base.ibase.IBaseEvent;
import com.telneria.lib.common.module_base.base.ibase.IBaseModel;
import com.telneria.lib.common.module_base.base.ibase.IBasePress;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;

import java.lang.ref.WeakReference;

/**
 * @Desc: 基类Press
 */
public class BasePress<T extends IBaseView> implements IBasePress {

    /**
     * Weak so a bound view can be garbage collected; unBind clears it, after which results are
     * dropped.
     */
    protected WeakReference<T> view;

    public BasePress(T t) {
        view = new WeakReference<>(t);
    }

    public T getView() {
        return view.get();
    }

    public void unBind() {
        if (view != null) {
            view.clear();
        }
    }

    @Override
    public void success(ResponseBean object) {
        try {
            // A result arriving after unBind or collection is ignored.
            if (getView() == null) {
                return;
            }

            getView().alertSuccess();

            if(getView() instanceof IBaseEvent){
                ((IBaseEvent) getView()).onResponse(true,object.getRequestClass(),object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failed(ResponseBean object) {
        try {
            if (getView() == null) {
                return;
            }

            if(getView() instanceof IBaseEvent){
                ((IBaseEvent) getView()).onResponse(false,object.getRequestClass(),object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  设定请求参数
     * @param bean  参数
     * @param baseModel   请求模型
     */
    public void setRequst(BaseBean bean, IBaseModel baseModel){
        // Both fields get the same token, read from RunMemoryCache when the request is set up.
        bean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        bean.access_token = RunMemoryCache.getInstance().getAccessToken();

        baseModel.setBean(bean);
        // Sends with isShow false.
        baseModel.request(false);
    }
}
