package com.telneria.xinyou.uikit.ui.im.redpacket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Scales page height and alpha in a ViewPager. The centered card is full size and opaque, while
 * its neighbours shrink and fade toward 0.8 as they move one page away. Only the vertical scale is
 * changed; width is left as it is.
 */
public class RedCardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MAX_SCALE = 1f;
    private static final float MAX_ALPHA = 1f;
    private static final float MIN_ALPHA = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        //这里需要理解一点，而且只需要算一边就行，另一边用绝对值，原因是position这个值表示在滑动中负数代表左边正数代表右边，而且负数从0-(-1)变化时由大到小，正数从0-1变化时由大到小
        //相对于下面代码来说，中间那个红包的position为0，而且不论滑动到哪一版中间那个红包的positon永远是0，左边的-1
        if (position < -1) {// 这个情况代表page是刚好离开屏幕 两个if是用绝对值来缩放比例
            // This page is way off-screen to the left.
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);

        } else if (position == 0) {
            page.setScaleY(MAX_SCALE);
            page.setAlpha(MAX_ALPHA);

        } else if (position <= 1) {
            // Fade the page out.
            // 抽象化几个值，算在-1到+1之间变化时两个红包的宽高比例问题
            float scaleAbs = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            float alpha = MIN_ALPHA + (MAX_ALPHA - MIN_ALPHA) * (1 - Math.abs(position));
            page.setScaleY(scaleAbs);
            page.setAlpha(alpha);

        } else { // page刚好进入屏幕
            // This page is way off-screen to the right.
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        }
    }
}
