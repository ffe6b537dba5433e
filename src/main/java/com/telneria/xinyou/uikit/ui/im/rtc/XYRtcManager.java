/*
 * Bridges the IM layer to an audio/video call library through a lazily created singleton. When
 * constructed, it registers itself with XYWsManager to receive RTC dispatch messages, and it
 * forwards each non-null one to a single settable listener. Each outgoing action (group meeting,
 * voice call, video call) first requests an IM ticket asynchronously from ImCreator, and so does
 * the path for incoming calls. It then builds a JSON payload with that ticket and hands it to an
 * RTC builder. Voice and video calls also request runtime permissions before dialling, and they
 * post the call result back into the conversation as a message. Meeting results are parsed into a
 * link share for the IM share screen, and a failed ticket request does nothing.
 */
package com.telneria.xinyou.uikit.ui.im.rtc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.ImCreator;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.permissions.RxPermissions;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.tcp.OnDispatchRtcFunctionMessageListener;
import com.telneria.xinyoulib.tcp.XYWsManager;
import com.google.gson.reflect.TypeToken;
import com.norravia.trtc.core.OnShareListener;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.core.RTCCallSingle;
import com.norravia.trtc.http.bean.CallReflectBean;
import com.norravia.trtc.utils.PermissionChecker;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信柚的音视频调用
 */
public class XYRtcManager implements OnDispatchRtcFunctionMessageListener {

    /**
     * Call type codes written into the payload's callType field; they also select which
     * permissions callRtc requests.
     */
    private static final int VOICE_CALL = 2;
    private static final int VIDEO_CALL = 3;
    /**
     * Single downstream receiver for dispatched RTC messages. A later set call replaces it, and
     * while it is null, messages are dropped.
     */
    private OnDispatchRtcFunctionMessageListener onDispatchRtcFunctionMessageListener;

    /**
     * The holder class is initialised on first access from getInstance. The manager, and its
     * registration with XYWsManager, is created at that point.
     */
    private static class SingletonHolder{
        public static XYRtcManager INSTANCE = new XYRtcManager();
    }

    public static XYRtcManager getInstance(){
        // INSTANCE is public and not final, so this recreates the manager if something has set it
        // to null.
        if (SingletonHolder.INSTANCE == null){
            SingletonHolder.INSTANCE = new XYRtcManager();
        }
        return SingletonHolder.INSTANCE;
    }

    private XYRtcManager(){
        XYWsManager.getInstance().setOnDispatchRtcFunctionMessageListener(this);
    }

