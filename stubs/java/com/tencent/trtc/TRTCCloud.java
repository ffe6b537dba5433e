// Stand-in for the TRTC SDK (a video-call service with native code; the served LiteAVSDK 13.2 has
// another API). Rooms live in this process: entering one answers onEnterRoom and announces the
// users already in it (and the new user to them) through the listeners; leaving answers
// onExitRoom. Video and audio go nowhere; the views draw nothing.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCParams mParams;
    private boolean mLocalPreview;

    /**
     * The context is ignored in this stub.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.leave();
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /**
     * Rooms here are only lists of instances in this process, and entry always reports success as
     * 1 without checking sdkAppId or userSig, while TRTC joins through its servers and reports
     * elapsed milliseconds or a negative error code.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        leave();
        mParams = params;
        List<TRTCCloud> room;
        synchronized (ROOMS) {
            room = ROOMS.computeIfAbsent(params.roomId, k -> new ArrayList<>());
            room.add(this);
        }
        post(l -> l.onEnterRoom(1));
        for (TRTCCloud other : new ArrayList<>(room)) {
            if (other != this) {
                post(l -> l.onRemoteUserEnterRoom(other.mParams.userId));
                other.post(l -> l.onRemoteUserEnterRoom(params.userId));
                if (other.mLocalPreview) {
                    post(l -> l.onUserVideoAvailable(other.mParams.userId, true));
                }
            }
        }
    }

    public void exitRoom() {
        if (leave()) {
            post(l -> l.onExitRoom(0));
        }
    }

    private boolean leave() {
        if (mParams == null) {
            return false;
        }
        TRTCCloudDef.TRTCParams params = mParams;
        mParams = null;
        synchronized (ROOMS) {
            List<TRTCCloud> room = ROOMS.get(params.roomId);
            if (room != null) {
                room.remove(this);
                for (TRTCCloud other : room) {
                    other.post(l -> l.onRemoteUserLeaveRoom(params.userId, 0));
                }
            }
        }
        return true;
    }

    private void post(Callback callback) {
        mHandler.post(() -> {
            if (mListener != null) {
                callback.call(mListener);
            }
        });
    }

    private interface Callback {
        void call(TRTCCloudListener listener);
    }

    private void announce(boolean video, boolean available) {
        if (mParams == null) {
            return;
        }
        String userId = mParams.userId;
        synchronized (ROOMS) {
            for (TRTCCloud other : ROOMS.get(mParams.roomId)) {
                if (other != this) {
                    other.post(l -> {
                        if (video) {
                            l.onUserVideoAvailable(userId, available);
                        } else {
                            l.onUserAudioAvailable(userId, available);
                        }
                    });
                }
            }
        }
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (view != null && mParams != null) {
            view.setUserId(mParams.userId);
        }
        mLocalPreview = true;
        announce(true, true);
    }

    public void stopLocalPreview() {
        mLocalPreview = false;
        announce(true, false);
    }

    public void startLocalAudio() {
        announce(false, true);
    }

    public void stopLocalAudio() {
        announce(false, false);
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        if (view != null) {
            view.setUserId(userId);
        }
    }

    /**
     * This and the calls below it, up to callExperimentalAPI, have empty bodies here, while TRTC
     * acts on the streams, devices or settings they name.
     */
    public void stopAllRemoteView() {
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setRemoteViewRotation(String userId, int rotation) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setAudioRoute(int route) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setSystemVolumeType(int type) {
    }

    public void setLocalViewMirror(int mirrorType) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void switchCamera() {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public void stopAllAudioEffects() {
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        // Reports the capture as started but captures nothing, unlike TRTC, which records the
        // screen.
        post(TRTCCloudListener::onScreenCaptureStarted);
    }

    public void stopScreenCapture() {
    }

    public void startSpeedTest(int sdkAppId, String userId, String userSig) {
    }

    public void stopSpeedTest() {
    }

    public void callExperimentalAPI(String json) {
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }
}
