/*
 * Renders the load-more footer for a SmartRefreshLayout list as an inflated layout with a looping
 * frame animation and a no-more-data label. The layout drives it through onStateChanged and
 * setNoMoreData. The shared mNoMoreData flag decides which of the two views each state change
 * shows. Pulling up starts the animation, and finishing or resetting stops and hides it. Once no
 * more data is flagged, only the label appears. Most other footer callbacks are left empty.
 */
package com.telneria.lib.common.module_base.widget.refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class XszClassicsFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Changed only through setNoMoreData. While true, the loading image stays hidden on pull-up
     * and the label is shown on finish or reset.
     */
    protected boolean mNoMoreData = false;
    private AnimationDrawable animationDrawable;
    private ImageView ivRefreshing;
    private TextView tvNoMoreView;

    private ObjectAnimator animator;

    /**
     * Kept so initView, which runs inside the constructor, can read the styled attributes passed
     * to the two-argument constructor; it is null when the view is built from code.
     */
    private AttributeSet attrs;

    public XszClassicsFooter(Context context) {
        this(context, null);
    }

    public XszClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.attrs = attrs;
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        inflate(getContext(), R.layout.xsz_refresh_footer, this);
        ivRefreshing = findViewById(R.id.iv_loading_view);
        tvNoMoreView = findViewById(R.id.tv_no_more_view);

        ivRefreshing.setImageResource(R.drawable.xsz_footer_loading_pull);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.Xsz_ClassicsFooter);

        String noMoreText = ta.getString(R.styleable.Xsz_ClassicsFooter_xszNoMoreText);

        // An absent or empty xszNoMoreText attribute falls back to the built-in text.
        if (TextUtils.isEmpty(noMoreText)) {
            noMoreText = "已经到底咯~";
        }

        tvNoMoreView.setText(noMoreText);

        // Recycled only after the string has been read, since the TypedArray must not be used
        // afterwards.
        ta.recycle();

        setMinimumHeight(DensityUtils.dpTopx(getContext(), 50));

        // Any Throwable from the fragment lookup is only printed, so construction does not fail
        // here.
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
    }

    private void startAnimator() {
        // Casts whatever drawable the image holds, so the image must still hold a frame-animation
        // resource like the one set in initView. setOneShot(false) keeps the frames looping until
        // stopAnimator.
        animationDrawable = (AnimationDrawable) ivRefreshing.getDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }


    private void stopAnimator() {
        // The null check covers a finish or reset that arrives before any pull-up has started the
        // animation.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the list content instead of staying fixed.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullUpToLoad:
                // With no more data, the image stays hidden on pull-up so only the label shows.
                if (mNoMoreData) {
                    ivRefreshing.setVisibility(GONE);
                } else {
                    ivRefreshing.setVisibility(VISIBLE);
                    startAnimator();
                }
                break;
            // Reset and load-finish share one path: either stop and hide the animation, or, with
            // no more data, make sure the label is visible.
            case None:
            case LoadFinish:
                if (!mNoMoreData) {
                    stopAnimator();
                    ivRefreshing.setVisibility(GONE);
                } else {
                    tvNoMoreView.setVisibility(VISIBLE);
                }
                break;
            default:
                //do nothing
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Visibility changes only when the flag actually flips, so repeated calls with the same
        // value change nothing; the method returns true in every case.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                ivRefreshing.setVisibility(GONE);
                tvNoMoreView.setVisibility(VISIBLE);
            } else {
                ivRefreshing.setVisibility(VISIBLE);
                tvNoMoreView.setVisibility(GONE);
            }
        }
        return true;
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
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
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
        // The returned 500 is the delay in milliseconds the layout waits after a load finishes
        // before closing the footer.
        return 500;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }
}