    /**
     * 信柚打开xy视频会议
     * @param groupId 群id
     * @param contactList xinyou选取的联系人列表
     */
    public void openVideoMeeting(final Context context, final String groupId, final List<Contact> contactList){
        // A null or empty selection returns before any ticket is requested.
        if (contactList == null || contactList.isEmpty()){
            return;
        }
        ImCreator.createImTicket(String.valueOf(XYGlobalVariables.share().obtainBusinessIndex()),
                XYGlobalVariables.share().obtainUserInfo().getCompanyId(), null, null,
                new ImCreator.ImCreatorListener() {
            @Override
            public void success(String ticket) {
                Map<String,Object> meetingMap = new HashMap<>();
                List<Map<String,Object>> userList = new ArrayList<>();
                Map<String,Object> userMap;
                // A null contact still adds a map holding only the empty head URL, so selectList
                // always has as many entries as contactList.
                for (Contact contact:contactList){
                    userMap = new HashMap<>();
                    if (contact != null){
                        userMap.put("meetingUserId",contact.getContactId());
                        userMap.put("meetingUserName",contact.getName());
                    }
                    userMap.put("meetingHeadUrl","");
                    userList.add(userMap);
                }
                meetingMap.put("groupId",groupId);
                meetingMap.put("businessIndex",XYGlobalVariables.share().obtainBusinessIndex());
                meetingMap.put("ticket",ticket);
                meetingMap.put("selectList",userList);
                // The JSON looks like {"groupId":..., "businessIndex":..., "ticket":...,
                // "selectList":[{"meetingUserId":..., "meetingUserName":...,
                // "meetingHeadUrl":""}]}.
                String parameter = GsonUtils.toJson(meetingMap);
                RTC.build(context).groupMeeting(parameter, new OnShareListener() {
                    @Override
                    public void onShare(String result, Activity activity) {
                        // When the meeting asks to share, its result JSON and the activity it
                        // supplies are passed on to build the IM link share.
                        shareVideoConference2Contacts(activity,result);
                    }
                });
            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * Parses the meeting result and opens the IM share, only once its body has been read.
     */
    public void shareVideoConference2Contacts(Activity activity, String result){
        // The share info is built before parsing but sent only once bodyVo exists; any parse
        // failure or a null map ends without sharing.
        ImShareInfo imShareInfo = new ImShareInfo();
        try{
            Type type = new TypeToken<Map<String, Object>>() {}.getType();
            Map<String, Object> baseBean = GsonUtils.fromJson(result, type);
            if (baseBean == null){
                return;
            }
            // A value of another type makes a cast throw. That is caught, and no share opens.
            Map<String, Object> bodyVo = (Map<String, Object>) baseBean.get("bodyVo");
            if (bodyVo != null){
                String outerUrl = (String) bodyVo.get("outerUrl");
                String source = (String) bodyVo.get("source");
                String desc = (String) bodyVo.get("desc");
                String title = (String) bodyVo.get("title");
                String logo = (String) bodyVo.get("logo");
                imShareInfo.setTitle(title);
                imShareInfo.setMsgContent(outerUrl);
                // Every meeting share uses the same link type, subtype 23 and source number 2.
                // Only the title, URL, source, logo and description come from bodyVo.
                imShareInfo.setMsgType(ImShareInfo.LINK_TYPE);
                imShareInfo.setSubType(23);
                imShareInfo.setShareBusinessLineSource(source);
                imShareInfo.setShareBusinessSourceNum(2);
                imShareInfo.setShareBusinessLinePic(logo);
                imShareInfo.setShareBusinessLineDesc(desc);
                IMShareRoute.share2ImForRTC(activity,imShareInfo);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * xy打开音频通话
     */
    public void openVoiceCall(Activity activity, XYConversation conversation){
        openVoiceCallOrVideoCall(activity,VOICE_CALL,conversation);
    }

    /**
     * xy打开视频通话
     */
    public void openVideoCall(Activity activity, XYConversation conversation){
        openVoiceCallOrVideoCall(activity,VIDEO_CALL,conversation);
    }

    /**
     * 唤醒audio和video
     */
    public void wakeUpCall(final Context context, final String result){
        //发来的json解析messageBean
        final CallReflectBean mCallReflectBean = GsonUtils.fromJson(result,new TypeToken<CallReflectBean>(){}.getType());
        // When parsing gives null, the incoming call is ignored.
        if (mCallReflectBean == null) {
            return;
        }
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        // A call whose calling user id equals the logged-in user's id is ignored. When the local
        // id is empty, the check is skipped and the call goes on.
        if (!TextUtils.isEmpty(userId) && userId.equals(mCallReflectBean.getCallingUserId())) {
            return;
        }
        // RTCCallSingle decides whether this call was already seen. Only a call it does not report
        // as repeated fetches a ticket and reaches callin.
        if (!RTCCallSingle.getInstance().isRepeatCall(mCallReflectBean)) {
            final String companyId = XYGlobalVariables.share().obtainUserInfo().getCompanyId();
            ImCreator.createImTicket(String.valueOf(XYGlobalVariables.share().obtainBusinessIndex()), companyId, null,
                    null, new ImCreator.ImCreatorListener() {
                @Override
                public void success(String ticket) {
                    // The fresh ticket is set on the parsed bean before it is serialised again, so
                    // callin gets the original fields plus the ticket.
                    mCallReflectBean.setTicket(ticket);
                    String parameter = GsonUtils.toJson(mCallReflectBean);
                    RTC.build(context).callin(parameter);
                }

                @Override
                public void error(String error) {

                }
            });
        }
    }

    private void openVoiceCallOrVideoCall(final Activity activity, final int callType, final XYConversation conversation){
        ImCreator.createImTicket(String.valueOf(XYGlobalVariables.share().obtainBusinessIndex()), XYGlobalVariables.share().obtainUserInfo().getCompanyId(), null, null, new ImCreator.ImCreatorListener() {
            @Override
            public void success(String ticket) {
                Map<String,Object> voiceMap = new HashMap<>();
                List<Map<String,String>> lists = new ArrayList<>();
                // The callee is the conversation's other party, built from its toId, name and
                // avatar, and is the only entry in callList.
                Map<String,String> userMap = new HashMap<>();
                userMap.put("callingUserId",conversation.getToId());
                userMap.put("callingUserName",conversation.getConversationName());
                userMap.put("callingHeadUrl",conversation.getConversationAvatar());
                lists.add(userMap);
                // For a voice call the payload is {"callType":2, "ticket":...,
                // "callList":[callee], "businessIndex":...}, plus the caller's own user id, name
                // and avatar.
                voiceMap.put("callType",callType);
                voiceMap.put("ticket",ticket);
                voiceMap.put("callList",lists);
                voiceMap.put("businessIndex",XYGlobalVariables.share().obtainBusinessIndex());
                voiceMap.put("callingUserId",XYGlobalVariables.share().obtainUserInfo().getUserId());
                voiceMap.put("callingUserName",XYGlobalVariables.share().obtainUserInfo().getUserName());
                voiceMap.put("callingHeadUrl",XYGlobalVariables.share().obtainUserInfo().getAvatar());
                String parameter = GsonUtils.toJson(voiceMap);
                // A voice call needs the microphone, and a video call needs the microphone and
                // camera. Any other callType builds the payload but starts nothing, though the
                // public methods pass only 2 or 3.
                if (callType == VOICE_CALL){
                    callRtc(activity,conversation,parameter,"请点击设置开启麦克风权限", Manifest.permission.RECORD_AUDIO);
                }else if (callType == VIDEO_CALL){
                    callRtc(activity,conversation,parameter,"请点击设置开启照相机和麦克风权限", Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }

    private void callRtc(final Activity activity, final XYConversation conversation,final String callJson, final String rejectedRemindStr,String... str) {
        // The call is dialled only after the permission request emits true. Otherwise a dialog
        // shows the reminder text passed in for that call type.
        new RxPermissions(activity).request(str).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    RTC.build(activity).call(callJson, new RTC.CallResultListener() {
                        @Override
                        public void onResult(String result) {
                            // The call result is posted into the conversation as a video call
                            // message for both voice and video calls.
                            XYIMMessageManager.getInstance().sendVideoCallMessage(conversation,result);
                        }
                    });
                } else {
                    PermissionChecker.showPermissionDialog(activity, rejectedRemindStr, null);
                }
            }
        });
    }

    /**
     * Rtc音视频消息监听
     */
    @Override
    public void onDispatchRtcFunctionResponse(XYChatMessage xyMessage) {
        if (onDispatchRtcFunctionMessageListener != null && xyMessage != null){
            onDispatchRtcFunctionMessageListener.onDispatchRtcFunctionResponse(xyMessage);
        }
    }

    public void setOnDispatchRtcFunctionMessageListener(OnDispatchRtcFunctionMessageListener onDispatchRtcFunctionMessageListener) {
        this.onDispatchRtcFunctionMessageListener = onDispatchRtcFunctionMessageListener;
    }
}
