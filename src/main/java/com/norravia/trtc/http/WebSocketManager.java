/*
 * Keeps one OkHttp WebSocket to the RTC server and trades JSON request and response beans over it.
 * Most senders stamp a bean with an "lwp" path and a header holding a flow id and the user token.
 * Each incoming text frame is parsed and routed by its lwp to one of three listener interfaces.
 * The client, socket and request are static, while the heartbeat timer, listeners and leave target
 * live on the singleton. buildWebSocket opens the socket and prepares the heartbeat task, onOpen
 * sends auth and starts a one-second tick, and the server's auth reply sends the first idle frame.
 * A close, failure or logout reply tears down the socket and timer, and the next send builds them
 * again.
 */
package com.norravia.trtc.http;

import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.bean.request.BaseWebSocketRequest;
import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.LeaveAndEndMeetRequest;
import com.norravia.trtc.http.bean.response.BaseWebSocketResponse;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.StrUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Extends WebSocketListener, so this same object receives the callbacks of every socket that
 * buildWebSocket opens.
 */
public class WebSocketManager extends WebSocketListener {

    /**
     * Volatile so that the double-checked read in getInstance sees a fully constructed object.
     */
    private static volatile WebSocketManager mInstance;
    /**
     * Built once in the private constructor and reused for every socket opened afterwards.
     */
    private static OkHttpClient client;
    /**
     * The current socket, shared by every sender. It is set by buildWebSocket and cleared by
     * destroyWebSocekt, and onClosing compares against it.
     */
    private static WebSocket webSocket;
    private static Request request;

    /**
     * Set true when a binary frame arrives and false on closing or failure.
     */
    private static volatile boolean isConnection = false;

    /**
     * Flow ids go into each request header next to the token, one per kind of request.
     */
    private static final String FLOWID_AUTH = "auth";
    private static final String FLOWID_IDLE = "sendIdle";//发送心跳
    private static final String FLOWID_CHANGEPARTICIPATORSETTINGS = "changeParticipatorSettings";

    private static final String FLOWID_CHANGEMEETINGSETTINGS = "changeMeetingSettings";
    private static final String FLOWID_LEAVEMEETING = "leaveMeeting";
    private static final String FLOWID_ENDMEETING = "endMeeting";
    private static final String FLOWID_CALLMESSAGE = "callMessage";
    private static final String FLOWID_LOGOUT = "logout";

    /**
     * The lwp paths are matched against the response lwp in parseText. The public ones are also
     * readable by other classes.
     */
    private static final String LWP_AUTH = "/reg";

