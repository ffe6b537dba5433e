/*
 * Renders the pull-to-refresh header: a frame animation while pulling and, optionally, a short
 * line of text announcing the result once refresh ends. Two XML attributes are read once during
 * construction. One picks the white or blue animation drawable, and the other, stored in
 * textVisibility, decides whether the result text is animated in on finish. onStateChanged
 * switches between the two views as the layout moves through pulling, finishing and reset.
 * onFinish returns a delay long enough for the text animation to play out, and callers can change
 * the text through setRefreshedText or setRefreshedCount.
 */
package com.telneria.lib.common.module_base.widget.refresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class XszClassicsHeader extends RelativeLayout implements RefreshHeader {

    private AnimationDrawable animationDrawable;
    private ImageView ivRefreshing;
    private TextView tvRefreshed;
    /**
     * A value of 0 shows the result text on finish; any other value, including the default 1,
     * keeps it hidden.
     */
    private int textVisibility;
    /**
     * Stored for the same reason as in the footer: initView runs from the constructor and needs
     * the attributes.
     */
    private AttributeSet attrs;


    public XszClassicsHeader(Context context) {
        this(context, null);
    }

    public XszClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.attrs = attrs;
        initView();
    }

    public void setRefreshedText(String text) {
        // This only sets the text. It is displayed when a refresh finishes with textVisibility 0
        // or after setRefreshedTextVisibility(true).
        tvRefreshed.setText(text);
    }

    public void setRefreshedCount(int count) {
        // %s formats the int through its string form, so a count of 12 puts 12 into the fixed
        // message template.
        tvRefreshed.setText(String.format("为您更新了%s条内容", count));
    }

    public void setRefreshedTextVisibility(boolean visible) {
        tvRefreshed.setVisibility(visible ? VISIBLE : GONE);
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        inflate(getContext(), R.layout.xsz_refresh_header, this);
        ivRefreshing = findViewById(R.id.iv_refreshing_view);
        tvRefreshed = findViewById(R.id.tv_refreshed_view);

        // Hidden until a refresh finishes with textVisibility 0.
        tvRefreshed.setVisibility(GONE);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.Xsz_ClassicsHeader);

        // Mode 0, the default, selects the white drawable, and any other value selects the blue
        // one.
        final int mode = ta.getInt(R.styleable.Xsz_ClassicsHeader_xszRefreshMode, 0);

        textVisibility = ta.getInt(R.styleable.Xsz_ClassicsHeader_xszTextVisibility, 1);

        ivRefreshing.setImageResource(mode == 0 ?
            R.drawable.xsz_header_refreshing_white :
            R.drawable.xsz_header_refreshing_blue);

        ta.recycle();

        // When the hosting FragmentActivity already holds fragments, this returns early, so the 55
        // dp minimum height below is applied only in the other cases. Any Throwable in the lookup
        // is printed and construction continues.
        try {
            //处理代码，将会捕获所有Throwable异常
            if (getContext() instanceof FragmentActivity) {
                FragmentManager supportFragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                if (supportFragmentManager != null && supportFragmentManager.getFragments().size() > 0) {
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        setMinimumHeight(DensityUtils.dpTopx(getContext(), 55));
    }

    private void startIvAnimator() {
        // Relies on both drawables chosen in initView being frame animations; looping stays on
        // until stopIvAnimator.
        animationDrawable = (AnimationDrawable) ivRefreshing.getDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }

    private void stopIvAnimator() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    private void startTvAnimator() {
        // setDuration on the set gives each child 500 ms, and playSequentially chains them: scale
        // in from 0 to 1, hold at 1, then scale out to 0. That makes 1500 ms in total, matching
        // onFinish. Only scaleX changes, so the text stretches horizontally.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(tvRefreshed, "scaleX", 0F, 1.0F);
        ObjectAnimator animatorLeft = ObjectAnimator.ofFloat(tvRefreshed, "scaleX", 1.0F, 1.0F);
        ObjectAnimator animatorOutRight = ObjectAnimator.ofFloat(tvRefreshed, "scaleX", 1.0F, 0f);
        animatorSet.setDuration(500);
        animatorSet.playSequentially(animatorIn, animatorLeft, animatorOutRight);
        animatorSet.start();
    }


    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // A new pull hides any result text left from the previous refresh and restarts the
            // animation.
            case PullDownToRefresh:
                ivRefreshing.setVisibility(VISIBLE);
                tvRefreshed.setVisibility(GONE);
                startIvAnimator();
                break;
            case RefreshFinish:
                ivRefreshing.setVisibility(GONE);
                stopIvAnimator();

                // The result text plays only when textVisibility is 0; otherwise the header simply
                // stops animating.
                if (this.textVisibility == 0) {
                    tvRefreshed.setVisibility(VISIBLE);
                    startTvAnimator();
                }
                break;
            // On reset both views are hidden, leaving an empty header.
            case None:
                tvRefreshed.setVisibility(GONE);
                ivRefreshing.setVisibility(GONE);
                break;
            default:
                //do nothing
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int refreshContentHeight, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean isSuccess) {
        // 1500 ms covers the three 500 ms text stages; without the text, the header closes after
        // 100 ms.
        return this.textVisibility == 0 ? 1500 : 100;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }
}
