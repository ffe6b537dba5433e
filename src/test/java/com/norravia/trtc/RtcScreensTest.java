package com.norravia.trtc;

import static com.norravia.trtc.RtcTestSupport.await;
import static com.norravia.trtc.RtcTestSupport.host;
import static com.norravia.trtc.RtcTestSupport.next;
import static com.norravia.trtc.RtcTestSupport.openBundle;
import static com.norravia.trtc.RtcTestSupport.ticket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norravia.trtc.RtcTestSupport.Device;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.mvp.CreateMeetActivity;
import com.norravia.trtc.mvp.JoinMeetActivity;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.mvp.RTCCallActivity;
import com.norravia.trtc.mvp.RTC_MainActivity;
import com.norravia.trtc.mvp.RTC_MeetDetailActivity;
import com.norravia.trtc.mvp.RTC_MeetVideoActivity;
import com.norravia.trtc.mvp.RTC_SettingActivity;
import com.norravia.trtc.mvp.TestNavigationActivity;
import com.norravia.trtc.player.RTCSuperPlayerView;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.VMContance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RtcScreensTest {

    private static void click(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** rtc-meeting-detail, rtc-replay: an ended, recorded meeting opens from the ended tab and plays. */
    @Test
    public void endedMeetingShowsItsMembersAndPlaysItsRecording() throws Exception {
        Activity host = host();
        RTCActivity.MEETING_PAGE = false;
        RTCCallActivity.CALLING_PAGE = false;
        Device gil = new Device("u-g", "Gil");
        Map<?, ?> meeting = (Map<?, ?>) gil.post("im-call/call/meeting/create",
                "{\"subject\":\"复盘\",\"type\":1,\"initiatorId\":\"u-g\",\"nickName\":\"Gil\"}").get("data");
        Object id = meeting.get("meetingId");
        gil.send("/call/changeParticipatorSettings", "{\"meetingId\":" + id + ",\"target\":12,\"state\":1,\"userId\":\"u-g\"}");
        gil.send("/call/endMeeting", "{\"meetingId\":" + id + ",\"userId\":\"u-g\"}");

        RTC.build(host).open(openBundle(ticket("u-g", "Gil"), null), null);
        RTC_MainActivity list = next(host, RTC_MainActivity.class);
        RecyclerView ended = list.findViewById(R.id.rv_meetings2);
        await(() -> {
            list.findViewById(R.id.tv_over_meet).performClick();
            return ended.getAdapter() != null && ended.getAdapter().getItemCount() == 1;
        });
        click(ended, 0);
        RTC_MeetDetailActivity detail = next(list, RTC_MeetDetailActivity.class);
        RecyclerView members = detail.findViewById(R.id.rv_meet_detail_people);
        await(() -> members.getAdapter().getItemCount() == 2);
        await(() -> members.findViewHolderForAdapterPosition(0) != null);
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_meet_video).performClick();
        RTC_MeetVideoActivity replay = next(detail, RTC_MeetVideoActivity.class);
        RTCSuperPlayerView player = replay.findViewById(R.id.sp_video_player);
        await(() -> player.getPlayState() == RTCSuperPlayerView.PLAYSTATE_PLAYING);
    }

    /** rtc-create, rtc-join: the checks on the forms, and the server's refusal of a wrong password. */
    @Test
    public void formsRefuseShortPasswordsEmptyNumbersAndWrongPasswords() throws Exception {
        Activity host = host();
        RTC.build(host).open(openBundle(ticket("u-h", "Hal"), null), null);
        RTC_MainActivity list = next(host, RTC_MainActivity.class);
        list.nowMeet(null);
        CreateMeetActivity create = next(list, CreateMeetActivity.class);
        ((CheckBox) create.findViewById(R.id.cb_meet_pwd)).setChecked(true);
        ((EditText) create.findViewById(R.id.et_meet_pwd)).setText("12");
        create.findViewById(R.id.btn_go).performClick();
        assertEquals("会议密码不能少于4位", ShadowToast.getTextOfLatestToast());

        Device ivy = new Device("u-i", "Ivy");
        Map<?, ?> meeting = (Map<?, ?>) ivy.post("im-call/call/meeting/create",
                "{\"subject\":\"密谈\",\"password\":\"2468\",\"type\":1,\"initiatorId\":\"u-i\",\"nickName\":\"Ivy\"}").get("data");
        list.joinMeet(null);
        JoinMeetActivity join = next(list, JoinMeetActivity.class);
        join.findViewById(R.id.btn_join_meet).performClick();
        assertEquals("请输入会议号", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.et_meet_no)).setText((String) meeting.get("meetingNo"));
        ((EditText) join.findViewById(R.id.et_meet_pwd)).setText("1357");
        join.findViewById(R.id.btn_join_meet).performClick();
        await(() -> "会议密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** rtc-settings, rtc-float-window, rtc-test-nav. */
    @Test
    public void settingsPersistRoomShrinksToFloatWindowAndTestLauncherOpensTheList() {
        Activity host = host();
        RTC.build(host).open(openBundle(ticket("u-j", "Joy"), null), null);
        RTC_MainActivity list = next(host, RTC_MainActivity.class);
        list.findViewById(R.id.ib_action_view).performClick();
        RTC_SettingActivity settings = next(list, RTC_SettingActivity.class);
        ((CheckBox) settings.findViewById(R.id.cb_on_camera)).setChecked(true);
        assertTrue((Boolean) SharedPreferencesUtils.get(settings, SharedPreferencesUtils.CM_KEY, false));

        ShadowSettings.setCanDrawOverlays(true);
        list.nowMeet(null);
        CreateMeetActivity create = next(list, CreateMeetActivity.class);
        create.findViewById(R.id.btn_go).performClick();
        RTCActivity<?> room = next(create, RTCActivity.class);
        room.findViewById(R.id.ib_zoom_view).performClick();
        assertTrue(VMContance.isShowFloatWindow);

        TestNavigationActivity nav = Robolectric.buildActivity(TestNavigationActivity.class).setup().get();
        nav.meeting(null);
        assertFalse(next(nav, RTC_MainActivity.class).isFinishing());
    }
}
