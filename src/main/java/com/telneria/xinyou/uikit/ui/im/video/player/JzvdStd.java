/*
 * Adds a top bar with close and more labels to the base player and forwards their clicks to a
 * TopBarClickListener.
 */
package com.telneria.xinyou.uikit.ui.im.video.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xinyou.uikit.ui.im.video.TopBarClickListener;

/**
 * 带顶栏（关闭、更多）的视频播放器
 */
public class JzvdStd extends Jzvd {
    /**
     * 封面图显示方式：0 居中完整显示，1 铺满
     */
    private static int videoImageDisplayType;
    private TopBarClickListener topBarClickListener;

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is added after the poster, so it draws on top of the poster and of the engine
        // view at index 0.
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = bar(context, "关闭");
        TextView more = bar(context, "更多");
        // The listener is looked up at click time, so it can be set or replaced after
        // construction; with none set, clicks do nothing.
        close.setOnClickListener(v -> {
            if (topBarClickListener != null) topBarClickListener.onCloseClick();
        });
        more.setOnClickListener(v -> {
            if (topBarClickListener != null) topBarClickListener.onMoreClick();
        });
        // Weight 1 with zero width lets close take all the spare width, which pushes more to the
        // right edge.
        topBar.addView(close, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(more);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private static TextView bar(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /**
     * Static, so the value applies to every instance.
     */
    public static void setVideoImageDisplayType(int type) {
        videoImageDisplayType = type;
    }

    public void setTopBarClickListener(TopBarClickListener topBarClickListener) {
        this.topBarClickListener = topBarClickListener;
    }
}
