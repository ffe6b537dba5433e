/*
 * Covers the member picker and the share flow built on it, with stub endpoints for contacts and IM
 * messages and a stored recent conversation between u-alice and Bob. A share starts
 * XYStartShareActivity, which finishes at once and starts SelectMemberActivity. Choosing a row,
 * confirming and sending stores a card at the stub and shows a success popup, whose confirm closes
 * the picker. Other tests launch pickers through SelectHelper with a type, a limit and preselected
 * contacts, or reach SelectAllActivity from the picker's search field, and read the chosen
 * contacts from the MEMBERS extra of its result intent.
 */
package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneria.xinyou.uikit.ui.XYStartShareActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.select.F2FCreateGroupActivity;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectAllActivity;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberFriendActivity;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberGroupActivity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.RedPacketEndpoints;
import stubs.server.ImContactsEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.StubServer;

/** The member picker, and sharing a page to a conversation through it: the share start, the picker and the send dialog. */
@RunWith(RobolectricTestRunner.class)
public class ImShareTest {

    @Before
    public void setUp() throws InterruptedException {
        RedPacketTest.signIn("u-alice");
        // Bob's conversation is stored before each test, so the share picker can list him as a
        // recent contact.
        XYConversationRepository.getInstance().insert(
                XYConversation.createC2CConversation(1, "u-bob", null, "Bob", "", System.currentTimeMillis(), 0));
    }

    /**
     * Follows the chain from IMShareRoute.share2Im: the starting page's intent builds
     * XYStartShareActivity, which must already be finishing, and the intent it started builds the
     * picker.
     */
    private SelectMemberActivity openPicker(ImShareInfo info) {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IMShareRoute.share2Im(page, info);
        Intent start = shadowOf(page).getNextStartedActivity();
        XYStartShareActivity share = Robolectric.buildActivity(XYStartShareActivity.class, start).setup().get();
        assertTrue(share.isFinishing());
        Intent pick = shadowOf(share).getNextStartedActivity();
        assertEquals(SelectMemberActivity.class.getName(), pick.getComponent().getClassName());
        return Robolectric.buildActivity(SelectMemberActivity.class, pick).setup().get();
    }

