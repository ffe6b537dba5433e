/*
 * Base for fragment pages: the view comes from the layout id a subclass gives, and once it exists
 * initViews, initListener and initData run in that order on the same root view. The dialog and
 * message helpers forward to the host activity, and they do nothing when the fragment has no host
 * or the host is not a BaseJHActivity.
 */
package com.drasafen.android.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasafen.android.BaseJHActivity;

/**
 * A page of an AbsFmtMgrActivity: inflates getLayoutId(), then initViews, initListener, initData;
 * the loading dialog and user messages go through the hosting BaseJHActivity.
 */
public abstract class BaseJHFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the first attach, and it keeps the last host context
     * after detach.
     */
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired after the views are found and before data loads, so a subclass can
        // look up views in initViews and use them in the two later calls.
        initViews(view);
        initListener();
        initData(view);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView);

    protected abstract void initListener();

    protected abstract void initData(View rootView);

    /** Back reached this page first; true when the page handled it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void showDialog() {
        if (getActivity() instanceof BaseJHActivity) {
            ((BaseJHActivity) getActivity()).showDialog(true);
        }
    }

    public void dismissDialog() {
        if (getActivity() instanceof BaseJHActivity) {
            ((BaseJHActivity) getActivity()).dismissDialog();
        }
    }

    public void showUserMsg(String result, String msg) {
        if (getActivity() instanceof BaseJHActivity) {
            ((BaseJHActivity) getActivity()).showUserMsg(result, msg);
        }
    }
}
