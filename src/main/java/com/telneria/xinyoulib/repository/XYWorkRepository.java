package com.telneria.xinyoulib.repository;

import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.WorkConversationContent;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.WorkConversationUpdateUnreadField;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class XYWorkRepository {

    public static XYWorkRepository getInstance() {

        if (SingletonHolder.INSTANCE == null)
            SingletonHolder.INSTANCE = new XYWorkRepository();

        return SingletonHolder.INSTANCE;
    }

    private XYAdvancedWorkConversationListener mXYAdvancedWorkConversationListener;

    private XYAdvancedWorkMessageListener mXYAdvancedWorkMessageListener;

    private XYWorkRepository() { }

    public void obtainWorkConversationList(OnResponseCallback<List<XYConversation>> callback) {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<XYConversation>>() {

            @Override
            public List<XYConversation> doInBackground() throws Throwable {

                List<XYConversation> list = XinYouDatabase.getInstance().xyConversationDao().obtainWorkConversationList();

                String currentUid = XYGlobalVariables.share().obtainUserInfo().getUserId();

                for (XYConversation conversation : list) {
                    // These system accounts keep their stored unread count; others count unread messages locally
                    String sid = conversation.getToId();
                    boolean isOwnerAccount = "system-id-20190000001".equals(sid) || "system-id-20190000002".equals(sid) || "system-id-20190000003".equals(sid)
                                            || "system-id-20190000020".equals(sid) || "system-id-20190000021".equals(sid) || "system-id-20190000022".equals(sid)
                                            || "system-id-20190000005".equals(sid) || "system-id-20190000028".equals(sid);

                    int unreadCount = 0;

                    unreadCount = isOwnerAccount ? conversation.getUnreadCount()
                            : (conversation.getLastMsid() > conversation.getLastReadMsid()
                            ? (int) XinYouDatabase.getInstance().xyChatMessageDao()
                                    .calculateWorkMsgUnreadCount2Conversation(currentUid, sid, conversation.getLastReadMsid(), conversation.getLastMsid()).longValue()
                            : 0);

                    conversation.setUnreadCount(unreadCount);

                    // Only the title of the stored content is shown
                    WorkConversationContent content = GsonUtils.fromJson(conversation.getContent(), new TypeToken<WorkConversationContent>() {
                    }.getType());

                    String title = content == null ? "" : content.title;

                    conversation.setContent(title);
                }

                return list;
            }

            @Override
            public void onSuccess(List<XYConversation> result) {
                if (callback != null)
                    callback.success(result == null ? new ArrayList<>() : result);
            }
        });

    }

    public void obtainWorkConversationListNotUnreadCount(OnResponseCallback<List<XYConversation>> callback) {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<XYConversation>>() {

            @Override
            public List<XYConversation> doInBackground() {

                List<XYConversation> list = XinYouDatabase.getInstance().xyConversationDao().obtainWorkConversationList();

                for (XYConversation conversation : list) {
                    // Only the title of the stored content is shown
                    WorkConversationContent content = GsonUtils.fromJson(conversation.getContent(), new TypeToken<WorkConversationContent>() {
                    }.getType());

                    String title = content == null ? "" : content.title;

                    conversation.setContent(title);
                }

                return list;
            }

            @Override
            public void onSuccess(List<XYConversation> result) {
                if (callback != null)
                    callback.success(result);
            }
        });
    }

    public XYConversation obtainWorkConversation(String sid) {
        return XinYouDatabase.getInstance().xyConversationDao().obtainConversation(sid);
    }

    public boolean insert(XYConversation conversation) {
        return XinYouDatabase.getInstance().xyConversationDao().insert(conversation) > 0L;
    }

    public boolean updateWorkConversation(WorkConversationUpdateUnreadField updateUnreadField) {
        return XinYouDatabase.getInstance().xyConversationDao().updateWorkConversation(updateUnreadField) > 0;
    }

    public int calculateWorkConversationUnreadCount(List<XYConversation> conversationList) {
        int userTotalUnreadCount = 0;

        if (conversationList == null || conversationList.isEmpty())
            return userTotalUnreadCount;

        for (XYConversation conversation : conversationList)
            userTotalUnreadCount += conversation.getUnreadCount();

        return userTotalUnreadCount;
    }


    public void setXYAdvancedWorkConversationListener(XYAdvancedWorkConversationListener listener) {
        this.mXYAdvancedWorkConversationListener = listener;
    }

    public void setXYAdvancedWorkMessageListener(XYAdvancedWorkMessageListener listener) {
        this.mXYAdvancedWorkMessageListener = listener;
    }

    public void dispatchUiWorkConversation(List<XYConversation> conversationList) {

        if (mXYAdvancedWorkConversationListener != null)
            mXYAdvancedWorkConversationListener.onRecvNewWorkConversations(conversationList);
    }

    public void dispatchUiWorkMessage(List<XYChatMessage> messageList) {

        if (mXYAdvancedWorkMessageListener != null)
            mXYAdvancedWorkMessageListener.onRecvNewWorkMessages(messageList);
    }

    public void deleteWorkConversation(String sid) {

        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("sid", sid);
        String json = new JSONObject(paramsMap).toString();

        RequestBody body = OkHttpHelper.getJsonRequestBody(json);

        XYRetrofitApi.getXYApiService().deleteWorkConversation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void releaseRepository() {
        SingletonHolder.INSTANCE = null;
    }


    private static class SingletonHolder {
        public static XYWorkRepository INSTANCE = new XYWorkRepository();
    }
}