    @Test
    public void aLinkSharedToARecentContactLandsInTheirChatAndClosesThePicker() throws Exception {
        ImShareInfo info = new ImShareInfo();
        info.setTitle("季度报告");
        info.setShareBusinessLineSource("工作台");
        info.setMsgContent(StubServer.BASE_URL + "biz/report");
        info.setMsgType(3);
        SelectMemberActivity picker = openPicker(info);

        // Row 0 below any header is Bob's recent conversation; confirming then opens the send
        // dialog, read below as the latest dialog.
        tap(picker.findViewById(R.id.rv_list), 0);
        picker.findViewById(R.id.btn_confirm).performClick();

        Dialog send = ShadowDialog.getLatestDialog();
        send.findViewById(R.id.tv_send).performClick();
        // The send reaches the stub after the click returns, so the test polls until u-bob has a
        // stored message and then reads the newest one.
        RedPacketTest.waitFor("share stored", () -> !ImlibEndpoints.messagesOf("u-bob").isEmpty());
        List<JsonObject> bobs = ImlibEndpoints.messagesOf("u-bob");
        JsonObject card = bobs.get(bobs.size() - 1);
        assertEquals("u-alice", card.get("fid").getAsString());
        assertEquals(22, card.get("subType").getAsInt());
        // The card's body is itself a JSON string, parsed again to read the title and outerUrl.
        JsonObject body = JsonParser.parseString(card.get("body").getAsString()).getAsJsonObject();
        assertEquals("季度报告", body.get("title").getAsString());
        assertEquals(StubServer.BASE_URL + "biz/report", body.get("outerUrl").getAsString());

        // The popup is told apart from the send dialog both by identity and by having a tv_confirm
        // view.
        RedPacketTest.waitFor("success popup", () -> ShadowDialog.getLatestDialog() != send
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        // The picker stays open until the popup is confirmed.
        assertFalse(picker.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
    }

    private static void tap(RecyclerView rows, int row) {
        // BaseQuickAdapter puts header views before the data, so the row is offset by the header
        // count: with one header, row 0 is adapter position 1.
        int position = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount() + row;
        rows.scrollToPosition(position);
        // Scrolling, then measuring and laying out in a 480 by 1600 frame, binds a view holder at
        // that position; without it findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String lastToast() {
        // Idles the main looper first, so a toast posted by a click has been shown.
        ShadowLooper.idleMainLooper();
        String toast = ShadowToast.getTextOfLatestToast();
        // When no text was recorded for the latest toast, the text is read from the message
        // TextView of the toast's view.
        if (toast == null) {
            toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
        }
        return toast;
    }

    @Test
    public void theMemberPickerFiltersItsRowsAsTypedAndStopsAtItsLimit() throws Exception {
        ArrayList<XYContactGroupItemVo> members = new ArrayList<>();
        for (String name : new String[]{"Bob", "Carol", "Dave"}) {
            Contact c = new Contact();
            c.setContactId("u-" + name.toLowerCase());
            c.setName(name);
            members.add(new XYContactGroupItemVo(c));
        }
        AppCompatActivity group = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // DELETE_MEMBER with three given members and a limit of 2; lanuch starts the picker from
        // the bare host activity.
        SelectHelper.getInstance().setType(SELECT_TYPE.DELETE_MEMBER).setDatas(members).setMaxPersonCount(2).lanuch(group);
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv_list);
        tap(rows, 0);
        tap(rows, 1);
        // The third tap passes the limit of 2, and the toast says at most 2 people can be chosen.
        tap(rows, 2);
        assertEquals("最多只能选择2人", lastToast());

        ((EditText) picker.findViewById(R.id.search)).setText("Ca");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The filtering by typed text lands after setText returns, so the test polls until only
        // Carol's row is left.
        RedPacketTest.waitFor("filtered rows", () -> adapter.getData().size() == 1);
        assertEquals("Carol", ((XYContactGroupItemVo) adapter.getData().get(0)).getContact().getName());
    }

    @Test
    public void confirmingWithNobodyChosenAsksForAContact() {
        ImShareInfo info = new ImShareInfo();
        info.setTitle("季度报告");
        info.setMsgType(3);
        SelectMemberActivity picker = openPicker(info);
        // Confirming with nothing chosen shows a toast asking for a contact and leaves the picker
        // open.
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择联系人", lastToast());
        assertFalse(picker.isFinishing());
    }

    /** The search screen, opened from the new group's member picker. */
    private SelectAllActivity groupPickersSearch() {
        // CREATE_CHATGROUP is the new-group picker, with no limit or preselection set here.
        return groupPickersSearch(SelectHelper.getInstance().setType(SELECT_TYPE.CREATE_CHATGROUP));
    }

    /** The search screen, opened from the member picker the helper sets up. */
    private SelectAllActivity groupPickersSearch(SelectHelper helper) {
        AppCompatActivity group = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        helper.lanuch(group);
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
        // Clicking the picker's search field starts SelectAllActivity, built here from the intent
        // the picker started.
        picker.findViewById(R.id.search).performClick();
        SelectAllActivity search = Robolectric.buildActivity(SelectAllActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        return search;
    }

    @Test
    public void theGroupPickersSearchStillSearchesAfterAWordIsTypedAndTakenBack() throws Exception {
        ImContactsEndpoints.person("Dora");
        ImContactsEndpoints.person("Erin");
        SelectAllActivity search = groupPickersSearch();
        EditText words = search.findViewById(R.id.search);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rv_list)).getAdapter();
        words.setText("Dora");
        // Waits for the first search to show Dora's single row before the edits that follow.
        RedPacketTest.waitFor("Dora's row", () -> rows.getData().size() == 1);
        words.setText("Doras");
        words.setText("Dora"); // a letter typed and taken back within the search's pause
        // One second lets the search's pause run out after Dora is restored, so the next text
        // starts a fresh search that must still show Erin.
        Thread.sleep(1000);
        words.setText("Erin");
        RedPacketTest.waitFor("Erin's row", () -> rows.getData().size() == 1
                && "Erin".equals(((XYContactGroupItemVo) rows.getData().get(0)).getContact().getName()));
    }

    @Test
    public void theSearchScreenOpenedWithNoChosenMembersReturnsATappedContact() throws Exception {
        ImContactsEndpoints.person("Fay");
        // Built with no intent, so the screen starts with no chosen members.
        SelectAllActivity search = Robolectric.buildActivity(SelectAllActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search)).setText("Fay");
        RecyclerView rows = search.findViewById(R.id.rv_list);
        RedPacketTest.waitFor("Fay's row", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        tap(rows, 0);
        search.findViewById(R.id.btn_confirm).performClick();
        // The confirm finishes with a result whose MEMBERS extra lists the tapped contact.
        ArrayList<Contact> members = shadowOf(search).getResultIntent().getParcelableArrayListExtra("MEMBERS");
        assertEquals("Fay", members.get(0).getName());
    }

