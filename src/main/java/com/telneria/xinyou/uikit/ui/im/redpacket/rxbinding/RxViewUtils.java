/*
 * Turns view clicks and text changes into RxJava Observables for the red-packet screens. Click
 * streams are built on ViewClickOnSubscribe and narrowed by operators: throttleFirst drops repeat
 * taps inside a time window, and the checked variants also pass each surviving tap through a
 * network test that shows a toast and swallows the tap when offline. Text changes come from
 * TextViewTextOnSubscribe.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.xinyou.uikit.R;
import com.lansavio.base.utils.NetworkUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.observables.TextViewTextOnSubscribe;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.observables.ViewClickOnSubscribe;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PreconditionUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * Rxjava 点击控件时所需要的一些触发返回，还有文本改变时的值的返回。
 */

public class RxViewUtils {

    /**
     * 控件点击事件，
     */
    public static Observable<View> clicks(Activity compatActivity, int viewId) {
        PreconditionUtils.checkNotNull(compatActivity, "compatActivity == null");
        PreconditionUtils.checkNotNull(viewId, "viewId == null");
        // throttleFirst passes the first click and drops the rest for one second after it, so taps
        // at 0 s, 0.4 s and 1.2 s emit at 0 s and 1.2 s. The id must resolve to a view in the
        // activity's current layout.
        return new ViewClickOnSubscribe(compatActivity.findViewById(viewId))
                .throttleFirst(1, TimeUnit.SECONDS);
    }

    /**
     * 控件点击事件，不做点击节流
     */
    public static Observable<View> clicksWithCustom(Activity compatActivity, int viewId) {
        PreconditionUtils.checkNotNull(compatActivity, "compatActivity == null");
        PreconditionUtils.checkNotNull(viewId, "viewId == null");
        // No throttling, so every tap is emitted, including fast double taps.
        return new ViewClickOnSubscribe(compatActivity.findViewById(viewId));
    }

    /**
     * 控件点击事件，
     */
    public static Observable<View> clicks(Activity compatActivity, View view) {
        PreconditionUtils.checkNotNull(compatActivity, "compatActivity == null");
        PreconditionUtils.checkNotNull(view, "view == null");
        return new ViewClickOnSubscribe(view)
                .throttleFirst(1, TimeUnit.SECONDS);
    }

    /**
     * 控件点击事件
     * 过滤网络异常请求
     */
    public static Observable<View> clickWithCheck(Activity compatActivity, int viewId) {
        PreconditionUtils.checkNotNull(compatActivity, "compatActivity == null");
        PreconditionUtils.checkNotNull(viewId, "viewId == null");
        // Throttling runs before the filter, so taps dropped inside the two-second window never
        // reach the network check or its toast.
        return new ViewClickOnSubscribe(compatActivity.findViewById(viewId))
                .throttleFirst(2, TimeUnit.SECONDS)
                .filter(new Predicate<View>() {
                    @Override
                    public boolean test(View view) {
                        // Checked on each tap that passes the throttle, using the application
                        // context; a false result shows the lost-network string and drops the tap
                        // instead of emitting it.
                        boolean netWorkAvailable = NetworkUtil.isConnected(compatActivity.getApplicationContext());
                        if (!netWorkAvailable) {
                            ToastUtils.show(StringUtils.getString(R.string.xy_red_lost_net));
                        }
                        return netWorkAvailable;
                    }
                });
    }

    /**
     * 控件点击事件
     * 过滤网络异常请求
     */
    public static Observable<View> clickWithCheck(Activity compatActivity, View view) {
        PreconditionUtils.checkNotNull(compatActivity, "compatActivity == null");
        PreconditionUtils.checkNotNull(view, "view == null");
        // Same chain as the id-based overload, for a view the caller already holds.
        return new ViewClickOnSubscribe(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .filter(new Predicate<View>() {
                    @Override
                    public boolean test(View view) throws Exception {
                        boolean netWorkAvailable = NetworkUtil.isConnected(compatActivity.getApplicationContext());
                        if (!netWorkAvailable) {
                            ToastUtils.show(StringUtils.getString(R.string.xy_red_lost_net));
                        }
                        return netWorkAvailable;
                    }
                });
    }

    /**
     * 控件文本发生改变的时间
     */
    public static Observable<CharSequence> textChanges(TextView view) {
        PreconditionUtils.checkNotNull(view, "view == null");
        // Returned directly, with no throttling or other operators applied.
        return new TextViewTextOnSubscribe(view);
    }

}
