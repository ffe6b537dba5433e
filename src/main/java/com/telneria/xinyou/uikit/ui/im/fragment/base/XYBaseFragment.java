/*
 * Base fragment that, once its view exists, records the runtime class's simple name as TAG and the
 * host activity as context. When the activity is created it runs initView, processLogic and
 * setListener in that order. Subclasses must implement processLogic; the other two hooks do
 * nothing by default.
 */
package com.telneria.xinyou.uikit.ui.im.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.arch.QMUIFragment;

public abstract class XYBaseFragment extends QMUIFragment {

    protected String TAG;
    protected Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the concrete subclass's name, so each subclass gets its own log tag without
        // overriding anything.
        TAG = this.getClass().getSimpleName();
        context = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        processLogic();
        setListener();
    }

    protected void initView() {

    }

    protected abstract void processLogic();

    protected void setListener() {

    }
}
