package com.telneria.lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszGetPublicKeyRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszRefreshXszTokenRequestBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.config.ContextConfig;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.lib.network.xxp.network.rx.OtherResultCode;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StartEndpoints;
import stubs.server.StubServer;

/** The allocation http client as the presenters drive it: headers, tokens, and the status-code error model. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientManagerTest {

    @RequestrAnnotation(method = RequestMethodEnum.GET)
    public static class PageGetBean extends BaseBean {
        public int pageNum = 2;
        public String keyword = "ab";
    }

    private static class Result implements IHttpCallBack {
        ResponseBean bean;
        boolean success;

        @Override
        public void success(ResponseBean response) {
            bean = response;
            success = true;
        }

        @Override
        public void failed(ResponseBean response) {
            bean = response;
        }
    }

    @Before
    public void setUp() {
        StubServer.start();
        ContextConfig.initContext(RuntimeEnvironment.getApplication());
        HttpConfig.initBaseUrl(HttpConfig.ENV_LOCAL);
    }

    private Result send(BaseBean bean) throws InterruptedException {
        Result result = new Result();
        RetrofitClientManager.getInstance().request(bean, result);
        for (int i = 0; i < 500 && result.bean == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", result.bean);
        return result;
    }

    @Test
    public void refreshSwapsTheTokensAndSendsTheRequestHeaders() throws Exception {
        String[] session = StartEndpoints.openSession("13800000001");
        RunMemoryCache.getInstance().setRefreshToken(session[1]);
        XszRefreshXszTokenRequestBean bean = new XszRefreshXszTokenRequestBean();
        bean.requestUrl = HttpConfig.RequestUrl.getIamRefreshToken();
        bean.ALLOCATION_ACCESS = session[0];
        bean.access_token = session[0];

        Result result = send(bean);

        assertTrue(result.success);
        JSONObject tokens = new JSONObject(result.bean.getData().toString());
        assertNotEquals(session[0], tokens.getString("access_token"));
        assertNotEquals(session[1], tokens.getString("refresh_token"));
        StubServer.Request seen = StubServer.SEEN.get(StubServer.SEEN.size() - 1);
        assertEquals(session[0], seen.headers.get("allocation_access"));
        assertTrue(seen.headers.get("request_id").matches("\\d+-.+"));
        assertEquals(bean.requestUrl, new JSONObject(seen.headers.get("reqhead")).getString("reqUrl"));
        assertEquals(session[1], new JSONObject(seen.body).getString("refresh_token"));
    }

    @Test
    public void aFailingRefreshKeepsItsStatusAndIsMarkedAsTheRefreshRequest() throws Exception {
        RunMemoryCache.getInstance().setRefreshToken("rt-expired");
        XszRefreshXszTokenRequestBean bean = new XszRefreshXszTokenRequestBean();
        bean.requestUrl = HttpConfig.RequestUrl.getIamRefreshToken();

        Result result = send(bean);

        assertFalse(result.success);
        assertEquals(480, result.bean.getErrCode());
        assertEquals("登录已过期，请重新登录", result.bean.getMessage());
        assertTrue(result.bean.isRefreshTokenRequest());
    }

    @Test
    public void otherFailuresAreNotMarkedAndTransportErrorsGetLocalCodes() throws Exception {
        XszGetPublicKeyRequestBean bean = new XszGetPublicKeyRequestBean();
        bean.requestUrl = HttpConfig.RequestUrl.getPublicKey().replace("getPublicKey", "noSuchKey");
        Result notFound = send(bean);
        assertEquals(404, notFound.bean.getErrCode());
        assertFalse(notFound.bean.isRefreshTokenRequest());

        XszGetPublicKeyRequestBean unreachable = new XszGetPublicKeyRequestBean();
        unreachable.requestUrl = "http://127.0.0.1:1/api/allocation-iam/jwks/getPublicKey";
        assertEquals(OtherResultCode.CODE_NETWORD_ERROR, send(unreachable).bean.getErrCode());
    }

    @Test
    public void getSendsNumberFieldsAsQueryParameters() throws Exception {
        PageGetBean bean = new PageGetBean();
        bean.requestUrl = HttpConfig.RequestUrl.getIamRefreshToken();

        send(bean);

        StubServer.Request seen = StubServer.SEEN.get(StubServer.SEEN.size() - 1);
        assertEquals("GET", seen.method);
        assertEquals("2", seen.query.get("pageNum"));
        assertEquals("ab", seen.query.get("keyword"));
    }
}
