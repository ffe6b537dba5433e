package com.norravia.trtc.core;

import android.app.Activity;

/**
 * The host app shares a meeting (JSON of a ShareRequest) to its contacts.
 */
public interface OnShareListener {
    void onShare(String result, Activity activity);
}
