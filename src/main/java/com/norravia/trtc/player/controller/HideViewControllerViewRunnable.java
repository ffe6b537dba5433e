/*
 * A Runnable that hides an IController when it runs. It holds the controller only through a
 * WeakReference, so a pending runnable does not keep the controller reachable.
 */
package com.norravia.trtc.player.controller;

import java.lang.ref.WeakReference;

public class HideViewControllerViewRunnable implements Runnable {

    public WeakReference<IController> mWefController;

    public HideViewControllerViewRunnable(IController controller) {
        this.mWefController = new WeakReference<>(controller);
    }

    @Override
    public void run() {
        // If the controller has already been collected, running does nothing.
        if (this.mWefController != null && this.mWefController.get() != null) {
            this.mWefController.get().hide();
        }
    }
}
