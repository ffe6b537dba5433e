package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;
import com.telneria.xinyou.uikit.ui.im.route.RouteEntrance;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ImlibEndpoints;
import stubs.server.StubServer;

/** The login's route ticket: swapped for the IM token, then the IM starts. */
@RunWith(RobolectricTestRunner.class)
public class ImUi2RouteTest {

    @Before
    public void setUp() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PlatformManager.getInstance().init(app, 5, false, null);
        XinFriend.init(app, 5, 123, false);
        User user = new User();
        user.setUserId("u-alice");
        XYGlobalVariables.share().saveUserInfo(user);
        // the offline package was fetched a day ago, so the IM goes straight to its WebSocket
        XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(System.currentTimeMillis() - 24 * 3600 * 1000L);
    }

    @After
    public void tearDown() {
        XYInitializeProcessManager.getInstance().release();
    }

    @Test
    public void aRouteTicketIsSwappedForTheTokenAndTheImLogsIn() throws Exception {
        XYGlobalVariables.share().saveAccessToken("");
        RouteEntrance.routeTicket(ImlibEndpoints.issueTicket("u-alice"));
        ImUi2RedPacketTest.waitFor("IM online", () -> ImlibEndpoints.isOnline("u-alice"));
        String token = XYGlobalVariables.share().obtainAccessToken();
        assertEquals(false, token.isEmpty());
        assertEquals("u-alice", XYGlobalVariables.share().obtainUserInfo().getUserId());
    }
}
