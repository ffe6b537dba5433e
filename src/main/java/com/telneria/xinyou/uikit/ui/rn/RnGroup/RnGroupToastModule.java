/*
 * Bridges React Native screens to native features: JavaScript calls these methods under the module
 * name ToastExample to show toasts, open native pages, preview media, change conversation
 * settings, rebuild group avatars and search messages. Most navigation uses the activity stored by
 * RnGroupCacheViewManager as host, and often finishes it afterwards through finishPreloadActivity.
 * Results reach JavaScript in three ways: promises for the group avatar and the album, the
 * EventSearchResult device event for searches, or not at all for fire-and-forget calls. The album
 * promise is kept in a static field so it outlives the call and is handed out by getPromise.
 */
package com.telneria.xinyou.uikit.ui.rn.RnGroup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.ImGroupCardActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.constant.Type;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.postsign.PostSignActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupHeadField;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class RnGroupToastModule extends ReactContextBaseJavaModule {
    //长 短 Toast
    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";
    private ReactApplicationContext mContext;
    /**
     * Holds the last promise given to callAlbum; each call overwrites it, so only the newest
     * request is reachable through getPromise.
     */
    private static Promise mInvoiceAblumPromise;

    public RnGroupToastModule(ReactApplicationContext reactContext) {
        //required by React Native
        super(reactContext);
        mContext = reactContext;

    }

    //getName is required to define the name of the module represented in JavaScript

    @Override
    @Nonnull
    public String getName() {
        return "ToastExample";
    }

    /**
     * Exposed to JavaScript as the constants SHORT and LONG, holding Android's toast duration
     * values.
     */
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put(DURATION_SHORT_KEY, Toast.LENGTH_SHORT);
        constants.put(DURATION_LONG_KEY, Toast.LENGTH_LONG);
        return constants;
    }

    //导出一个被JavaScript调用的方法
    @ReactMethod
    public void show(String message) {
        // Duration is fixed at short; the exported constants are not read here.
        Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_SHORT).show();

    }

    @ReactMethod
    public void startActivityFromJS(String data) {
        try {
            // Finishes whatever activity is current; if there is none, the resulting exception is
            // swallowed and the call does nothing.
            getCurrentActivity().finish();
        } catch (Exception e) {
        }

    }

    //根据用户id跳转个人信息页面
    @ReactMethod
    public void goToUserInfo(String toId) {

            Activity currentActivity = getCurrentActivity();

            Intent intent = new Intent(currentActivity,UserInfoActivity.class);
            intent.putExtra("toId",toId);

            ActivityUtils.startActivity(intent);

    }
