package com.norravia.trtc;

import static com.norravia.trtc.RtcTestSupport.await;
import static com.norravia.trtc.RtcTestSupport.host;
import static com.norravia.trtc.RtcTestSupport.next;
import static com.norravia.trtc.RtcTestSupport.openBundle;
import static com.norravia.trtc.RtcTestSupport.ticket;

import com.norravia.trtc.RtcTestSupport.Device;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.CreateMeetActivity;
import com.norravia.trtc.mvp.JoinMeetActivity;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.mvp.RTC_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.TrtcSocket;

@RunWith(RobolectricTestRunner.class)
public class RtcMeetingTest {

    /** rtc-meeting-list, rtc-create, rtc-join: A starts a meeting, B joins it by number and lists it. */
    @Test
    public void meetingCreatedByOneUserIsJoinedAndListedByAnother() {
        Activity host = host();
        RTC.build(host).open(openBundle(ticket("u-a", "Ann"), null), null);
        RTC_MainActivity listA = next(host, RTC_MainActivity.class);
        listA.nowMeet(null);
        CreateMeetActivity create = next(listA, CreateMeetActivity.class);
        assertEquals("Ann的会议", ((EditText) create.findViewById(R.id.et_meet_subject)).getText().toString());
        create.findViewById(R.id.btn_go).performClick();
        RTCActivity<?> roomA = next(create, RTCActivity.class);
        CreateMeetResponse created = (CreateMeetResponse) roomA.getIntent().getSerializableExtra("obj");
        assertEquals(1, created.getParticipatorVO().getHost());

        RTC.build(host).open(openBundle(ticket("u-b", "Bob"), null), null);
        RTC_MainActivity listB = next(host, RTC_MainActivity.class);
        listB.joinMeet(null);
        JoinMeetActivity join = next(listB, JoinMeetActivity.class);
        ((EditText) join.findViewById(R.id.et_meet_no)).setText(created.getMeetingNo());
        join.findViewById(R.id.btn_join_meet).performClick();
        RTCActivity<?> roomB = next(join, RTCActivity.class);
        JoinMeetResponse joined = (JoinMeetResponse) roomB.getIntent().getSerializableExtra("obj");
        assertEquals(created.getMeetingId(), joined.getMeetingId());
        assertEquals("u-b", joined.getParticipatorVO().getUserId());

        RTC.build(host).open(openBundle(ticket("u-b", "Bob"), null), null);
        RTC_MainActivity again = next(host, RTC_MainActivity.class);
        RecyclerView live = again.findViewById(R.id.rv_meetings1);
        await(() -> live.getAdapter() != null && live.getAdapter().getItemCount() == 1);
    }

    /** rtc-join-by-link, rtc-meeting-room: B opens a shared link; the host's signals reach B's room. */
    @Test
    public void linkJoinsTheMeetingAndTheRoomFollowsTheHostsSignals() throws Exception {
        Activity host = host();
        Device ann = new Device("u-c", "Cat");
        Map<?, ?> meeting = (Map<?, ?>) ann.post("im-call/call/meeting/create",
                "{\"subject\":\"周会\",\"type\":1,\"joinVoice\":1,\"voice\":1,\"camera\":1,\"initiatorId\":\"u-c\",\"nickName\":\"Cat\"}").get("data");
        int meetingId = ((Number) meeting.get("meetingId")).intValue();
        String link = "{\"url\":\"http://meet.example/join?meetingNo=" + meeting.get("meetingNo") + "\"}";

        RTC.build(host).open(openBundle(ticket("u-d", "Dan"), link), null);
        RTC_MainActivity list = next(host, RTC_MainActivity.class);
        RTCActivity<?> room = next(list, RTCActivity.class);
        TextView people = room.findViewById(R.id.btn_meet_people);
        // the host's signals go out once the room's socket is connected, not only its member list loaded
        await(() -> "2".contentEquals(people.getText()) && TrtcSocket.isOnline("u-d"));

        ann.send("/call/changeParticipatorSettings", "{\"meetingId\":" + meetingId
                + ",\"target\":11,\"state\":0,\"userId\":\"u-c\"}");
        await(() -> "主持人已开启全体静音".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> !room.findViewById(R.id.btn_mute_audio).isSelected());

        ann.send("/call/leaveMeeting", "{\"meetingId\":" + meetingId + ",\"userId\":\"u-c\"}");
        await(() -> "1".contentEquals(people.getText()));
    }
}
