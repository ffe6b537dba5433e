/*
 * Keeps one WebSocket link for chat, sends JSON messages through WsManager, and routes each
 * incoming text frame, parsed as SignalRes, by its flags to up to five registered listeners. A
 * successful login reply starts a 30 s heartbeat timer. A separate 2 s monitor timer, started in
 * the constructor, reports tracked outgoing messages as failed when no reply carrying their mid
 * arrives within 8 s. Sends return false until startConnect has built the socket manager, and
 * release stops both timers and drops the shared client and manager.
 */
package com.telneria.xinyoulib.tcp;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.network.ws.WsManager;
import com.telneria.xinyoulib.network.ws.WsStatusListener;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.tcp.bean.MessageRecord;
import com.telneria.xinyoulib.tcp.bean.Signal;
import com.telneria.xinyoulib.tcp.bean.SignalRes;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class XYWsManager {
    private static final String TAG = XYWsManager.class.getSimpleName();

    /**
     * With a delay of 0 the first heartbeat goes out as soon as the login reply arrives, then one
     * every 30000 ms.
     */
    private static final int HEARTBEAT_DELAY = 0;
    private static final long HEARTBEAT_PERIOD = 30 * 1000;

    /**
     * With a delay of 0 the first timeout scan runs as soon as the singleton is constructed.
     */
    private static final int MONITOR_MSG_DELAY = 0;
    /**
     * 消息超时 每隔2s刷新
     */
    private static final long MONITOR_MSG_PERIOD = 2 * 1000;

    /**
     * 消息超时 毫秒
     */
    private static final long MSG_TIMEOUT_MILLISECONDS = 8 * 1000;

    /**
     * Built in the constructor and handed to WsManager in startConnect; release sets it to null.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Built lazily on the first startConnect and reused by later calls until release clears it, so
     * the URL is read only once per build.
     */
    private static WsManager sWsManager;
    /**
     * Heartbeat timer and task, replaced by startHeartbeatSignal and cancelled by clearTimer.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Monitor timer and task for send timeouts, created only by startMsgTimeOutTimer.
     */
    private Timer mMonitorMsgTimer;
    private TimerTask mMonitorTimerTask;
    /**
     * Pending messages keyed by mid. It is a concurrent map because sendMsg callers add entries,
     * onMessage removes acknowledged ones, and the monitor Timer thread removes expired ones.
     */
    private ConcurrentHashMap<String, MessageRecord> mSendMsgMap;

    /**
     * Each listener is optional. Every dispatch checks it for null, so an unset listener simply
     * drops that event.
     */
    private OnDispatchChatMessageListener mOnDispatchChatMessageListener;
    private OnDispatchChatConversationListener mOnDispatchChatConversationListener;
    private OnDispatchChatWorkConversationListener mOnDispatchChatWorkConversationListener;
    private OnDispatchRtcFunctionMessageListener mOnDispatchRtcFunctionMessageListener;
    private OnDispatchSocketStatusListener mOnDispatchSocketStatusListener;

    /**
     * The JVM initialises this holder class on the first getInstance, so the single instance is
     * created lazily and only once, even with concurrent callers.
     */
    private static class SingletonHolder {
        public static XYWsManager INSTANCE = new XYWsManager();
    }

    public static XYWsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Starting the monitor here means timeout scanning runs for the singleton's whole life, even
     * before any connection exists.
     */
    private XYWsManager() {
        sOkHttpClient = new OkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(true)
                .build();
        mSendMsgMap = new ConcurrentHashMap<>();
        startMsgTimeOutTimer();
    }

    /**
     * Exceptions while building or connecting are printed and swallowed, so the caller gets no
     * failure signal and isWsConnected must be checked instead.
     */
    public void startConnect() {
        try {
            if (sWsManager == null) {
                sWsManager = new WsManager
                        .Builder()
                        .wsUrl(XYGlobalVariables.share().obtainImWsUrl())
                        .client(sOkHttpClient)
                        .build();
                sWsManager.setWsStatusListener(wsStatusListener);
            }
            sWsManager.startConnect();
            XYLogUtils.d(TAG, "开始连接长链接~");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the socket and heartbeat stop here. The monitor timer keeps running, so messages still
     * pending will time out and be reported as failed.
     */
    public void disconnect() {
        if (sWsManager != null) {
            sWsManager.stopConnect();
        }
        clearTimer();
    }

    /**
     * Socket events arrive here. Opening sends the login signal, and text frames are parsed and
     * routed.
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            XYLogUtils.d(TAG, "onOpen~~~~~~~连接成功！！！！");
            // Login is sent immediately on open, but the heartbeat starts only once a successful
            // login reply comes back.
            sendLoginSignal();
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            // 当消息回来的时候
            XYLogUtils.d(TAG, "onMessage----text:" + text);
            // Any exception during parsing or dispatch, including a frame that fails to parse, is
            // caught and printed, so one bad frame does not stop later ones.
            try {
                SignalRes res = GsonUtils.fromJson(text, new TypeToken<SignalRes>() {
                }.getType());
                // 收到回执后移出待确认集合
                if (!TextUtils.isEmpty(res.getMid())) {
                    mSendMsgMap.remove(res.getMid());
                }

                // The flags are tested in order and the first match wins. A successful reply that
                // matches no branch is ignored.
                if (res.isSuccess()) {
                    if (res.isLoginSignal()) {
                        // 长连接登录 登录回应回调
                        startHeartbeatSignal();
                        if (null != mOnDispatchSocketStatusListener) {
                            mOnDispatchSocketStatusListener.onLoginSuccess(res);
                        }
                    } else if (res.isLogoutSignal()) {
                        // 您的账号已在其他设备登入
                        XYLogUtils.d(TAG, "您的账号已在其他设备登入");
                        // Handled as a forced logout, which shows the notice and marks the socket
                        // manager as manually closed.
                        logout(res);
                    } else if (res.isFunctionMsgSignal()) {
                        // 功能消息
                        dispatchFunctionMsgSignal(res);
                    } else if (res.isWorkTypeMessage()) {
                        // 工作消息
                        if (res.isNeedSaveWorkTypeMessage()) {
                            if (null != mOnDispatchChatMessageListener) {
                                mOnDispatchChatMessageListener.onChatMessageResponse(res);
                            }
                        }
                        // The work listener receives every work reply. The chat listener receives
                        // it only when it must be saved. The raw text goes out only if the work
                        // listener is set and the global flag is on.
                        if (null != mOnDispatchChatWorkConversationListener) {
                            mOnDispatchChatWorkConversationListener
                                    .onWorkConversationFunctionResponse(res);
                            if (XinFriend.RECEIVE_WORK_MESSAGE_BROADCAST) {
                                mOnDispatchChatWorkConversationListener
                                        .onNotifyWorkMessageResponse(text);
                            }
                        }

                    } else if (res.isNeedSaveMessageType()) {
                        // 普通消息需要保存数据库回调
                        if (null != mOnDispatchChatMessageListener) {
                            mOnDispatchChatMessageListener.onChatMessageResponse(res);
                        }
                        if (null != mOnDispatchChatConversationListener) {
                            mOnDispatchChatConversationListener
                                    .onConversationFunctionResponse(res);
                        }
                    }
                } else {
                    if (res.isLoginSignal()) {
                        if (null != mOnDispatchSocketStatusListener) {
                            mOnDispatchSocketStatusListener.onLoginFail(res);
                        }
                        // A failed login also runs the logout handling after the listener has been
                        // told.
                        logout(res);
                    } else if (res.isAlreadySignal()) {
                        if (null != mOnDispatchSocketStatusListener) {
                            mOnDispatchSocketStatusListener.onAlreadyFail(res);
                        }
                    } else if (res.isNotExistConversationSignal()) {
                        // 会话不存在
                        if (null != mOnDispatchChatConversationListener) {
                            mOnDispatchChatConversationListener
                                    .onConversationFunctionFailResponse(res);
                        }
                    } else {
                        // 按msid查询发送失败的消息
                        long msid = res.getMsid();
                        XYChatMessage xyChatMessage = XYMessageRepository.getInstance()
                                .obtainXYChatMessage(msid);
                        if (null != xyChatMessage) {
                            List<XYChatMessage> list = new ArrayList<>();
                            list.add(xyChatMessage);
                            if (null != mOnDispatchChatMessageListener) {
                                mOnDispatchChatMessageListener.onChatMessageFailResponse(list);
                            }
                        }

                        // Status 501 shows a fixed friend-required text, 10500 shows nothing, and
                        // any other status shows the server's exception text.
                        if (res.getMsgStatus() == 501) {
                            ToastUtils.showShort("你和对方不是好友，不能发消息。请添加好友，" +
                                    "工作商务更高效安全，立即添加好友");
                        } else if (res.getMsgStatus() != 10500) {
                            ToastUtils.showShort(res.getExceptionMsg());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The first call, while the global notify-logout flag is false, sets that flag, marks the
        // socket as manually closed, posts a sticky bus event and shows a toast. Later calls skip
        // this block until the flag is cleared.
        private void logout(SignalRes res) {
            String content = "您的账号已在其他设备登入";
            if (!XYGlobalVariables.share().isNotifyLogout()) {
                if (null != sWsManager) {
                    sWsManager.isManualClose = true;
                }
                XYGlobalVariables.share().setNotifyLogout(true);
                BusUtils.postSticky(content);
                ToastUtils.showShort(TextUtils.isEmpty(res.getExceptionMsg()) ? content :
                        res.getExceptionMsg());
            }
            // 部分环境下再次提示toast
            int environment = XYGlobalVariables.share().obtainEnvironment();
            if (environment == 1 ||
                    environment == 2 ||
                    environment == 3 ||
                    environment == 5) {
                ToastUtils.showShort(!TextUtils.isEmpty(res.getExceptionMsg()) ?
                        res.getExceptionMsg() : content);
            }
        }

        // Binary frames, closing, closed and failure events are only passed to the base listener.
        // No callback here reports them.
        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
            if (null != mOnDispatchSocketStatusListener) {
                mOnDispatchSocketStatusListener.onReconnect();
            }
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
        }

        // On network loss the socket and heartbeat are stopped before the listener is told. A
        // regained network is only reported and does not reconnect here.
        @Override
        public void onNetworkDisconnected() {
            super.onNetworkDisconnected();
            disconnect();
            if (null != mOnDispatchSocketStatusListener) {
                mOnDispatchSocketStatusListener.onNetworkDisconnected();
            }
        }

        @Override
        public void onNetworkConnected(NetworkUtils.NetworkType type) {
            super.onNetworkConnected(type);
            if (null != mOnDispatchSocketStatusListener) {
                mOnDispatchSocketStatusListener.onNetworkConnected(type);
            }
        }
    };

    /**
     * The message must be non-null and have a non-empty mid, or false is returned and nothing is
     * tracked. It is recorded before sending, so a fast reply cannot arrive before its entry
     * exists. It stays recorded even if the send returns false, and is then reported as failed
     * once it times out.
     */
    public boolean sendMsg(XYChatMessage msg) {
        if (null != msg && !TextUtils.isEmpty(msg.getMid())) {
            String jsonMsg = GsonUtils.toJson(msg);
            putMsg2Map(msg);
            return sendMsg(jsonMsg);
        }
        return false;
    }

    /**
     * Only messages of type 10 are tracked. For example, elapsedRealtime 100000 gives a deadline
     * of 108000, and the 2 s monitor reports the message on its first tick at or after that, so
     * within about 8 to 10 s. Resending the same mid replaces the record and restarts its
     * deadline. elapsedRealtime does not change when the wall clock does.
     */
    private void putMsg2Map(XYChatMessage msg) {
        String mid = msg.getMid();
        long timeout = SystemClock.elapsedRealtime() + MSG_TIMEOUT_MILLISECONDS;
        MessageRecord record = new MessageRecord(msg, timeout);
        if (msg.getType() == 10) {
            mSendMsgMap.put(mid, record);
        }
    }

    /**
     * Returns false when startConnect has not built the manager yet, or when WsManager refuses the
     * frame.
     */
    public boolean sendMsg(String msg) {
        boolean isSend = false;
        if (sWsManager != null) {
            isSend = sWsManager.sendMessage(msg);
            XYLogUtils.d(TAG, "sendMsg:" + isSend + "--------msg:" + msg);
        }
        return isSend;
    }

    public boolean sendMessage(ByteString byteString) {
        boolean isSend = false;
        if (sWsManager != null) {
            isSend = sWsManager.sendMessage(byteString);
            Log.d(TAG, "sendMsg:" + isSend + "--------msg:" + byteString.toString());
        }
        return isSend;
    }

    /**
     * Returns false before the first startConnect and after release.
     */
    public synchronized boolean isWsConnected() {
        if (sWsManager != null) {
            return sWsManager.isWsConnected();
        } else {
            return false;
        }
    }

    /**
     * Returns -1 when there is no manager. Otherwise it passes on WsManager's own status code.
     */
    public synchronized int getCurrentStatus() {
        if (sWsManager != null) {
            return sWsManager.getCurrentStatus();
        } else {
            return -1;
        }
    }

    /**
     * Each signal goes through sendMsg(XYChatMessage), so it needs a non-empty mid to be sent, and
     * it is tracked for timeout only if its type is 10.
     */
    public boolean sendLoginSignal() {
        Signal msg = Signal.createLoginSignal();
        return sendMsg(msg);
    }

    public boolean sendAlreadySignal() {
        Signal msg = Signal.createAlreadySignal();
        return sendMsg(msg);
    }

    public boolean sendHeartbeatSignal() {
        Signal msg = Signal.createHeartbeatSignal();
        return sendMsg(msg);
    }

    /**
     * Runs on a new Timer thread each time. clearTimer first ensures that only one heartbeat timer
     * exists.
     */
    private void startHeartbeatSignal() {
        clearTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // 发送心跳
                sendHeartbeatSignal();
            }
        };
        try {
            mTimer.schedule(mTimerTask, HEARTBEAT_DELAY, HEARTBEAT_PERIOD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the Timer discards its scheduled tasks and ends its thread. Both fields are set
     * to null so that startHeartbeatSignal can create new ones.
     */
    public void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * The socket and heartbeat stop first, then the monitor, and then WsManager releases its
     * resources. The static references are nulled, so the next startConnect builds a new manager.
     */
    public void release() {
        disconnect();
        clearMonitorTimer();
        if (sWsManager != null) {
            sWsManager.release();
        }
        sOkHttpClient = null;
        sWsManager = null;
    }

    /**
     * The monitor is cleared first so that only one scan timer ever runs on this instance.
     */
    private void startMsgTimeOutTimer() {
        clearMonitorTimer();
        mMonitorMsgTimer = new Timer();
        mMonitorTimerTask = new TimerTask() {
            @Override
            public void run() {
                timerImpl();
            }
        };
        try {
            mMonitorMsgTimer.schedule(mMonitorTimerTask, MONITOR_MSG_DELAY, MONITOR_MSG_PERIOD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is synchronized, so scans never overlap. The concurrent map's iterator tolerates
     * removals during the loop. For example, with deadlines 105000 and 112000 and a tick at
     * 106000, the first is reported and removed and the second stays. The listener is called on
     * every tick, even with an empty list.
     */
    private synchronized void timerImpl() {
        CopyOnWriteArrayList<XYChatMessage> failList = new CopyOnWriteArrayList<>();
        // 循环集合
        long now;
        String mid;
        for (Iterator<Map.Entry<String, MessageRecord>> iterator =
             mSendMsgMap.entrySet().iterator(); iterator.hasNext(); ) {
            // The time is read for each entry, so an entry that expires during a long scan is
            // still caught in that same scan.
            now = SystemClock.elapsedRealtime();
            Map.Entry<String, MessageRecord> item = iterator.next();
            mid = item.getKey();
            MessageRecord message = item.getValue();
            if (now >= message.timeoutElapsedRealtime) {
                // 消息已超时
                failList.add(message.message);
                // 删除已满足的消息
                mSendMsgMap.remove(mid);
            }
        }
        if (null != mOnDispatchChatMessageListener) {
            mOnDispatchChatMessageListener.onChatMessageFailResponse(failList);
        }
    }

    public void clearMonitorTimer() {
        if (mMonitorMsgTimer != null) {
            mMonitorMsgTimer.cancel();
            mMonitorMsgTimer = null;
        }
        if (mMonitorTimerTask != null) {
            mMonitorTimerTask.cancel();
            mMonitorTimerTask = null;
        }
    }

    /**
     * Routing depends only on the subtype. Subtypes 1, 2, 3, 17 and 19 go to the conversation
     * listener, 4, 8, 15 and 20 to the chat listener, and 14 to the RTC listener. Any other
     * subtype is dropped.
     */
    private void dispatchFunctionMsgSignal(SignalRes res) {
        int subType = res.getSubType();
        if (subType == 1
                || subType == 2
                || subType == 3
                || subType == 17
                || subType == 19) {
            // 会话功能消息
            if (null != mOnDispatchChatConversationListener) {
                mOnDispatchChatConversationListener.onConversationFunctionResponse(res);
            }
        } else if (subType == 4) {
            // 消息撤回功能
            if (null != mOnDispatchChatMessageListener) {
                mOnDispatchChatMessageListener.onWithdrawMessageResponse(res);
            }
        } else if (subType == 8) {
            // C2C消息已读回执
            if (null != mOnDispatchChatMessageListener) {
                mOnDispatchChatMessageListener.onC2CMessageReadResponse(res);
            }
        } else if (subType == 15) {
            // C2Group消息已读回执
            if (null != mOnDispatchChatMessageListener) {
                mOnDispatchChatMessageListener.onC2GroupMessageReadResponse(res);
            }
        } else if (subType == 14) {
            // RTC 消息
            if (null != mOnDispatchRtcFunctionMessageListener) {
                mOnDispatchRtcFunctionMessageListener.onDispatchRtcFunctionResponse(res);
            }
        } else if (subType == 20) {
            // 消息点赞
            if (null != mOnDispatchChatMessageListener) {
                mOnDispatchChatMessageListener.onDispatchMessageLikeResponse(res);
            }
        }
    }

    /**
     * Each setter replaces the previous listener, so only one listener per kind receives events.
     * Passing null stops delivery of that kind.
     */
    public void setOnDispatchChatMessageListener(
            OnDispatchChatMessageListener onDispatchChatMessageListener) {
        mOnDispatchChatMessageListener = onDispatchChatMessageListener;
    }

    public void setOnDispatchChatConversationListener(
            OnDispatchChatConversationListener onDispatchChatConversationListener) {
        mOnDispatchChatConversationListener = onDispatchChatConversationListener;
    }

    public void setOnDispatchSocketStatusListener(
            OnDispatchSocketStatusListener onDispatchSocketStatusListener) {
        mOnDispatchSocketStatusListener = onDispatchSocketStatusListener;
    }

    public void setOnDispatchChatWorkConversationListener(
            OnDispatchChatWorkConversationListener onDispatchChatWorkConversationListener) {
        mOnDispatchChatWorkConversationListener = onDispatchChatWorkConversationListener;
    }

    public void setOnDispatchRtcFunctionMessageListener(
            OnDispatchRtcFunctionMessageListener onDispatchRtcFunctionMessageListener) {
        mOnDispatchRtcFunctionMessageListener = onDispatchRtcFunctionMessageListener;
    }
}