//关闭预加载的activity

    @ReactMethod
    public void back() {
        try{

            // Finishes the stored preload activity; with none set, the failure is only printed.
            RnGroupCacheViewManager.finishPreloadActivity();
        }catch(Exception e){
            System.out.println("失败");

        }
    }
    //跳转首页
    @ReactMethod
    public void goHome(){
        try{
            Activity  current=getCurrentActivity();
            if(current!=null) {
                // The home screen is named by a class string, so this module needs no compile-time
                // link to it; the preload activity is finished only after the launch, and only
                // when a current activity exists.
                ComponentName componentName = new ComponentName(current, "com.telneria.xinyou.TestHomeActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setAction(Intent.ACTION_VIEW);
                ActivityUtils.startActivity(intent);
                RnGroupCacheViewManager.finishPreloadActivity();
            }
        }catch (Exception e){

        }
    }
    //预览图片

    @ReactMethod
    public void prevBigImg(ReadableArray imgList,int position) {
        // A null or empty list returns early, so no preview opens.
        if(imgList==null||imgList.size()==0){
            return;
        }
        List<ImageInfo> imageInfoList = new ArrayList<>();
        int arraySize = imgList.size();
        for(int i=0;i<arraySize;i++) {
            // Only each item's originUrl is read and other keys are ignored; a missing key gives a
            // null URL.
            HashMap imageMap = imgList.getMap(i).toHashMap();
            String url = (String) imageMap.get("originUrl");
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfoList.add(imageInfo);
        }
        // The preview is hosted by the preload activity, not the current one, and always loads the
        // original image; position picks the first image shown, e.g. 1 opens on the second URL.
        ImagePreview.getInstance()
                .setContext(RnGroupCacheViewManager.getPreloadActivity())
                .setImageInfoList(imageInfoList)
                .setIndex(position)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setFolderName("im/image")
                .setZoomTransitionDuration(300)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setErrorPlaceHolder(com.telneria.xinyou.uikit.R.drawable.xy_load_failed)
                .setShowDownButton(false)
                .start();
    }

    //预览视频

    @ReactMethod
    public void prevVideoJs(String videoUrl){
        // An empty or null URL is ignored.
        if (TextUtils.isEmpty(videoUrl)){
            return;
        }
        XYImVideoEntity imVideoEntity = new XYImVideoEntity();
        imVideoEntity.videoUrl = videoUrl;
        ImVideoActivity.go2ImVideoActivity(getCurrentActivity(), imVideoEntity);
    }

    @ReactMethod
    public void go2GroupQrCode(){
        ActivityUtils.startActivity(ImGroupCardActivity.class);
    }

    //群公告编辑
    @ReactMethod
    public void go2PostSignActivity(int id,String groupId){
        // The preload activity must be set; the editor is started for a result with request code
        // 102, so the result arrives in that activity's onActivityResult.
        Activity current = RnGroupCacheViewManager.getPreloadActivity();
        Intent intent = new Intent(current, PostSignActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("groupId",groupId);
        intent.putExtra("afficheId", id);
        current.startActivityForResult(intent, 102);

    }
//跳转聊天记录页
    @ReactMethod
    public void toChatMessage(Double  timStamp,String toId){
        try {
            // JavaScript numbers arrive as Double, and longValue drops any fraction, e.g.
            // 1700000000123.7 becomes 1700000000123; a null timestamp throws here and lands in the
            // catch, which shows a toast.
            long  time = new Double(timStamp).longValue();
            XYConversation obtainConversation = XYConversationRepository.getInstance().obtainConversation(toId);
            // If no conversation exists for toId, nothing happens and the React screen stays open.
            if(obtainConversation != null){
                ChatActivity.go2Activity(getReactApplicationContext(), obtainConversation,time);
                RnGroupCacheViewManager.finishPreloadActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("跳转聊天记录页失败："+ e.getMessage());
        }

    }

    /**
     * Returns the promise kept by the most recent callAlbum, or null before the first call.
     */
    public static Promise getPromise() {
        return mInvoiceAblumPromise;
    }

//打开相册
    @ReactMethod
    public void callAlbum(int count, Promise promise) {
        // Stored before the activity check, so even a rejected request replaces the previous
        // promise.
        mInvoiceAblumPromise = promise;
        Activity activity = RnGroupCacheViewManager.getPreloadActivity();
        if (activity == null) {
            mInvoiceAblumPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        // The cast requires the preload activity to be a FragmentActivity; count caps how many
        // images can be picked.
        EasyPhotos.createAlbum((FragmentActivity) activity,
                false,
                GlideEngine.getInstance())
                .setCount(count)  //参数说明：选择图片张数
                .setOriginalMenu(true, true, null)  //参数说明：显示原图按钮和原图控制按钮
                .setPuzzleMenu(false)  //设置拼图按钮缺省
                .isCompress(true)  //设置压缩功能必须打开，否则导出时无法正确得到最终的结果图片
                .setCompressEngine(LubanCompressEngine.getInstance()) //参数说明：压缩引擎
                .filter(Type.image())//参数说明：选择器显示内容
                .createSettingParams();
        // Nothing in this method resolves the promise; it stays pending after the picker starts
        // with request code 1637.
        EasyPhotosActivity.start(activity, 1637);
    }

    // 设置置顶
    @ReactMethod
    public void conversationSetTop(String toId, Integer operation) {
        // A null id or flag returns silently, as does an unknown conversation; otherwise the flag
        // is stored on the conversation and saved with no callback, so JavaScript gets no result.
        if (toId == null || operation == null){
            return;
        }
        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(toId);
        if(conversation == null){
            return;
        }
        conversation.setTop(operation == null ? 0 : operation);
        XYConversationRepository.getInstance().conversationSetTop(conversation, null);
    }

    //消息免打扰设置
    @ReactMethod
    public void disturbConversation(String toId, Integer operation) {
        if (toId == null || operation == null){
            return;
        }
        // Same pattern as conversationSetTop: the flag goes on the conversation, which is saved
        // without a callback.
        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(toId);
        if(conversation == null){
            return;
        }

        conversation.setDisturb(operation == null ? 0 : operation);
        XYConversationRepository.getInstance().disturbConversation(conversation, null);
    }
    @ReactMethod
    public void updateGroupHeaderByConversationId(String toId, ReadableArray memberAvatarArr, Promise promise) {
        // Every failure path rejects with the same code and message, so JavaScript cannot tell an
        // empty list from a missing conversation or a failed build.
        if (memberAvatarArr ==  null || memberAvatarArr.size() == 0) {
            if (promise != null) {
                promise.reject("ERROR_MSG","更新群头像失败！");
            }
            return;
        }
        List<Contact> contactList = new ArrayList<>();
        int arraySize = memberAvatarArr.size();
        for (int i = 0; i < arraySize; i++) {
            // Each item must be a map with userId, userName and avatar strings; a value of another
            // type throws a ClassCastException at these casts.
            HashMap memberMap = memberAvatarArr.getMap(i).toHashMap();
            String userId = (String) memberMap.get("userId");
            String userName = (String) memberMap.get("userName");
            String avatar = (String) memberMap.get("avatar");
            Contact contact = new Contact();
            contact.setContactId(userId);
            contact.setName(userName);
            contact.setAvatar(avatar);
            contactList.add(contact);
        }
        // The head URL is built from the contacts first; the conversation is looked up only after
        // that succeeds.
        XYConversationRepository.getInstance().createGroupHeadUrl(getCurrentActivity(), contactList, new OnResponseCallback<String>() {
            @Override
            public void success(String data) {
                XYConversation obtainConversation = XYConversationRepository.getInstance().obtainConversation(toId);
                if (obtainConversation == null) {
                    if (promise != null) {
                        promise.reject("ERROR_MSG","更新群头像失败！");
                    }
                    return;
                }
                ConversationGroupHeadField conversationGroupHeadField = new ConversationGroupHeadField();
                conversationGroupHeadField.to_id = obtainConversation.getToId();
                // The new head is saved locally, then sent to the server with no callback, so the
                // promise resolves with the URL whatever the server update does.
                conversationGroupHeadField.head = data;
                XYConversationRepository.getInstance().updateConversationGroupHeadField(conversationGroupHeadField);
                XYIMGroupManager.getInstance().updateGroupHead(obtainConversation.getToId(), data, null);// 更新到服务器
                if (promise != null) {
                    promise.resolve(data);
                }
            }

            @Override
            public void error(int errCode, String errMsg) {
                if (promise != null) {
                    promise.reject("ERROR_MSG","更新群头像失败！");
                }
            }
        });
    }
    //解散或者退出群聊
    @ReactMethod
    public void exitOrDissolutionGroup(String toId) {
        if (TextUtils.isEmpty(toId)){
            return;
        }
        // Both outcomes act the same way: finish the preload activity, then, in finally, close
        // ChatActivity even if that finish threw.
        XYIMGroupManager.getInstance().exitOrDissolutionGroup(toId, new OnResponseCallback() {
            @Override
            public void success(Object data) {
                try {

                    RnGroupCacheViewManager.finishPreloadActivity();
                }catch (Exception e){
                    e.printStackTrace();

                }finally {
                    ActivityUtils.finishActivity(ChatActivity.class);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                try {
                    RnGroupCacheViewManager.finishPreloadActivity();
                }catch (Exception e){
                    e.printStackTrace();

                }finally {
                    ActivityUtils.finishActivity(ChatActivity.class);
                }

            }
        });
    }
    //查看文件详情
    @ReactMethod
    public void onFileBubbleClick(String url,String fileName) {
        // The file viewer is hosted by the preload activity.
        XYImFileDisplayActivity.show(RnGroupCacheViewManager.getPreloadActivity(), url,fileName);
    }

    //红包相关
    @ReactMethod
    public void realName() {
        Activity  mContext = RnGroupCacheViewManager.getPreloadActivity();
        // Id of the signed-in user; only the result entry with this id is examined.
        String fid = XYGlobalVariables.share().obtainUserInfo().getUserId();
        RedSendViewModel.redPitchUserAccountVerify(-1, fid, new CommonResponse<List<UserPitchAccountVerifyData>>() {
            @Override
            public void onTypeResponse(int responseCode, List<UserPitchAccountVerifyData> datas) {
                if (datas == null || datas.isEmpty()) {
                    // An empty result shows the generic failure toast.
                    com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
                    return ;
                }
                for(UserPitchAccountVerifyData userPitchAccountVerifyBean : datas) {
                    // Entries for other users are skipped; the first entry for this user decides,
                    // and the loop ends there either way.
                    if(!fid.equals(userPitchAccountVerifyBean.getId())){
                        continue;
                    }
                    String isRealName = userPitchAccountVerifyBean.getIsRealName();
                    String isOpenAccount = userPitchAccountVerifyBean.getIsOpenAccount();
                    // Empty or zero flags open the award page: isRealName "1" with isOpenAccount
                    // "0" opens it, while "1" with "1" does nothing. The flags are compared as
                    // numbers, so "0.0" also counts as zero.
                    boolean isAwardIdentity = false;
                    // 判断是否领取资格 isRealName=1 实名 0 非实名 isOpenAccount=1 开通 0 未开通
                    if(TextUtils.isEmpty(isRealName) || TextUtils.isEmpty(isOpenAccount)
                            || Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0){
                        isAwardIdentity = true;
                    }
                    if (isAwardIdentity) {
                        RedH5Route.getInstance().jumpAwardElectronicAccountH5(userPitchAccountVerifyBean, mContext);
                        return ;
                    }
                    return ;
                }
            }

            @Override
            public void onDataFailException(int resultCoe, ApiException e) {
                com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
            }
        });
    }

    @ReactMethod
    public void toChatMessageDate(Double  timStamp,String toId){
        Log.i("timStamp",timStamp+"");
        Log.i("toId",toId);

        try {
            long  time = new Double(timStamp).longValue();
            Log.i("long类型的timStamp",time+"");

            // Unlike toChatMessage, the timestamp is first turned into an anchor message; -1 means
            // none was found, and then nothing opens and no toast is shown.
            XYConversation obtainConversation = XYConversationRepository.getInstance().obtainConversation(toId);
            if(obtainConversation != null){
                // 根据时间戳获取单聊跳转聊天记录页面的锚点
                long anchor = XYMessageRepository.getInstance().obtainC2CGreaterThanTargetTimeMsg(toId, time);
                if (anchor != -1) {
                    // 跳转
                    ChatActivity.go2Activity(getReactApplicationContext(), obtainConversation,anchor);
                    RnGroupCacheViewManager.finishPreloadActivity();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("跳转聊天记录页失败："+ e.getMessage());
        }
    }

    @ReactMethod
    public void doneCreateGroupChat(){
        try{
            // Closes ChatActivity before the React host; if finishing the host throws, the chat
            // close has already happened.
            ActivityUtils.finishActivity(ChatActivity.class);
            RnGroupCacheViewManager.finishPreloadActivity();
        }catch(Exception e){
            e.printStackTrace();

        }

    }

    //搜索消息记录，type: 1 文本 2 图片 3 视频 4 文件

    @ReactMethod
    public void searchC2CMsgRecordList(Integer typeInteger, String keyword, Integer pageNumInteger, Integer pageSizeInteger, String toId){
       // Null type or paging values return silently, and any type other than 1 to 4 sends no
       // request; results never come back from this call but as an EventSearchResult event
       // carrying type and data.
       if (typeInteger == null || pageNumInteger == null || pageSizeInteger == null ) {
           return;
       }
       int type = typeInteger;
       int pageNum = pageNumInteger;
       int pageSize = pageSizeInteger;
        // 当前userId
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        // 如果是是文本消息
        if (type == 1 ) {
            // Only the text search uses keyword; the media branches pass fixed arguments instead
            // and ignore it.
            XYMessageRepository.getInstance().searchC2CMsgTextRecordList(pageNum, pageSize, keyword, userId, toId, new OnResponseCallback<List<XYChatMessage>>() {
                @Override
                public void success(List<XYChatMessage> datas) {
                    WritableMap params = Arguments.createMap();
                    WritableArray searchResultArr = convertRnMsgDatas(datas);
                    params.putInt("type", 1);
                    params.putArray("data", searchResultArr);
                    sendSearchResultEvent(params);
                }

                @Override
                public void error(int errCode, String errMsg) {

                }
            });
        } else {
            // 图片 type=2
            if (type == 2) {
                // Type 2 passes 2 as the fourth argument, type 3 passes 5 and type 4 passes 3, all
                // with 10 as the third; errors in any branch send nothing, so JavaScript simply
                // receives no event.
                XYMessageRepository.getInstance().searchC2CMsgMultiMediaMsgRecordList(pageNum, pageSize, 10, 2, userId, toId, new OnResponseCallback<List<XYChatMessage>>() {
                    @Override
                    public void success(List<XYChatMessage> datas) {
                        WritableMap params = Arguments.createMap();
                        WritableArray searchResultArr = convertRnMsgDatas(datas);
                        params.putInt("type", 2);
                        params.putArray("data", searchResultArr);
                        sendSearchResultEvent(params);
                    }

                    @Override
                    public void error(int errCode, String errMsg) {

                    }
                });
            } else if (type == 3) {
                // 视频 type=3
                XYMessageRepository.getInstance().searchC2CMsgMultiMediaMsgRecordList(pageNum, pageSize, 10, 5, userId, toId, new OnResponseCallback<List<XYChatMessage>>() {
                    @Override
                    public void success(List<XYChatMessage> datas) {
                        WritableMap params = Arguments.createMap();
                        WritableArray searchResultArr = convertRnMsgDatas(datas);
                        params.putInt("type", 3);
                        params.putArray("data", searchResultArr);
                        sendSearchResultEvent(params);
                    }

                    @Override
                    public void error(int errCode, String errMsg) {

                    }
                });
            } else if (type == 4) {
                // 文件
                XYMessageRepository.getInstance().searchC2CMsgMultiMediaMsgRecordList(pageNum, pageSize, 10, 3, userId, toId, new OnResponseCallback<List<XYChatMessage>>() {
                    @Override
                    public void success(List<XYChatMessage> datas) {
                        WritableMap params = Arguments.createMap();
                        WritableArray searchResultArr = convertRnMsgDatas(datas);
                        params.putInt("type", 4);
                        params.putArray("data", searchResultArr);
                        sendSearchResultEvent(params);
                    }

                    @Override
                    public void error(int errCode, String errMsg) {

                    }
                });
            }
        }
    }
    private void sendSearchResultEvent(WritableMap params) {
        // Skips the emit when no React context is available.
        if(getReactApplicationContext()!=null) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("EventSearchResult", params);
        }
    }
    /**
     * Maps each message to a JavaScript-readable object; a null or empty list gives an empty array
     * rather than null.
     */
    private WritableArray convertRnMsgDatas(List<XYChatMessage> datas) {
        WritableArray datasArray = Arguments.createArray();
        if (datas != null && !datas.isEmpty()) {
            for (XYChatMessage msg : datas) {
                WritableMap searchResultMap = Arguments.createMap();
                // msid and both times go out as doubles because the bridge map has no long setter;
                // they stay exact only up to 2^53.
                searchResultMap.putDouble("msid", msg.getMsid());
                searchResultMap.putString("mid",msg.getMid());
                searchResultMap.putInt("scene",msg.getScene());
                searchResultMap.putString("fid",msg.getFid());
                searchResultMap.putString("fname",msg.getFname());
                searchResultMap.putString("toId",msg.getToId());
                searchResultMap.putString("toName",msg.getToName());
                searchResultMap.putInt("type",msg.getType());
                searchResultMap.putInt("subType",msg.getSubType());
                searchResultMap.putString("body",msg.getBody());
                searchResultMap.putDouble("createTime",msg.getCreateTime());
                searchResultMap.putDouble("updateTime",msg.getUpdateTime());
                datasArray.pushMap(searchResultMap);
            }
        }


        return datasArray;
    }
}
