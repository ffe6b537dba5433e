package com.norravia.trtc;

import static com.norravia.trtc.RtcTestSupport.await;
import static com.norravia.trtc.RtcTestSupport.host;
import static com.norravia.trtc.RtcTestSupport.next;
import static com.norravia.trtc.RtcTestSupport.ticket;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norravia.trtc.RtcTestSupport.Device;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.mvp.RTCPreCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RtcCallTest {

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
