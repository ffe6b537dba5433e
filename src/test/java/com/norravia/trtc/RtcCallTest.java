package com.norravia.trtc;

import static com.norravia.trtc.RtcTestSupport.await;
import static com.norravia.trtc.RtcTestSupport.host;
import static com.norravia.trtc.RtcTestSupport.next;
import static com.norravia.trtc.RtcTestSupport.ticket;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.norravia.trtc.RtcTestSupport.Device;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.bean.CallReflectBean;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.RTCCallActivity;
import com.norravia.trtc.mvp.RTCPreCallActivity;
import com.norravia.trtc.utils.StrUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RtcCallTest {

    private static String callJson(String ticket) {
        return "{\"callType\":2,\"ticket\":\"" + ticket + "\",\"businessIndex\":1,\"callingUserId\":\"u-e\","
                + "\"callingUserName\":\"Eve\",\"callingHeadUrl\":\"\",\"callList\":[{\"callingUserId\":\"u-f\","
                + "\"callingUserName\":\"Fay\",\"callingHeadUrl\":\"\"}]}";
    }

    /** rtc-call-out, rtc-call-in: Eve calls Fay from a chat; the signal rings Fay, who answers. */
    @Test
    public void callRingsTheOtherUserWhoAnswers() {
        Activity host = host();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String[] signal = new String[1];
        RTC.build(host).call(callJson(ticket("u-e", "Eve")), result -> signal[0] = result);
        RTCCallActivity caller = next(host, RTCCallActivity.class);
        CreateMeetResponse call = (CreateMeetResponse) caller.getIntent().getSerializableExtra("obj");
        assertEquals(2, call.getType());
        await(() -> signal[0] != null);
        CallReflectBean sent = StrUtils.json2Bean(signal[0], CallReflectBean.class);
        assertEquals(String.valueOf(call.getMeetingId()), sent.getMeetingId());

        sent.setTicket(ticket("u-f", "Fay"));
        RTC.build(host).callin(StrUtils.bean2Json(sent));
        RTCPreCallActivity ring = next(host, RTCPreCallActivity.class);
        assertEquals("Eve", ((TextView) ring.findViewById(R.id.tv_rtc_call_who)).getText().toString());
        ring.findViewById(R.id.ll_rtc_call_audio).performClick();
        RTCCallActivity callee = next(ring, RTCCallActivity.class);
        JoinMeetResponse answered = (JoinMeetResponse) callee.getIntent().getSerializableExtra("obj");
        assertEquals(call.getMeetingId(), answered.getMeetingId());
        assertEquals("u-f", answered.getParticipatorVO().getUserId());
    }

    /** rtc-call-in refused: the caller hears of it and the call is over on the server. */
    @Test
    public void refusedCallTellsTheCallerAndEndsTheCall() throws Exception {
        Activity host = host();
        Device kim = new Device("u-k", "Kim");
        kim.send("/reg", "{}");
        Map<?, ?> call = (Map<?, ?>) kim.post("im-call/call/meeting/meetingCall", "{\"type\":3,\"initiatorId\":\"u-k\","
                + "\"nickName\":\"Kim\",\"accepters\":[{\"userId\":\"u-l\",\"nickName\":\"Lee\"}]}").get("data");
        int id = ((Number) call.get("meetingId")).intValue();
        RTC.build(host).callin("{\"callType\":3,\"meetingId\":\"" + id + "\",\"callingUserId\":\"u-k\","
                + "\"callingUserName\":\"Kim\",\"ticket\":\"" + ticket("u-l", "Lee") + "\"}");
        RTCPreCallActivity ring = next(host, RTCPreCallActivity.class);
        ring.findViewById(R.id.ll_rtc_call_over).performClick();
        await(() -> kim.frames.stream().anyMatch(f -> f.contains("/call/callMessage") && f.contains("\"state\":1")));
        Map<?, ?> confirm = kim.get("im-call/call/meeting/meetingConfirm?meetingId=" + id + "&userId=u-l");
        assertEquals(20009, ((Number) confirm.get("code")).intValue());
    }
}
