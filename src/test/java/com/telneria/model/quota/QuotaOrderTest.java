/*
 * Sends quota requests through RetrofitClientManager to StubServer and checks the replies. The
 * flow is a save of an order with one invoice, then the order list, then the unused invoices
 * offered for that order. Each request bean carries its own requestUrl from XszQuotaHttpConfig.
 * send blocks the test thread, idling the main looper, until a callback fills the result. The list
 * test expects exactly one order for U-quota after its single save.
 */
package com.telneria.model.quota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.network.xxp.config.ContextConfig;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.quota.bean.request.XszQueryAllEmployeeOrderListRequest;
import com.telneria.model.quota.bean.request.XszQueryEmployeeNoUsedInvoiceByOrderNoRequest;
import com.telneria.model.quota.bean.request.XszQuotaSaveOrderAndBillRequest;
import com.telneria.model.quota.bean.response.XszQueryAllEmployeeOrderListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StubServer;

/** A quota order as XszQuotaCommonPresenter sends it: made with its invoice, then listed and its invoice offered for choosing. */
@RunWith(RobolectricTestRunner.class)
public class QuotaOrderTest {

    @Before
    public void setUp() {
        // Runs before each test, so every request finds the server up, the network library holding
        // the application context and the base URL set to the local environment.
        StubServer.start();
        ContextConfig.initContext(RuntimeEnvironment.getApplication());
        HttpConfig.initBaseUrl(HttpConfig.ENV_LOCAL);
    }

    /**
     * Both success and failure fill out[0], so a refused request returns normally and the caller
     * checks its error code. The loop polls up to 500 times, idling and sleeping 10 ms each time,
     * which is about five seconds. It then fails with "no answer" if nothing arrived.
     */
    private static ResponseBean send(BaseBean bean) throws InterruptedException {
        // A one-slot array lets the anonymous callback hand the response back to this method.
        ResponseBean[] out = new ResponseBean[1];
        RetrofitCall.request(bean, out);
        for (int i = 0; i < 500 && out[0] == null; i++) {
            // Idling lets callbacks posted to the main thread run; without it the loop would only
            // wait out its limit.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", out[0]);
        return out[0];
    }

    private static final class RetrofitCall {
        static void request(BaseBean bean, ResponseBean[] out) {
            // Both callback branches write the same slot, so send cannot tell success from failure
            // except by the response itself.
            com.telneria.lib.common.module_base.manager.RetrofitClientManager.getInstance().request(bean, new IHttpCallBack() {
                @Override
                public void success(ResponseBean response) {
                    out[0] = response;
                }

                @Override
                public void failed(ResponseBean response) {
                    out[0] = response;
                }
            });
        }
    }

    /**
     * Only money varies. Every other field is fixed, including one invoice INV-1 with a tax total
     * of 50, so the later queries can find the order by user and employee code.
     */
    private static XszQuotaSaveOrderAndBillRequest order(String money) {
        XszQuotaSaveOrderAndBillRequest request = new XszQuotaSaveOrderAndBillRequest();
        request.requestUrl = XszQuotaHttpConfig.saveOrderAndBill();
        request.userCode = "U-quota";
        request.employeeCode = "E-quota";
        request.companyCode = "C001";
        request.money = money;
        request.quotaTypeCode = "Q01";
        request.orderTitle = "工作午餐";
        request.sellerName = "园区食堂";
        EmployeeInvoice invoice = new EmployeeInvoice();
        invoice.invoiceNum = "INV-1";
        invoice.taxTotalAmount = 50;
        request.invoiceNumList = List.of(invoice);
        return request;
    }

    @Test
    public void aMadeOrderIsListedAndItsInvoiceCanBeChosen() throws Exception {
        // The save reply is not checked here; the list query below confirms that the order was
        // stored.
        send(order("45.5"));

        XszQueryAllEmployeeOrderListRequest list = new XszQueryAllEmployeeOrderListRequest();
        list.requestUrl = XszQuotaHttpConfig.queryAllEmployeeOrderList();
        list.userCode = "U-quota";
        list.employeeCode = "E-quota";
        // Asks for unused orders ("0"), page 1 of 20 rows. All these fields are set as strings.
        list.isUsed = "0";
        list.rows = "20";
        list.page = "1";
        // getData is turned back into a JSON string with toString and parsed into the response
        // type, whose list field holds the orders.
        List<EmployeeOrder> orders = JsonUitls.toModel(send(list).getData().toString(), XszQueryAllEmployeeOrderListResponse.class).list;
        assertEquals(1, orders.size());
        // The money was sent as the string 45.5 and comes back as a numeric orderAmount, compared
        // with a 0.001 tolerance.
        assertEquals(45.5, orders.get(0).orderAmount, 0.001);
        assertEquals("园区食堂", orders.get(0).sellerName);

        XszQueryEmployeeNoUsedInvoiceByOrderNoRequest invoices = new XszQueryEmployeeNoUsedInvoiceByOrderNoRequest();
        invoices.requestUrl = XszQuotaHttpConfig.queryEmployeeNoUsedInvoiceByOrderNo();
        invoices.userCode = "U-quota";
        // The order code comes from the listing, because the save reply was never read.
        invoices.orderCode = orders.get(0).orderCode;
        // This reply's data is a JSON array, so it is parsed straight into EmployeeInvoice[].
        EmployeeInvoice[] offered = JsonUitls.toModel(send(invoices).getData().toString(), EmployeeInvoice[].class);
        assertEquals(1, offered.length);
        assertEquals("INV-1", offered[0].invoiceNum);
    }

    @Test
    public void anOrderWithoutAmountIsRefused() throws Exception {
        // An empty money string is refused with error code 400 and the message below. The refusal
        // arrives through failed(), not as an exception.
        ResponseBean refused = send(order(""));
        assertEquals(400, refused.getErrCode());
        assertEquals("金额和额度科目不能为空", refused.getErrMsg());
    }
}
