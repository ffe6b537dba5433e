/*
 * Drives the new-friend flow against stub endpoints. A request from u-bob to u-alice is registered
 * first, then the list screen is built and polled until its adapter holds a row. That row is laid
 * out, checked for Bob's name and clicked, and the intent it started builds the detail screen,
 * which must show the request's verify message. Tapping agree is confirmed only through the stub,
 * by polling until the two users are friends.
 */
package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.telneria.xinyou.uikit.ui.XYNewFriendActivity;
import com.telneria.xinyou.uikit.ui.XYNewFriendDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ImContactsEndpoints;

/** New friends: a request made to the user is listed with its verify message and accepted from its page. */
@RunWith(RobolectricTestRunner.class)
public class ImFriendsTest {

    @Before
    public void setUp() throws InterruptedException {
        RedPacketTest.signIn("u-alice");
        MMKV.initialize(RuntimeEnvironment.getApplication().getFilesDir() + "/mmkv");
    }

    @Test
    public void bobsRequestIsListedAndAcceptedWithItsVerifyMessage() throws Exception {
        ImContactsEndpoints.requestFriend("u-bob", "u-alice", "我是Bob");
        XYNewFriendActivity list = Robolectric.buildActivity(XYNewFriendActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The rows arrive after the screen is set up, so the test waits on the adapter count
        // before touching any row view.
        RedPacketTest.waitFor("the request row", () -> rv.getAdapter().getItemCount() > 0);
        // Without an explicit measure and layout the RecyclerView attaches no child views, so
        // getChildAt(0) would find no row; the exact 1080 by 1920 specs give the rows room.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_new_friend_name)).getText().toString());
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(XYNewFriendDetailActivity.class.getName(), next.getComponent().getClassName());

        XYNewFriendDetailActivity detail = Robolectric.buildActivity(XYNewFriendDetailActivity.class, next).setup().get();
        assertEquals("我是Bob", ((TextView) detail.findViewById(R.id.tv_verify_info)).getText().toString());
        // Checked before the tap, so the friendship found later can only come from the agree
        // button.
        assertFalse(ImContactsEndpoints.areFriends("u-alice", "u-bob"));
        detail.findViewById(R.id.btn_agree).performClick();
        RedPacketTest.waitFor("the acceptance", () -> ImContactsEndpoints.areFriends("u-alice", "u-bob"));
    }
}
