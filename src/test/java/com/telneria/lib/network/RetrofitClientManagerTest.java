/*
 * Exercises RetrofitClientManager end to end against the local stub server. Each test fills a
 * request bean, sends it through request with a callback, and inspects the ResponseBean that
 * callback receives. send waits by idling the main looper until either callback fires. The tests
 * pin down refresh-token rotation and its 480 error, how a non-success status and a transport
 * failure become error codes, which fields go to headers or body for POST, and that a
 * GET-annotated bean's fields become query parameters.
 */
package com.telneria.lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.approval.request.XszQueryEmployeeListRequest;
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

import stubs.server.LibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;

/** The allocation http client as the presenters drive it: headers, tokens, and the status-code error model. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientManagerTest {

    /**
     * Annotated GET, so the manager must send its public fields as query parameters. The
     * non-default values 2 and ab make them recognisable at the stub.
     */
    @RequestrAnnotation(method = RequestMethodEnum.GET)
    public static class PageGetBean extends BaseBean {
        public int pageNum = 2;
        public String keyword = "ab";
    }

    /**
     * Keeps the last response. success stays false when only failed ran, and a non-null bean marks
     * that some answer came.
     */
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

    /**
     * Up to 500 rounds of 10 ms with the main looper idled, then the test fails with no answer if
     * neither callback ran.
     */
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
    public void refreshSwapsTheTokensOnce() throws Exception {
        // openSession issues a token pair for the phone number. Only the refresh token,
        // session[1], is needed, and it goes into RunMemoryCache before the request is built.
        String[] session = StartEndpoints.openSession("13800000001");
        RunMemoryCache.getInstance().setRefreshToken(session[1]);
        XszRefreshXszTokenRequestBean bean = new XszRefreshXszTokenRequestBean();
        bean.requestUrl = HttpConfig.RequestUrl.getIamRefreshToken();

        Result result = send(bean);

        assertTrue(result.success);
        JSONObject tokens = new JSONObject(result.bean.getData().toString());
        assertNotEquals(session[1], tokens.getString("refresh_token"));
        // A second refresh with the same bean fails with 480, which shows the first refresh used
        // up the token it sent.
        Result again = send(bean);
        assertFalse(again.success);
        assertEquals(480, again.bean.getErrCode());
    }

    @Test
    public void aFailingRefreshKeepsItsStatusAndIsMarkedAsTheRefreshRequest() throws Exception {
        // The stub does not know rt-expired, so the refresh fails. The response keeps the server's
        // 480 status and message and is flagged as the refresh request.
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
        // The stub serves no such path. The 404 status and the stub's message pass through
        // unchanged, and isRefreshTokenRequest stays false for a non-refresh URL.
        bean.requestUrl = HttpConfig.BASE_URL_API + "allocation-iam/none";
        Result notFound = send(bean);
        assertEquals(404, notFound.bean.getErrCode());
        assertEquals("no such path: /api/allocation-iam/none", notFound.bean.getMessage());
        assertFalse(notFound.bean.isRefreshTokenRequest());

        XszGetPublicKeyRequestBean unreachable = new XszGetPublicKeyRequestBean();
        // The connection to port 1 on loopback cannot be made, so there is no HTTP status, and the
        // response carries the local CODE_NETWORD_ERROR instead.
        unreachable.requestUrl = "http://127.0.0.1:1/api/allocation-iam/jwks/getPublicKey";
        assertEquals(OtherResultCode.CODE_NETWORD_ERROR, send(unreachable).bean.getErrCode());
    }

    @Test
    public void aPostSendsTheBeanAsJsonWithTheTokenAndRequestHeaders() throws Exception {
        XszQueryEmployeeListRequest bean = new XszQueryEmployeeListRequest();
        bean.requestUrl = HttpConfig.RequestUrl.queryGroupEmployeePage();
        bean.companyCode = "C001";
        bean.keyword = "李";
        bean.pageNum = 1;
        bean.pageSize = 20;
        // The asserts below show that ALLOCATION_ACCESS travels as the allocation_access header.
        // Neither it nor requestUrl is written into the JSON body.
        bean.ALLOCATION_ACCESS = "at-1";
        bean.access_token = "at-1";

        Result result = send(bean);

        assertTrue(result.success);
        JSONObject page = new JSONObject(result.bean.getData().toString());
        assertEquals(1, page.getInt("total"));
        assertEquals("李四", page.getJSONArray("records").getJSONObject(0).getString("employeeName"));
        // The stub's record of requests to the employee-page path; the last entry is the one this
        // test just sent.
        StubServer.Request seen = LibEndpoints.EMPLOYEE_PAGE_CALLS.get(LibEndpoints.EMPLOYEE_PAGE_CALLS.size() - 1);
        assertEquals("at-1", seen.headers.get("allocation_access"));
        // request_id is checked only for shape: digits, a hyphen, then anything. reqhead is a JSON
        // header whose reqUrl echoes the full request URL.
        assertTrue(seen.headers.get("request_id").matches("\\d+-.+"));
        assertEquals(bean.requestUrl, new JSONObject(seen.headers.get("reqhead")).getString("reqUrl"));
        JSONObject body = new JSONObject(seen.body);
        assertEquals(20, body.getInt("pageSize"));
        assertFalse(body.has("requestUrl"));
        assertFalse(body.has("ALLOCATION_ACCESS"));
    }

    @Test
    public void getSendsNumberFieldsAsQueryParameters() throws Exception {
        PageGetBean bean = new PageGetBean();
        bean.requestUrl = HttpConfig.RequestUrl.queryGroupEmployeePage();

        send(bean);

        StubServer.Request seen = LibEndpoints.EMPLOYEE_PAGE_CALLS.get(LibEndpoints.EMPLOYEE_PAGE_CALLS.size() - 1);
        // A GET carries no body, so pageNum 2 arrives as the query value "2" and keyword as "ab".
        assertEquals("GET", seen.method);
        assertEquals("2", seen.query.get("pageNum"));
        assertEquals("ab", seen.query.get("keyword"));
    }
}
