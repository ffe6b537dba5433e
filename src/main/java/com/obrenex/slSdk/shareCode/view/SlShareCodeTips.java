/*
 * Shows a cancelable, centered tip dialog with a message, a close icon and an optional button that
 * opens the app of a share platform. When the views are built in onCreate, SlHttpConfig's
 * dark-mode flag selects the background, title colour and close icon. The jump button becomes
 * active only when a platform other than BND_CODE is given: it then shows the platform name on a
 * green background and launches that platform's package once. Content can be passed at
 * construction or changed later through setContent.
 */
package com.obrenex.slSdk.shareCode.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.model.BndSlSharePlatform;
import com.obrenex.slSdk.umeng.SL_SHARE_MEDIA;
import com.obrenex.slSdk.utils.ApkUtils;

public class SlShareCodeTips extends Dialog {

    /**
     * Used both to resolve the theme resources and to launch the platform app from the jump
     * button.
     */
    public Context context;
    public String content;
    /**
     * Null when the two-argument constructor is used, which leaves the jump button non-clickable
     * with its layout text.
     */
    public BndSlSharePlatform platform;
    /**
     * The view fields stay null until onCreate runs setupViews; setContent checks contentView for
     * this reason.
     */
    public TextView titleView;
    public TextView contentView;
    public TextView jumpView;
    public Drawable primaryDrawable = null;
    public Drawable secondaryDrawable = null;
    public Drawable tertiaryDrawable = null;
    public Drawable quaternaryDrawable = null;
    /**
     * Becomes true after the first jump click and is never reset, so each dialog launches the app
     * at most once.
     */
    public Boolean toggled = false;

    public SlShareCodeTips(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    public SlShareCodeTips(Context context, String content, BndSlSharePlatform platform) {
        super(context);
        this.context = context;
        this.content = content;
        this.platform = platform;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slsdk_share_code_tips);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Unlike the share-code dialog, this tip can be closed by a back press or an outside tap,
        // as well as by the close icon.
        setCancelable(true);
        setupViews();
    }

    private void setupViews() {
        View rlt = findViewById(R.id.slsdk_code_tip_rlt);
        Drawable rltBg = null;
        if (SlHttpConfig.getInstance().isDarkMode()) {
            rltBg = context.getResources().getDrawable(R.drawable.slsdk_shape_black_corner_10dp);
        } else {
            rltBg = context.getResources().getDrawable(R.drawable.slsdk_shape_white_corner_10dp);
        }
        rlt.setBackground(rltBg);

        titleView = (TextView) findViewById(R.id.slsdk_code_tip_title);
        int titleColor = R.color.c_333333;
        if (SlHttpConfig.getInstance().isDarkMode()) {
            titleColor = R.color.c_white;
        }
        titleView.setTextColor(context.getResources().getColor(titleColor));

        contentView = (TextView) findViewById(R.id.slsdk_code_tip_content);
        contentView.setText(content);

        ImageView close = (ImageView) findViewById(R.id.slsdk_code_tip_close);
        Drawable closeDrawable = null;
        if (SlHttpConfig.getInstance().isDarkMode()) {
            closeDrawable = context.getResources().getDrawable(R.mipmap.slsdk_code_black_close);
        } else {
            closeDrawable = context.getResources().getDrawable(R.mipmap.slsdk_code_close);
        }
        close.setImageDrawable(closeDrawable);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        jumpView = (TextView) findViewById(R.id.slsdk_code_tip_jump);
        if (platform == null) {
            jumpView.setClickable(false);
        } else {
            // The BND_CODE platform gets no launch action, so its button stays inert like the
            // no-platform case.
            if (platform.getMedia() == SL_SHARE_MEDIA.BND_CODE) {
                jumpView.setClickable(false);
            } else {
                jumpView.setClickable(true);
                // Builds the button label from the platform's display name, inviting the user to
                // go paste the shared content there.
                jumpView.setText("快去" + platform.getName() + "粘贴分享吧");
                jumpView.setBackground(context.getResources().getDrawable(R.drawable.slsdk_code_tips_green_4dp));
                jumpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // only the first click opens the target app
                        if (toggled) {
                            jumpView.setBackground(context.getResources().getDrawable(R.drawable.slsdk_code_tips_gray_4dp));
                        } else {
                            // On the first click the flag is flipped, the button turns gray and
                            // the package is opened; later clicks only reapply the gray
                            // background.
                            toggled = !toggled;
                            jumpView.setBackground(context.getResources().getDrawable(R.drawable.slsdk_code_tips_gray_4dp));
                            ApkUtils.openApp(context, platform.getPackageName());
                        }
                    }
                });
            }
        }
    }

    public SlShareCodeTips setTipDrawables(Drawable tertiaryDrawable, Drawable quaternaryDrawable) {
        this.tertiaryDrawable = tertiaryDrawable;
        this.quaternaryDrawable = quaternaryDrawable;
        return this;
    }

    public SlShareCodeTips setBackgroundDrawables(Drawable primaryDrawable, Drawable secondaryDrawable) {
        this.primaryDrawable = primaryDrawable;
        this.secondaryDrawable = secondaryDrawable;
        return this;
    }

    public SlShareCodeTips setContent(String content) {
        // Only a non-empty value replaces the stored content that setupViews shows; once the views
        // exist, the visible text is set straight from the argument.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }
}
