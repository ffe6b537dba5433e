/*
 * Shows a dialog-styled screen whose title and message come from optional intent extras, sized to
 * 90% of the display width. Its confirm button closes every screen tracked by ViewManager, opens
 * the login route through ARouter, clears stored token data and finishes this screen. Back presses
 * do nothing here, so the button is the only way out.
 */
package com.telneria.lib.common.module_base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.utils.CommonUtils;

public class XszError480Activity extends Activity implements View.OnClickListener {

    /**
     * Intent extra keys; when an extra is absent, the text already set in the layout is kept.
     */
    public static final String BUNDLE_PARAMS_TITLE = "Error480Activity.BUNDLE_PARAMS_TITLE";
    public static final String BUNDLE_PARAMS_CONTENT = "Error480Activity.BUNDLE_PARAMS_CONTENT";

    private TextView btn_sure;
    private TextView tvContent;
    private TextView tvTtile;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xsz_activity_error_480);
        btn_sure = findViewById(R.id.sure);
        tvContent = findViewById(R.id.tips_dialog_content);
        tvTtile = findViewById(R.id.error_480_title);
        btn_sure.setOnClickListener(this);

        // 获取传入参数
        title = getIntent().getStringExtra(BUNDLE_PARAMS_TITLE);
        content = getIntent().getStringExtra(BUNDLE_PARAMS_CONTENT);

        if (title != null) {
            tvTtile.setText(title);
        }
        if (content != null) {
            tvContent.setText(content);
        }

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window width becomes 90% of the display width, so a 1080 px display gives 972; the
        // other window attributes are left as they were.
        p.width = (int) (d.getWidth() * 0.9);
        getWindow().setAttributes(p);
    }

    @Override
    protected void onDestroy() {
        if (btn_sure != null) {
            // Clearing the listener drops the button's reference to this activity before it is
            // destroyed.
            btn_sure.setOnClickListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        // The tracked screens are closed first, then login is opened, so the login screen is
        // started after the others have been told to finish.
        ViewManager.getInstance().finishAllView();
        ARouter.getInstance().build("/login/XszLoginActivity").navigation();
        CommonUtils.clearAllTokenData();
        finish();
    }
}