    private static final String LWP_CHANGEPARTICIPATORSETTINGS = "/call/changeParticipatorSettings";
    public static final String LWP_CHANGEMEETINGSETTINGS = "/call/changeMeetingSettings";
    public static final String LWP_CHANGESTATE = "/call/changeState";
    private static final String LWP_LEAVEMEETING = "/call/leaveMeeting";
    private static final String LWP_ENDMEETING = "/call/endMeeting";
    private static final String LWP_IDLE = "/idle";
    public static final String LWP_CALLMESSAGE = "/call/callMessage";
    private static final String LWP_LOGOUT = "/logout";

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each creating one.
     */
    public static WebSocketManager getInstance() {
        if (mInstance == null) {
            synchronized (WebSocketManager.class) {
                if (mInstance == null) {
                    mInstance = new WebSocketManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trust store. The
     * first X509TrustManager it offers is returned. A GeneralSecurityException, or a factory with
     * no X509 manager, ends in IllegalStateException.
     */
    private static javax.net.ssl.X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof javax.net.ssl.X509TrustManager) return (javax.net.ssl.X509TrustManager) tm;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    private WebSocketManager() {
// Create a trust manager that validates certificate chains with the platform defaults
        final javax.net.ssl.X509TrustManager defaultTm = defaultTrustManager();
        // Each of the three methods forwards straight to the platform default manager, so
        // certificate checks follow the default trust store.
        final javax.net.ssl.X509TrustManager trustAllCerts = new javax.net.ssl.X509TrustManager() {
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                defaultTm.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                defaultTm.checkServerTrusted(chain, authType);
            }

            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return defaultTm.getAcceptedIssuers();
            }
        };

// Install the trust manager
        SSLContext sslContext = null;
        try {
            // Init with null key managers means no client certificate is offered, and trust
            // decisions go to the manager above.
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustAllCerts}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // Create an ssl socket factory with our trust manager
        final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        // Forwards to the JDK's default HTTPS hostname verifier.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
        // The interceptor runs on every request this client makes, including the WebSocket
        // upgrade. The device id and the bearer token are read from RTC at request time, so a
        // token changed later is picked up by the next connection.
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request().newBuilder()
                                .header("deviceNo", RTC.getAndroidID())
                                .header("Authorization", "Bearer " + RTC.getUserInfo().getToken())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .sslSocketFactory(sslSocketFactory, trustAllCerts)
                .hostnameVerifier(hostnameVerifier)
                .build();

    }


    /**
     * Does nothing while a socket already exists, so repeated calls share one connection.
     * newWebSocket connects asynchronously, and onOpen fires later. Returns null if the client was
     * never built.
     */
    public WebSocket buildWebSocket() {
        if (client != null) {
            if (EmptyUtils.isEmpty(webSocket)) {
                request = new Request.Builder()
                        .url(RTC.getRTCWebSocketURL())
                        .build();

                // The timer and task are created here but only scheduled in onOpen. After
                // destroyWebSocekt nulls them, fresh ones are made, because a cancelled
                // java.util.Timer cannot take new tasks.
                if (heartTimer == null) heartTimer = new Timer();
                if (heartTask == null)
                    heartTask = new TimerTask() {
                        @Override
                        public void run() {
                            // At one tick per second, an idle frame goes out after 30 ticks with
                            // no reset. An idle reply or a binary frame sets the counter back to
                            // 0, so a busy link sends idles less often.
                            heartTime++;
                            if (heartTime >= 30) {
                                heartTime = 0;
                                sendIdle();
                            }
                        }
                    };
                webSocket = client.newWebSocket(request, this);
            }

        }
        return webSocket;
    }

    /**
     * 心跳计时
     */
    private int heartTime = 0;
    private volatile Timer heartTimer;
    private volatile TimerTask heartTask;

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        LogUtils.d("onOpen-->" + response.toString());
        // Auth is sent before the timer starts, so the first idle cannot precede registration.
        auth();

        if (heartTimer != null && heartTask != null) {
            // First tick after 1000 ms, then one every 1000 ms.
            heartTimer.schedule(heartTask, 1000, 1000);
        }
    }


    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        // Only text frames carry routed messages; binary frames are handled by the other
        // onMessage.
        parseText(text);

    }

    /**
     * A frame that does not map to a bean is dropped. Code 10200 is dispatched by lwp, code 10500
     * goes to the logout branch, and any other code is ignored.
     */
    private void parseText(String text) {
        LogUtils.d("onMessge-->" + text);
        BaseWebSocketResponse baseWebSocketResponse = StrUtils.json2Bean(text, BaseWebSocketResponse.class);
        if (EmptyUtils.isEmpty(baseWebSocketResponse)) {
            return;
        }
        if (isOk(baseWebSocketResponse.getCode())) {


            // An lwp that matches no case is ignored.
            switch (baseWebSocketResponse.getLwp()) {
                // A successful registration tells the main page to send its leave, reports the
                // connection, and sends an idle at once instead of waiting 30 ticks.
                case LWP_AUTH:
                    LogUtils.d("auth鉴权成功，发送心跳");
                    if (!EmptyUtils.isEmpty(mainPageListener)) {
                        mainPageListener.sendLeave();
                    }
                    if (!EmptyUtils.isEmpty(responseListener)) {
                        responseListener.socketConnction();
                    }
                    sendIdle();
                    break;
                case LWP_IDLE:
                    // The server's heartbeat reply restarts the 30-tick countdown.
                    heartTime = 0;
                    break;
                case LWP_LEAVEMEETING:
                    // target is the value passed to the latest leaveMeeting call and is 0 before
                    // any. With 1, both the main page and the response listener hear of the leave.
                    // Any other value reaches only the response listener.
                    if (target == 1) {
                        if (!EmptyUtils.isEmpty(mainPageListener)) {
                            LogUtils.d("/call/leaveMeeting：离开会议:mainPageListener" + target);
                            mainPageListener.leaveMeet(baseWebSocketResponse);
                        }
                        if (!EmptyUtils.isEmpty(responseListener)) {
                            responseListener.leaveMeet(baseWebSocketResponse);
                            LogUtils.d("/call/leaveMeeting：离开会议:responseListener" + target);
                        }
                    } else {
                        if (!EmptyUtils.isEmpty(responseListener)) {
                            responseListener.leaveMeet(baseWebSocketResponse);
                        }
                        LogUtils.d("/call/leaveMeeting：离开会议:responseListener" + target);
                    }

                    break;
                case LWP_ENDMEETING:
                    LogUtils.d("/call/endMeeting：结束会议");
                    if (responseListener != null)
                        responseListener.endMeet(baseWebSocketResponse);
                    break;
                case LWP_CHANGESTATE:
                // Both lwps share one callback, so the listener must tell them apart from the
                // response itself.
                case LWP_CHANGEPARTICIPATORSETTINGS:
                    LogUtils.d("/call/changeState：");
                    if (responseListener != null)
                        responseListener.changeSeting(baseWebSocketResponse);
                    break;
                case LWP_CHANGEMEETINGSETTINGS:
                    if (responseListener != null)
                        responseListener.changeMeetSettings(baseWebSocketResponse);
                    break;
                case LWP_CALLMESSAGE:
                    // With body state 4, the calling listener's cancle runs before the response
                    // listener receives the message.
                    if (baseWebSocketResponse.getBody().getState() == 4) {
                        if (callingListener != null) callingListener.cancle();
                    }
                    if (responseListener != null)
                        responseListener.callMessage(baseWebSocketResponse);
                    break;

            }


        } else {
            // Non-success codes other than 10500 fall through without a callback or a log line.
            if (isLogout(baseWebSocketResponse.getCode())) {
                // Logout order: notify both listeners, drop the response listener so later frames
                // reach no screen, then close the socket and stop the heartbeat.
                if (baseWebSocketResponse.getLwp().equals(LWP_LOGOUT)) {
                    if (responseListener != null) {
                        responseListener.logout(baseWebSocketResponse);
                    }
                    if (callingListener != null) {
                        callingListener.logout();
                    }
                    if (responseListener != null) {
                        responseListener = null;
                    }

                    destroyWebSocekt();
                } else {
                    // A 10500 on any other lwp is forwarded as a settings change only when the
                    // body target is 10, 12 or 13. It is logged in every case.
                    if (!EmptyUtils.isEmpty(baseWebSocketResponse.getBody())) {
                        if (baseWebSocketResponse.getBody().getTarget() == 10) {

                            if (responseListener != null)
                                responseListener.changeSeting(baseWebSocketResponse);
                        }
                        if (baseWebSocketResponse.getBody().getTarget() == 12 || baseWebSocketResponse.getBody().getTarget() == 13) {

                            if (responseListener != null)
                                responseListener.changeSeting(baseWebSocketResponse);
                        }
                    }
                    LogUtils.d("长连接错误" + baseWebSocketResponse.getCode() + baseWebSocketResponse.getErrorMsg());
                }
            }
        }
    }

    /**
     * Reads the token fresh on each call, so every request carries the current one.
     */
    public String getToken() {
        return RTC.getUserInfo().getToken();
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);

        LogUtils.d("onMessage(WebSocket webSocket, ByteString bytes)");
        // Any binary frame counts as proof of life and restarts the heartbeat countdown.
        heartTime = 0;
        isConnection = true;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);

        LogUtils.d("onClosing(WebSocket webSocket, int code, String reason)");
        // The identity check keeps a late close from an older socket from tearing down the socket
        // that replaced it.
        if (webSocket == WebSocketManager.webSocket) {
            isConnection = false;
            destroyWebSocekt();
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // Cleanup already happened in onClosing, so this only logs.
        super.onClosed(webSocket, code, reason);

        LogUtils.d("onClosed(WebSocket webSocket, int code, String reason)");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);

        LogUtils.d("onFailure(WebSocket webSocket, Throwable t, Response response)...." + t.toString() + "{message->}" + t.getMessage());
        // State is torn down before the listener is told. No reconnect happens here; the next send
        // or auth builds a new socket.
        isConnection = false;
        destroyWebSocekt();
        if (responseListener != null) responseListener.socketFailure();
    }

    /**
     * Only 10200 counts as success in parseText.
     */
    static public boolean isOk(int code) {
        return code == 10200;
    }

    /**
     * 10500 selects the logout and error branch in parseText.
     */
    static public boolean isLogout(int code) {
        return code == 10500;
    }

    /**
     * If no socket exists, one is built first. OkHttp queues the frame until the new connection
     * opens.
     */
    public void auth() {
        BaseWebSocketRequest _request = new BaseWebSocketRequest();
        _request.setLwp(LWP_AUTH);
        _request.setHeader(new BaseWebSocketRequest.Header(FLOWID_AUTH, getToken()));
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(_request));
    }

    /**
     * Mutates the caller's bean, overwriting any lwp and header it had, then sends it on the
     * shared socket.
     */
    public void changeParticipatorSettings(BaseWebSocketRequest<ChangeSettingRequest> _request) {
        // logged before the token is attached
        LogUtils.d("send——changeParticipatorSettings-->" + StrUtils.bean2Json(_request));
        _request.setLwp(LWP_CHANGEPARTICIPATORSETTINGS);
        _request.setHeader(new BaseWebSocketRequest.Header(FLOWID_CHANGEPARTICIPATORSETTINGS, getToken()));
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(_request));
    }

    /**
     * Same flow as changeParticipatorSettings, but with the meeting-settings lwp and flow id.
     */
    public void changeMeetingSettings(BaseWebSocketRequest<ChangeSettingRequest> _request) {
        // logged before the token is attached
        LogUtils.d("send——changeParticipatorSettings-->" + StrUtils.bean2Json(_request));
        _request.setLwp(LWP_CHANGEMEETINGSETTINGS);
        _request.setHeader(new BaseWebSocketRequest.Header(FLOWID_CHANGEMEETINGSETTINGS, getToken()));
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(_request));
    }


    private int target;

    public void leaveMeeting(BaseWebSocketRequest<LeaveAndEndMeetRequest> _request, int target) {
        // Remembered for the leave reply. A second call before that reply overwrites the earlier
        // value.
        this.target = target;

        LogUtils.d("send——leaveMeeting-->" + StrUtils.bean2Json(_request));
        _request.setLwp(LWP_LEAVEMEETING);
        _request.setHeader(new BaseWebSocketRequest.Header(FLOWID_LEAVEMEETING, getToken()));
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(_request));
    }

    /**
     * Stamps the end-meeting lwp and flow id onto the caller's bean and sends it.
     */
    public void endMeeting(BaseWebSocketRequest _request) {
        LogUtils.d("send——endMeeting-->" + StrUtils.bean2Json(_request));
        _request.setLwp(LWP_ENDMEETING);
        _request.setHeader(new BaseWebSocketRequest.Header(FLOWID_ENDMEETING, getToken()));
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(_request));
    }

    /**
     * Sends the bean unchanged, so the caller must already have set its lwp and header.
     */
    public void campaignHost(BaseWebSocketRequest webSocketRequest) {
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(webSocketRequest));
    }

    public void sendIdle() {
        // Returns when no heartbeat task exists, either before buildWebSocket or after
        // destroyWebSocekt.
        if (EmptyUtils.isEmpty(heartTask)) return;
        BaseWebSocketRequest _request = new BaseWebSocketRequest();
        _request.setLwp(LWP_IDLE);
        // The idle header carries no token, unlike the other requests.
        _request.setHeader(new BaseWebSocketRequest.Header(FLOWID_IDLE, null));
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(_request));
        LogUtils.d("send——sendIdle-->" + StrUtils.bean2Json(_request));
    }

    /**
     * Stamps the call-message lwp and flow id onto the caller's bean, building a socket first if
     * none exists.
     */
    public void callMessage(BaseWebSocketRequest webSocketRequest) {
        LogUtils.d("call—Meaasage-->" + StrUtils.bean2Json(webSocketRequest));
        webSocketRequest.setLwp(LWP_CALLMESSAGE);
        webSocketRequest.setHeader(new BaseWebSocketRequest.Header(FLOWID_CALLMESSAGE, getToken()));
        if (EmptyUtils.isEmpty(webSocket)) buildWebSocket();
        webSocket.send(StrUtils.bean2Json(webSocketRequest));

    }


    /**
     * Close code 1000 is a normal closure. Clearing the socket and request lets the next
     * buildWebSocket open a fresh connection. Listeners are kept, except that the logout path
     * clears responseListener itself.
     */
    public void destroyWebSocekt() {
        if (webSocket != null) {
            webSocket.close(1000, "destroy conneted");
            webSocket = null;
            request = null;
        }

        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }
    }

    /**
     * Receives most routed responses and connection events, and is set to null on logout.
     */
    public OnWebSocketResponseListener responseListener;

    public void setResponseListener(OnWebSocketResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Hears auth success, to send its leave, and leave replies when target is 1.
     */
    public OnWebSocketMainPageListener mainPageListener;

    public void setMainResponseListener(OnWebSocketMainPageListener mainPageListener) {
        this.mainPageListener = mainPageListener;
    }

    /**
     * Hears call cancellation, when state is 4, and logout.
     */
    public OnCallingResponseListener callingListener;

    public void setOnCallingResponseListener(OnCallingResponseListener callingListener) {
        this.callingListener = callingListener;
    }

    /**
     * cancle is called for a call message with state 4, and logout for a logout reply.
     */
    public interface OnCallingResponseListener {
        void cancle();

        void logout();
    }

    /**
     * socketConnction follows a successful auth, and socketFailure follows onFailure after
     * teardown.
     */
    public interface OnWebSocketResponseListener {

        void socketConnction();

        void socketFailure();

        void leaveMeet(BaseWebSocketResponse webSocketResponse);

        void endMeet(BaseWebSocketResponse baseWebSocketResponse);

        void changeSeting(BaseWebSocketResponse webSocketResponse);

        void logout(BaseWebSocketResponse webSocketResponse);

        void changeMeetSettings(BaseWebSocketResponse webSocketResponse);

        void callMessage(BaseWebSocketResponse webSocketResponse);
    }

    /**
     * sendLeave runs on each successful auth, and leaveMeet runs only when the last leaveMeeting
     * target was 1.
     */
    public interface OnWebSocketMainPageListener {
        void leaveMeet(BaseWebSocketResponse webSocketResponse);

        void sendLeave();
    }
}