    @Test
    public void aContactTakenOffTheSearchScreensChosenListIsNoLongerChosen() throws Exception {
        ImContactsEndpoints.person("Gus");
        SelectAllActivity search = groupPickersSearch();
        ((EditText) search.findViewById(R.id.search)).setText("Gus");
        RecyclerView rows = search.findViewById(R.id.rv_list);
        RedPacketTest.waitFor("Gus's row", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        tap(rows, 0);
        TextView chosen = search.findViewById(R.id.tv_select_show);
        // The chosen-count text opens a dialog listing the chosen contacts.
        chosen.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.share_selected_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick(); // below the header 人员
        // Deleting Gus there also clears him on the search screen, whose count now reads 0 people
        // chosen.
        assertEquals("已选 0 人", chosen.getText().toString());
    }

    @Test
    public void aSingleChoiceSearchReturnsTheTappedContactAlone() throws Exception {
        ImContactsEndpoints.person("Hal");
        Contact bob = new Contact();
        bob.setContactId("u-bob");
        bob.setName("Bob");
        // With a limit of 1 and Bob preselected, a tap returns a result at once, without the
        // confirm button.
        SelectAllActivity search = groupPickersSearch(SelectHelper.getInstance().setType(SELECT_TYPE.CREATE_CHATGROUP)
                .setMaxPersonCount(1).setSelectContacts(Collections.singletonList(bob)));
        ((EditText) search.findViewById(R.id.search)).setText("Hal");
        RecyclerView rows = search.findViewById(R.id.rv_list);
        RedPacketTest.waitFor("Hal's row", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        tap(rows, 0);
        ArrayList<Contact> members = shadowOf(search).getResultIntent().getParcelableArrayListExtra("MEMBERS");
        // Only Hal is returned; Bob, though preselected, is not in the list.
        assertEquals(1, members.size());
        assertEquals("Hal", members.get(0).getName());
    }

    @Test
    public void selectingAllOnTheSearchScreenStopsAtTheLimit() throws Exception {
        for (String name : new String[]{"Ivy A", "Ivy B", "Ivy C"}) {
            ImContactsEndpoints.person(name);
        }
        SelectAllActivity search = groupPickersSearch(SelectHelper.getInstance().setType(SELECT_TYPE.CREATE_CHATGROUP).setMaxPersonCount(2));
        ((EditText) search.findViewById(R.id.search)).setText("Ivy");
        RecyclerView rows = search.findViewById(R.id.rv_list);
        RedPacketTest.waitFor("the Ivys' rows", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3);
        View selectAll = search.findViewById(R.id.tv_select_all);
        // Selecting all three rows would pass the limit of 2, so select-all stays unselected and
        // the limit toast is shown.
        selectAll.performClick();
        assertFalse(selectAll.isSelected());
        assertEquals("最多只能选择2人", lastToast());
    }

    @Test
    public void aContactChosenBeforeTheSearchStaysChosenWhenAnotherFoundIsTapped() throws Exception {
        Contact kim = new Contact();
        // person returns the stub's contact id, so Kim A is preselected under the same id the
        // search will list.
        kim.setContactId(ImContactsEndpoints.person("Kim A"));
        kim.setName("Kim A");
        ImContactsEndpoints.person("Kim B");
        SelectAllActivity search = groupPickersSearch(SelectHelper.getInstance().setType(SELECT_TYPE.CREATE_CHATGROUP)
                .setSelectContacts(Collections.singletonList(kim)));
        ((EditText) search.findViewById(R.id.search)).setText("Kim");
        RecyclerView rows = search.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        RedPacketTest.waitFor("the Kims' rows", () -> found.getData().size() == 2);
        // The row order is not fixed, so the test taps whichever of the two rows holds Kim B.
        tap(rows, "Kim B".equals(((XYContactGroupItemVo) found.getData().get(0)).getContact().getName()) ? 0 : 1);
        search.findViewById(R.id.btn_confirm).performClick();
        ArrayList<Contact> members = shadowOf(search).getResultIntent().getParcelableArrayListExtra("MEMBERS");
        // Two members come back: Kim A, chosen before the search, and the tapped Kim B.
        assertEquals(2, members.size());
    }
}
