/*
 * Base screen that fixes setup order and click routing. onCreate drops the title bar, inflates the
 * subclass layout, then runs initView, initData and initEventListener in that order, so later
 * steps can rely on earlier ones. Views registered through setClickListeners report to onClick,
 * which finishes the screen for the back button id and passes every other id to the abstract
 * two-argument onClick.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.StatusBarHelper;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentLayoutId());
        initView(savedInstanceState);
        initData(savedInstanceState);
        initEventListener();
    }

    protected abstract int getContentLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEventListener();

    public void setHeightAndPadding(int rootViewId) {
        if (StatusBarHelper.supportTranslucent ( )) {
            View rootView = findViewById(rootViewId);
            int heightPadding = StatusBarHelper.getStatusbarHeight(getApplicationContext ( ));
            // Assumes a fixed pixel height: a 168 px root with a 72 px status bar becomes 240 px
            // and gains 72 px of top padding, so its content sits below the bar.
            rootView.getLayoutParams().height += heightPadding;
            rootView.setPadding(rootView.getPaddingLeft(),rootView.getPaddingTop ( ) + heightPadding,rootView.getPaddingRight( ),rootView.getPaddingBottom ( ));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.xy_im_btn_back) {
            finish();
        }else {
            onClick(view,viewId);
        }
    }

    protected abstract void onClick(View v, int id);

    protected void setClickListeners(@NonNull int ... viewIds) {
        for(int viewId : viewIds){
            // Every id must exist in the content view, or findViewById returns null here.
            findViewById(viewId).setOnClickListener(this);
        }
    }

    protected void setClickListeners(@NonNull View ...views) {
        for(View view : views){
            view.setOnClickListener(this);
        }
    }

}
