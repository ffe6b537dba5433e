/*
 * Delays a subclass's first data load until the fragment is both set up and visible to the user,
 * and runs it at most once per instance. onActivityCreated and setUserVisibleHint each check both
 * conditions, so whichever event arrives last triggers onLazyLoad. For a ViewPager page created
 * off-screen, the hint is false when the activity is created, and the load fires on the later
 * swipe that sets the hint to true.
 */
package com.lansavio.base.base.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.lansavio.base.base.IBaseViewModel;
import com.lansavio.base.utils.KeyBoardHelper;

/**
 * @功能描述 基本的懒加载抽象Fragment
 */
public abstract class BaseLazyFragment<B extends ViewDataBinding, VM extends IBaseViewModel> extends BaseFragment<B, VM> {

    /**
     * 标志位，标志Fragment已经初始化完成
     */
    private boolean isPrepared;

    /**
     * 标志位，标志是否已经执行过懒加载
     */
    private boolean isLazyLoaded;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            KeyBoardHelper.hideSoftInput(getActivity());
        } else if (mContext != null && mContext instanceof Activity) {
            KeyBoardHelper.hideSoftInput((Activity) mContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            KeyBoardHelper.hideSoftInput(getActivity());
        } else if (mContext != null && mContext instanceof Activity) {
            KeyBoardHelper.hideSoftInput((Activity) mContext);
        }
    }
    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 是否可以实现了懒加载
     * 1.首先判断是否对用户可见
     * 2.判断是否已经初始化完毕
     * 3.自身实现isLazyLoaded保证状态唯一
     */
    private void lazyLoad() {
        // isLazyLoaded is never reset, so a rebuilt view does not load again.
        if (getUserVisibleHint() && !isLazyLoaded && isPrepared) {
            onLazyLoad();
            // The flag is set after onLazyLoad returns, so if onLazyLoad throws, a later trigger
            // tries again.
            isLazyLoaded = true;
        }
    }

    /**
     * 懒加载时的初始化操作.
     */
    protected abstract void onLazyLoad();
}
