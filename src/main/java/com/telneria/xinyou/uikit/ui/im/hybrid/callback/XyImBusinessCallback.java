package com.telneria.xinyou.uikit.ui.im.hybrid.callback;

/**
 * What the IM home hands back to its host: the unread count for the badge, a log-out, and a request
 * for a new IM ticket (answered through XYHomeFragment.refreshTicket2Im).
 */
public interface XyImBusinessCallback {
    void msgNeverReadCounts(int msgNeverReadCounts);

    void logout();

    void refreshImOnClick();
}
