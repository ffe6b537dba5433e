/*
 * Runs a go-out application through its life on the stub server with RetrofitClientManager. It
 * files the application, finds its day in the month's travel-date list and in its detail,
 * withdraws it, and sees both change; a second test checks the monthly subsidy limit. Requests
 * with parseClass set come back with getData already of that type. The others are converted here
 * from the data's string form with JsonUitls.toModel. Each test uses its own employee code, so one
 * test's stored applications do not change the other's counts.
 */
package com.telneria.model.goout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.network.xxp.config.ContextConfig;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.goout.bean.request.XszCheckSubsidyRequestBean;
import com.telneria.model.goout.bean.request.XszLoadCopyUsersRequestBean;
import com.telneria.model.goout.bean.request.XszQueryTravelDateListBean;
import com.telneria.model.goout.bean.request.XszQueryTravelDetailRequestBean;
import com.telneria.model.goout.bean.respone.XszCheckSubsidyBean;
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDateListlBean;
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean;
import com.telneria.model.goout.bean.respone.XszDataSubmitTripRegisterBean;
import com.telneria.model.goout.config.XszGooutHttpConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** A go-out application as XszGooutPresenter sends it: filed, then seen in the calendar and the detail, then withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class GooutApplicationTest {

    @Before
    public void setUp() {
        StubServer.start();
        ContextConfig.initContext(RuntimeEnvironment.getApplication());
        HttpConfig.initBaseUrl(HttpConfig.ENV_LOCAL);
    }

    /**
     * Both callbacks store the response, so a failed call is returned too, and only the no-answer
     * case fails here. The loop allows up to 500 rounds of 10 ms, idling the main looper each
     * round.
     */
    private static ResponseBean send(BaseBean bean) throws InterruptedException {
        ResponseBean[] out = new ResponseBean[1];
        RetrofitClientManager.getInstance().request(bean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean response) {
                out[0] = response;
            }

            @Override
            public void failed(ResponseBean response) {
                out[0] = response;
            }
        });
        for (int i = 0; i < 500 && out[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", out[0]);
        return out[0];
    }

    /**
     * Builds a submitTripRegister request for one employee of company C001. Start and end time are
     * both begin, and days sets the planned length that the subsidy check counts.
     */
    private static XszGoOutApplyRequestBean application(String employee, String begin, int days) {
        XszGoOutApplyRequestBean bean = new XszGoOutApplyRequestBean();
        bean.setUserCode("U-" + employee);
        bean.setEmployeeCode(employee);
        bean.setCompanyCode("C001");
        bean.setTravelReason("市场考察");
        bean.setDepartureCity("杭州市");
        bean.setDestinationCity("宁波市");
        bean.setPlannedTravelStartTime(begin);
        bean.setPlannedTravelEndTime(begin);
        bean.setPlannedTravelTime(days);
        bean.requestUrl = XszGooutHttpConfig.INSTANCE.submitTripRegister();
        // parseClass names the type the manager builds getData from, which makes the cast in the
        // test possible.
        bean.parseClass = XszDataSubmitTripRegisterBean.class;
        return bean;
    }

    @Test
    public void aFiledApplicationShowsInTheCalendarAndDetailAndCanBeWithdrawn() throws Exception {
        XszDataSubmitTripRegisterBean filed = (XszDataSubmitTripRegisterBean) send(application("E-apply", "2026-12-08 09:00", 1)).getData();
        assertEquals("市场考察", filed.getTravelReason());

        XszQueryTravelDateListBean dates = new XszQueryTravelDateListBean("2026-12-01", "2026-12-31");
        dates.setEmployeeCode("E-apply");
        dates.requestUrl = XszGooutHttpConfig.INSTANCE.queryTravelDateList();
        // Queries one employee over one month. The single application filed above must give
        // exactly one entry, dated on the application's start day.
        XszDataQueryTravelDateListlBean[] days = JsonUitls.toModel(send(dates).getData().toString(), XszDataQueryTravelDateListlBean[].class);
        assertEquals(1, days.length);
        assertEquals("2026-12-08", days[0].getTravelTime());

        XszQueryTravelDetailRequestBean detail = new XszQueryTravelDetailRequestBean(filed.getTripCode(), true);
        detail.requestUrl = XszGooutHttpConfig.INSTANCE.queryTravelDetail();
        detail.parseClass = XszDataQueryTravelDetailBean.class;
        XszDataQueryTravelDetailBean shown = (XszDataQueryTravelDetailBean) send(detail).getData();
        assertEquals("宁波市", shown.getDestinationCity());
        // The approve type is 1 right after filing; after the withdrawal below, the same detail
        // query must give 5.
        assertEquals(1, shown.getApproveType());

        // Built from the filing's approve id and trip code and sent to loadCopyUsers, this request
        // is the withdrawal step. Its answer is not checked, only its effect on the next two
        // queries.
        XszLoadCopyUsersRequestBean withdraw = new XszLoadCopyUsersRequestBean(filed.getApproveId(), filed.getTripCode());
        withdraw.requestUrl = XszGooutHttpConfig.INSTANCE.loadCopyUsers();
        send(withdraw);
        assertEquals(5, ((XszDataQueryTravelDetailBean) send(detail).getData()).getApproveType());
        // The withdrawn application no longer fills a calendar day, so the same month query
        // returns an empty array.
        assertEquals(0, JsonUitls.toModel(send(dates).getData().toString(), XszDataQueryTravelDateListlBean[].class).length);
    }

    @Test
    public void theSubsidyCheckFailsOnceTheMonthsDaysAreTaken() throws Exception {
        // The same check is sent once before and once after filing, so only the new application
        // can change its answer.
        XszCheckSubsidyRequestBean check = new XszCheckSubsidyRequestBean("330200", "2026-11", "1");
        check.setEmployeeCode("E-full");
        check.requestUrl = XszGooutHttpConfig.INSTANCE.checkSubsidy();
        assertTrue(JsonUitls.toModel(send(check).getData().toString(), XszCheckSubsidyBean.class).getSuccess());

        // One 22-day application uses up the month's allowance, so the repeated check fails with
        // the stub's message.
        send(application("E-full", "2026-11-02 09:00", 22));
        XszCheckSubsidyBean full = JsonUitls.toModel(send(check).getData().toString(), XszCheckSubsidyBean.class);
        assertFalse(full.getSuccess());
        assertEquals("本月外出补贴天数已满22天", full.getMessage());
    }
}
