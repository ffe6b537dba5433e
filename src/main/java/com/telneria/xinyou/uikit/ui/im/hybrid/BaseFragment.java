/*
 * Base for fragments that inflate getLayoutId() without attaching it to the container and keep the
 * root. Once the view exists, it calls initView, initData and initEvent in that order. getView(id)
 * searches that kept root, so it works only after onCreateView has run.
 */
package com.telneria.xinyou.uikit.ui.im.hybrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates getLayoutId() and then runs initView, initData and initEvent.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    private View mRootView;

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run after inflation, so subclasses can find their views in initView and rely on
        // them in initData and initEvent.
        initView();
        initData();
        initEvent();
    }

    public <T extends View> T getView(int id) {
        return mRootView.findViewById(id);
    }
}
