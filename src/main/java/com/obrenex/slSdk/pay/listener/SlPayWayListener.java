/*
 * Receives the list position of a chosen payment way or detail.
 */
package com.obrenex.slSdk.pay.listener;

public interface SlPayWayListener {
    void onWaySelected(int position);

    void onWayDetailSelected(int position, String agentName);
}
