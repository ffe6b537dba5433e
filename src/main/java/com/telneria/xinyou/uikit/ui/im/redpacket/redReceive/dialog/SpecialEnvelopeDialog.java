/*
 * Shows a title-less envelope dialog with a close icon and an open button, sized to the screen
 * width minus 64dp. Tapping open swaps the button image for the opening animation and starts it.
 * Tapping the close icon dismisses the dialog.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telneria.xinyou.uikit.R;

public class SpecialEnvelopeDialog extends Dialog implements View.OnClickListener {

    private ImageView mIvIcon;
    private TextView mTvType;
    private TextView mTvLabel;
    private ImageView mIvOpen;

    private Activity mActivity;
    private AnimationDrawable mIvOpenDrawable;

    public SpecialEnvelopeDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls Dialog.requestWindowFeature instead of the window's requestFeature used by the
        // other dialogs; either way it must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity,
                android.R.color.transparent)));
        setContentView(R.layout.xy_im_special_dialog);
        // As in the other envelope dialogs, on a 1080px-wide screen at density 3 the width comes
        // to 1080 - 192 = 888px.
        getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mIvIcon = findViewById(R.id.iv_icon);
        mTvType = findViewById(R.id.tv_type);
        mTvLabel = findViewById(R.id.tv_label);
        mIvOpen = findViewById(R.id.iv_open_envolope);
        mIvOpen.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_open_envolope) {
            openEnvelope();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Only animates the button and sends no request; the started drawable is kept in
     * mIvOpenDrawable.
     */
    private void openEnvelope() {
        mIvOpen.setImageResource(R.drawable.xy_im_open_envelope_animation);
        // The cast assumes the resource just set is an animation-list drawable.
        mIvOpenDrawable = (AnimationDrawable) mIvOpen.getDrawable();
        mIvOpenDrawable.start();
    }
}
