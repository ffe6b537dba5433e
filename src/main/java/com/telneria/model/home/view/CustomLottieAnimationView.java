/*
 * A Lottie view that skips reloading when asked to set the same animation file it already set. The
 * last accepted file name is kept in cacheAnimationPath, which callers can also read or replace by
 * hand.
 */
package com.telneria.model.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Description 避免重复加载同一个Lottie动画文件
 */
public class CustomLottieAnimationView extends LottieAnimationView {

    public String getCacheAnimationPath() {
        return cacheAnimationPath;
    }

    public void setCacheAnimationPath(String cacheAnimationPath) {
        this.cacheAnimationPath = cacheAnimationPath;
    }

    private String cacheAnimationPath;

    public CustomLottieAnimationView(Context context) {
        super(context);
    }

    public CustomLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAnimation(String animFileName) {
        if (TextUtils.isEmpty(animFileName)) {
            return;
        }
        // Empty names and a repeat of the stored name are ignored; setting cacheAnimationPath to
        // null lets the next call load again.
        if (TextUtils.equals(animFileName, cacheAnimationPath)) {
            return;
        }
        cacheAnimationPath = animFileName;
        super.setAnimation(animFileName);
    }
}
