/*
 * Hosts the IM home fragment in a bare AppCompatActivity after a message from u-bob to u-alice is
 * put on the stub. The test checks the conversation row, and the unread count the fragment reports
 * through its business callback. The fragment is added with commitNow before the initialize
 * manager's init, and the manager is released after each test so its state does not carry into the
 * next one.
 */
package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment;
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.XyImBusinessCallback;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ImContactsEndpoints;

/** The IM tab of the main screen: its conversation list and the unread count handed to the host. */
@RunWith(RobolectricTestRunner.class)
public class ImHomeTest {
    /**
     * Starts at -1 so a callback that never fires cannot be mistaken for a count of 0; the test
     * waits for it to become 1.
     */
    private int unread = -1;

    @Before
    public void setUp() throws InterruptedException {
        RedPacketTest.signIn("u-alice");
        // as the application's start does (BaseApplication)
        MMKV.initialize(RuntimeEnvironment.getApplication().getFilesDir() + "/mmkv");
        // 24 * 3600 * 1000 is 86,400,000 ms, so the last fetch is recorded as exactly one day
        // before now.
        XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(System.currentTimeMillis() - 24 * 3600 * 1000L);
    }

    @After
    public void tearDown() {
        XYInitializeProcessManager.getInstance().release();
    }

    @Test
    public void aMessageFromBobShowsInTheConversationListWithItsUnreadCount() throws Exception {
        ImContactsEndpoints.chat("u-bob", "u-alice", "周五开会");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only msgNeverReadCounts records anything; the other two callbacks are left empty.
        XYHomeFragment home = new XYHomeFragment.Builder().imBusinessCallback(new XyImBusinessCallback() {
            @Override
            public void msgNeverReadCounts(int count) {
                unread = count;
            }

            @Override
            public void logout() {
            }

            @Override
            public void refreshImOnClick() {
            }
        }).create();
        // commitNow runs the transaction synchronously, so the fragment's views are in the host
        // before the findViewById below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        XYInitializeProcessManager.getInstance().init();
        RecyclerView list = host.findViewById(R.id.home_conversation_list);
        // The list, its adapter and its rows may all be missing at first, so each is null-checked
        // inside the polled condition.
        RedPacketTest.waitFor("the conversation row", () -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.conversation_name)).getText().toString());
        assertEquals("周五开会", ((TextView) row.findViewById(R.id.message_desc)).getText().toString());
        RedPacketTest.waitFor("the unread count", () -> unread == 1);
    }
}
