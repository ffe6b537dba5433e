/*
 * Checks SDK initialisation and the network watcher. The first test shows that init rejects a
 * config without an application context. After the shared host setup, both base URLs equal
 * StubServer.BASE_URL and the SDK holds Robolectric's application. The second test fires onLost on
 * every registered network callback and expects the offline dialog, then fires onAvailable and
 * expects the dialog to close.
 */
package com.drasafen.android;

import static com.drasafen.android.PayTestSupport.await;
import static com.drasafen.android.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** pay-init and net-monitor: the SDK's hosts follow its environment; SDK pages tell when the device goes offline. */
@RunWith(RobolectricTestRunner.class)
public class PayInitTest {
    @Test
    public void initNeedsTheApplicationAndLocalEnvironmentPointsAtTheStandIn() {
        try {
            // The builder is given no context, so init throws an IllegalArgumentException whose
            // message starts with the context error, and fail catches the case where it does not.
            PayApi.init(new SDKInitConfig.Builder().setRuntimeEnv(PayApi.EnvType.ENV_LOCAL).build());
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("mContext 不能为空！"));
        }
        // After PayTestSupport.host(), the API and H5 base URLs both resolve to
        // StubServer.BASE_URL, and the SDK's application is the Robolectric one.
        PayTestSupport.host();
        assertEquals(StubServer.BASE_URL, PayApi.getBuildTypesEnvBaseUrl());
        assertEquals(StubServer.BASE_URL, PayApi.getBuildTypesEnvH5BaseUrl());
        assertEquals(RuntimeEnvironment.getApplication(), PayApi.getApplication());
    }

    @Test
    public void checkoutShowsTheOfflineDialogWhileTheNetworkIsLost() {
        Activity host = PayTestSupport.host();
        PayApi.createPayment(host, PayTestSupport.charge("3.00", "U3001").build());
        PaymentActivity payment = started(host, PaymentActivity.class);
        // The wait for the channel list makes sure the checkout is fully up, and its network
        // callback registered, before the network is dropped.
        await(() -> payment.findViewById(R.id.lv_channel).isEnabled());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every callback registered with the ConnectivityManager receives onLost, so whichever
        // page registered one reacts.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(cm.getActiveNetwork());
        }
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals("网络不可用，请检查网络设置", ((TextView) offline.findViewById(R.id.view_dialog_message)).getText().toString());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // onAvailable on the same callbacks must dismiss the offline dialog without any user
            // action.
            callback.onAvailable(cm.getActiveNetwork());
        }
        assertTrue(!offline.isShowing());
    }
}
