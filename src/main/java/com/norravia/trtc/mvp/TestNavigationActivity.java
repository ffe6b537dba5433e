/*
 * Debug screen that shows the activity_test_go layout and offers three click handlers. One opens
 * RTC_MainActivity. The other two build a call request with a single callee entry, tag it as an
 * audio or a video call, and fill in the current user's name, id and avatar from RTC.getUserInfo()
 * as the caller. The request is serialized to JSON and passed to RTC.build(this).call, and the
 * response string is only logged.
 */
package com.norravia.trtc.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norravia.trtc.R;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.bean.CallBean;
import com.norravia.trtc.http.bean.CallReflectBean;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.RTC_CALLTYPE;
import com.norravia.trtc.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 测试的跳转界面
 */
public class TestNavigationActivity extends CreateMeetActivity {

    /**
     * super.onCreate runs CreateMeetActivity's setup first; this setContentView then replaces any
     * content view the superclass set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_go);
    }

    //跳转到会议主界面
    public void meeting(View view) {
        startActivity(new Intent(this, RTC_MainActivity.class));
    }

    //点对点呼叫语音
    public void callAudio(View view) {
        // The callee list holds exactly one CallBean, and it carries only an empty head URL.
        CallBean callBean = new CallBean();
        callBean.setCallingHeadUrl("");
        CallReflectBean callReflectBean = new CallReflectBean();
        // The call type is the only difference between this method and callVideo.
        callReflectBean.setCallType(RTC_CALLTYPE.CALLTYPE_AUDIO.type);
        //测试方法
        callReflectBean.setCallingUserName(RTC.getUserInfo().getUserName());
        callReflectBean.setCallingUserId(RTC.getUserInfo().getUserId());
        callReflectBean.setCallingHeadUrl(RTC.getUserInfo().getAvatar());
        List<CallBean> list = new ArrayList<>();
        list.add(callBean);
        callReflectBean.setCallList(list);
        //配置呼叫参数
        RTC.build(this).call(StrUtils.bean2Json(callReflectBean),
                response -> LogUtils.d("回传给H5的字符串：" + response));
    }

    //点对点呼叫视频
    public void callVideo(View view) {
        CallBean callBean = new CallBean();
        callBean.setCallingHeadUrl("");
        CallReflectBean callReflectBean = new CallReflectBean();
        // Video variant: the same single-callee request as callAudio, tagged CALLTYPE_VIDEO.
        callReflectBean.setCallType(RTC_CALLTYPE.CALLTYPE_VIDEO.type);
        //测试方法
        callReflectBean.setCallingUserName(RTC.getUserInfo().getUserName());
        callReflectBean.setCallingUserId(RTC.getUserInfo().getUserId());
        callReflectBean.setCallingHeadUrl(RTC.getUserInfo().getAvatar());
        List<CallBean> list = new ArrayList<>();
        list.add(callBean);
        callReflectBean.setCallList(list);
        //配置呼叫参数
        RTC.build(this).call(StrUtils.bean2Json(callReflectBean),
                response -> LogUtils.d("回传给H5的字符串：" + response));
    }
}
