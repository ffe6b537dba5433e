/*
 * Starts the stub server and initializes the platform, the IM library and a signed-in u-alice
 * before each test, then checks two route entries. A route ticket given to RouteEntrance must end
 * with u-alice online at the stub and a non-empty access token saved. A business tag given twice
 * to XYBusinessRouteManager must start a single RouteH5Activity, whose page loads the tag's URL
 * with its ticket. The initialize manager is released after each test.
 */
package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;
import com.telneria.xinyou.uikit.ui.XYStartShareActivity;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.route.RouteBaseWebviewFragment;
import com.telneria.xinyou.uikit.ui.im.route.RouteBussinessFragment;
import com.telneria.xinyou.uikit.ui.im.route.RouteEntrance;
import com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.widget.webview.ImRouteWebView;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ImlibEndpoints;
import stubs.server.StubServer;

/** The login's route ticket: swapped for the IM token, then the IM starts. */
@RunWith(RobolectricTestRunner.class)
public class ImRouteTest {

    @Before
    public void setUp() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PlatformManager.getInstance().init(app, 5, false, null);
        XinFriend.init(app, 5, 123, false);
        User user = new User();
        user.setUserId("u-alice");
        // Saving u-alice up front gives the IM a user; the first test checks it is still u-alice
        // after the swap.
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
        // The saved access token is cleared, so the non-empty token read after login must have
        // been saved by the ticket swap.
        XYGlobalVariables.share().saveAccessToken("");
        RouteEntrance.routeTicket(ImlibEndpoints.issueTicket("u-alice"));
        // routeTicket returns before the IM is online, so the test polls the stub's online state
        // before reading the token.
        RedPacketTest.waitFor("IM online", () -> ImlibEndpoints.isOnline("u-alice"));
        String token = XYGlobalVariables.share().obtainAccessToken();
        // Checked with assertEquals(false, ...), which has the same effect as assertFalse: the
        // token must hold at least one character.
        assertEquals(false, token.isEmpty());
        assertEquals("u-alice", XYGlobalVariables.share().obtainUserInfo().getUserId());
    }

    @Test
    public void aBusinessPageRouteOpensItsPageWithTheTicketOnceWithinASecond() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String url = StubServer.BASE_URL + "biz/approval";
        // The tag is JSON carrying the page URL, its title, the ticket to append and a style
        // value.
        String tag = "{\"url\":\"" + url + "\",\"title\":\"审批\",\"ticket\":\"TK1\",\"style\":2}";
        XYBusinessRouteManager.getInstance().go2ExternalBusiness(home, tag, RouteBussinessFragment.class);
        // The second identical call comes within a second of the first and must start nothing.
        XYBusinessRouteManager.getInstance().go2ExternalBusiness(home, tag, RouteBussinessFragment.class);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RouteH5Activity.class.getName(), next.getComponent().getClassName());
        assertNull("a second tap within a second opens nothing", shadowOf(home).getNextStartedActivity());

        RouteH5Activity page = Robolectric.buildActivity(RouteH5Activity.class, next).setup().get();
        assertEquals("审批", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ImRouteWebView web = page.findViewById(R.id.imBridgeWebView);
        // The ticket is appended as a query string: for biz/approval and TK1 the page loads
        // BASE_URL + biz/approval?ticket=TK1.
        assertEquals(url + "?ticket=TK1", shadowOf((WebView) web.getView()).getLastLoadedUrl());
        // For this tag the page's more icon is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.iv_icons_more).getVisibility());
    }
}
