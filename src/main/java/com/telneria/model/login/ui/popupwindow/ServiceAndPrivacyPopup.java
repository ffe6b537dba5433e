/*
 * Shows a centered consent dialog whose body text has two tappable titles: one opens the service
 * agreement page and the other opens the privacy policy page, both through
 * ServiceAndPrivacyH5Utils. The constructor builds the text and wires both buttons. The caller
 * registers an OnItemClick with setOnItemClick before the dialog is shown. The left button closes
 * the dialog and ends the process, and the right button reports type 0 to the listener and then
 * closes.
 */
package com.telneria.model.login.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telneria.lib.common.module_base.utils.ServiceAndPrivacyH5Utils;
import com.telneria.model.login.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @描述: 服务协议、隐私协议弹框
 */
public class ServiceAndPrivacyPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Receives the consent result; while it is null, the right button does nothing and the dialog
     * stays open.
     */
    private OnItemClick mOnItemClick;
    TextView mTvContent;

    public ServiceAndPrivacyPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Outside touches and the back key are both disabled, so the dialog can only be left
        // through one of its two buttons.
        setAllowDismissWhenTouchOutside(false);
        setBackPressEnable(false);
        mTvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String message =
                "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置中”查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接收我们的服务。";
        spannableStringBuilder.append(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ServiceAndPrivacyH5Utils.jumpServiceH5();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5962FC"));// 设置文本颜色
                ds.setUnderlineText(false); // 设置是否显示下划线
            }
        };
        // The span covers the six characters of 《服务协议》, brackets included, so it runs from the
        // marker's index to six characters later; the marker must appear in the message, because a
        // missing marker makes indexOf return -1.
        spannableStringBuilder.setSpan(clickableSpan, message.indexOf("《服务协议》"), message.indexOf("《服务协议》") + 6, 0);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ServiceAndPrivacyH5Utils.jumpPrivacyH5();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5962FC"));// 设置文本颜色
                ds.setUnderlineText(false); // 设置是否显示下划线
            }
        };
        spannableStringBuilder.setSpan(clickableSpan1, message.indexOf("《隐私政策》"), message.indexOf("《隐私政策》") + 6, 0);
        // LinkMovementMethod routes taps on the text to each ClickableSpan's onClick; without it
        // the two titles would only be colored.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.xsz_login_popup_service_and_privacy);
    }

    /**
     * 监听点击事件
     */
    public interface OnItemClick {
        void onItemClick(int type);
    }

    public ServiceAndPrivacyPopup setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
            dismiss();
            // System.exit(0) ends the whole process, so declining consent closes the app instead
            // of returning to another screen.
            System.exit(0);
        } else if (id == R.id.tv_right) {
            if (null != mOnItemClick) {
                mOnItemClick.onItemClick(0);
                dismiss();
            }
        }
    }
}
