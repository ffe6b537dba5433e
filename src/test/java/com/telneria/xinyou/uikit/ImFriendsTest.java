package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.telneria.xinyou.uikit.ui.XYNewFriendActivity;
import com.telneria.xinyou.uikit.ui.XYNewFriendDetailActivity;
import com.telneria.xinyou.uikit.ui.im.friend.XYPhoneContactsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ImContactsEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.RedPacketEndpoints;

/**
 * New friends: a request made to the user is listed with its verify message and accepted from its page; the phone's
 * contacts are listed as users to add.
 */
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
        RedPacketTest.waitFor("the request row", () -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_new_friend_name)).getText().toString());
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(XYNewFriendDetailActivity.class.getName(), next.getComponent().getClassName());

        XYNewFriendDetailActivity detail = Robolectric.buildActivity(XYNewFriendDetailActivity.class, next).setup().get();
        assertEquals("我是Bob", ((TextView) detail.findViewById(R.id.tv_verify_info)).getText().toString());
        assertFalse(ImContactsEndpoints.areFriends("u-alice", "u-bob"));
        detail.findViewById(R.id.btn_agree).performClick();
        RedPacketTest.waitFor("the acceptance", () -> ImContactsEndpoints.areFriends("u-alice", "u-bob"));
    }

    /** A contact who is a friend already shows as added (the screen as the add-friend screen starts it, contacts readable). */
    @Test
    public void aContactWhoIsAFriendShowsAsAdded() throws Exception {
        String erin = ImContactsEndpoints.person("Erin");
        ImlibEndpoints.phone(erin, "13900002222");
        RedPacketEndpoints.befriend("u-alice", ImContactsEndpoints.person("Carol"));
        RedPacketEndpoints.befriend("u-alice", ImContactsEndpoints.person("Dan"));
        RedPacketEndpoints.befriend("u-alice", erin);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        XYPhoneContactsActivity contacts = Robolectric.buildActivity(XYPhoneContactsActivity.class).setup().get();
        RecyclerView rv = contacts.findViewById(R.id.rv_group_name);
        RedPacketTest.waitFor("Erin's row", () -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("Erin", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_added).getVisibility());
    }

    /** The phone's address book: Erin, at 139 0000 2222. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(uri.getPath().startsWith("/contacts") ? new Object[]{1, "Erin"} : new Object[]{"139 0000 2222"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
