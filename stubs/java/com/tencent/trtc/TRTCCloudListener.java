// Stand-in for the TRTC SDK's listener: the callbacks the meeting code overrides.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The stub TRTCCloud never fires onError, onUserSubStreamAvailable, onUserVoiceVolume,
 * onNetworkQuality, onAudioRouteChanged, onRecvCustomCmdMsg or onSpeedTest.
 */
public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    public void onAudioRouteChanged(int newRoute, int oldRoute) {
    }

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
    }

    public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
    }

    public void onScreenCaptureStarted() {
    }
}
