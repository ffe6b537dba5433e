/*
 * Shows a title-less dialog with a transparent window background, sized to the screen width minus
 * 54dp, whose confirm text closes it; onCreate inflates the layout and looks up the views when the
 * dialog is first shown.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telneria.xinyou.uikit.R;

public class ErrorMessageDialog extends Dialog {

    private Activity mActivity;
    private TextView mTvErrorMessage;
    private TextView mTvConfirm;

    public ErrorMessageDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this call has
        // to stay first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity,
                android.R.color.transparent)));
        setContentView(R.layout.xy_im_error_dialog);
        // Width is in pixels: on a 1080px-wide screen at density 3, 54dp is 162px, which leaves
        // 918px; the height follows the content.
        getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(54), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mTvErrorMessage = findViewById(R.id.tv_error_message);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(view -> dismiss());
    }
}
