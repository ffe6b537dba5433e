/*
 * Password dialog whose content is a single six-cell edit view, watched through this class's
 * TextWatcher methods. As soon as the text reaches six characters, it goes to the listener. show
 * focuses the field and opens the soft keyboard after a short delay. showError reveals a message
 * and clears the input. The field reference is dropped on detach and looked up again when needed.
 */
package com.drasafen.android.widget.pwd;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drasafen.android.R;
import com.drasafen.android.widget.pwd.view.JuhePayPwdEditTextView;

public final class PwdInputDialog extends BasePwdDialog implements TextWatcher {

    /**
     * Has no initializer, so the value assigned by initViews during the super constructor
     * survives.
     */
    private JuhePayPwdEditTextView pwdEditView;

    public PwdInputDialog(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.view_pwd_input_content_jh;
    }

    @Override
    protected final void initViews() {
        pwdEditView = findViewById(R.id.pwd_edit);
    }

    @Override
    protected final void setupListeners() {
        pwdEditView.addTextChangedListener(this);

        // Applied a second time on top of the base constructor; back and outside taps still do
        // nothing.
        setCancelable(false);
    }

    public final void showError(String errMsg) {
        if (pwdEditView == null) {
            // Looked up again because onDetachedFromWindow clears the reference.
            pwdEditView = findViewById(R.id.pwd_edit);
        }
        errCountView.setVisibility(View.VISIBLE);

        errCountView.setText(errMsg);

        // Clearing the text calls onTextChanged with length 0, so no password is reported.
        pwdEditView.setText("");
    }

    @Override
    protected final void onForgetClick() {
        // The dialog is dismissed first, and the listener is told afterwards.
        dismiss();
        if (listener != null) {
            listener.onForget();
        }
    }

    @Override
    protected final void onCloseClick() {
        // Close only notifies the listener and leaves dismissing the dialog to it.
        listener.onClose();
    }

    @Override
    public final void show() {
        super.show();
        if (pwdEditView == null) {
            pwdEditView = findViewById(R.id.pwd_edit);
        }

        //加这段代码可以设置默认焦点和弹出键盘
        pwdEditView.requestFocus();
        // showSoftInput is sent 300 ms after show, once the window has had time to attach and take
        // focus. Any exception in this step is swallowed.
        pwdEditView.postDelayed(new Runnable() {

            @Override
            public final void run() {
                try {
                    pwdEditView.setFocusable(true);
                    pwdEditView.setFocusableInTouchMode(true);
                    pwdEditView.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(pwdEditView, InputMethodManager.SHOW_IMPLICIT);
                    }
                } catch (Exception e) {

                }
            }
        }, 300);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pwdEditView != null) {
            pwdEditView = null;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires only when the length is exactly 6. Because the field's filter caps input at 6,
        // this happens once per full entry, and again if the last digit is deleted and retyped.
        if (s.length() == 6 && listener != null) {
            listener.onPasswordEntered(s.toString());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
