/*
 * Remembers when one token's last click was accepted and reports whether a new click comes within
 * the interval.
 */
package com.telneria.lib.common.module_base.utils.fastclick;

import java.util.Calendar;

public class OneClick {
    private long mLastClickTime = 0;
    private String mToken;
    private long mIntervalTime;

    public OneClick(String token, int time) {
        this.mToken = token;
        this.mIntervalTime = time;
    }

    public String getToken() {
        return mToken;
    }


    public boolean check() {
        long time = Calendar.getInstance().getTimeInMillis();
        // Only accepted clicks update the time. With a 1000 ms interval and an accepted click at
        // 0, taps at 800 and 1000 are fast, and a tap at 1200 is accepted.
        boolean isFast = (time - mLastClickTime) <= mIntervalTime;
        if (!isFast){
            mLastClickTime = time;
        }
        return isFast;
    }
}
