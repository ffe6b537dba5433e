/*
 * A base presenter that adds shared handling of server error codes and tokens on top of BasePress.
 * failed checks the error code first: 476 logs out and stops, a set of token codes may start a
 * token refresh, and all other codes go straight to the parent handler. success lets the parent
 * handle the response first, then stores new tokens from a refresh-token response in
 * RunMemoryCache. Each presenter owns a CommomModel built with itself, and setRequst sends beans
 * through that model.
 */
package com.telneria.lib.common.module_base.mvp.presenter;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.BasePress;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.bean.request.XszRefreshXszTokenRequestBean;
import com.telneria.lib.common.module_base.mvp.model.CommomModel;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePresenter extends BasePress {
    protected CommomModel mCommomModel;

    public BasePresenter(IBaseView view) {
        super(view);
        mCommomModel = new CommomModel(this);
    }

    @Override
    public void failed(ResponseBean bean) {


        //通用逻辑处理
        int code = bean.getErrCode();
        // Code 476 logs out and returns before super.failed, so the parent handler never sees this
        // failure.
        if (476 == code) {
            CommonUtils.squeezelogOut();
            return;
        } else if (480 == code || 499 == code ||
                498 == code || 477 == code ||
                478 == code || 479 == code) {
            //判断是否为refresh请求，
            //避免refresh请求失败后再次refresh
            if (!bean.isRefreshTokenRequest()) {
                //只有存在accessToken时才去刷新token
                String accessToken = RunMemoryCache.getInstance().getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    // For each qualifying failure, a new CommonPresenter is created on the same
                    // view to send the refresh request.
                    new CommonPresenter(getView()).refreshXszToken();
                }
            }
        }
        // Token-code failures still reach the parent handler after any refresh has been started.
        super.failed(bean);
    }

    @Override
    public void success(ResponseBean bean) {
        super.success(bean);
        // Only responses to the refresh-token request are parsed; their data is turned into a
        // string and read as a JSON object.
        if (bean.getRequestClass() == XszRefreshXszTokenRequestBean.class) {
            try {
                String data = bean.getData().toString();
                JSONObject jsonObject = new JSONObject(data);
                // Each token is stored only if its key is present, so a response with only
                // access_token leaves the cached refresh token unchanged.
                if (jsonObject.has("access_token")) {
                    String access_token = jsonObject.getString("access_token");
                    RunMemoryCache.getInstance().setAccessToken(access_token);
                }
                if (jsonObject.has("refresh_token")) {
                    String refresh_token = jsonObject.getString("refresh_token");
                    RunMemoryCache.getInstance().setRefreshToken(refresh_token);
                }
            } catch (JSONException e) {
                // A parse error is printed and swallowed, and tokens already written stay in
                // place.
                e.printStackTrace();
            }
        }
    }

    /**
     * A shortcut that sends the bean through this presenter's own CommomModel, using the parent's
     * two-argument setRequst.
     */
    public void setRequst(BaseBean baseBean) {
        setRequst(baseBean, mCommomModel);
    }
}
