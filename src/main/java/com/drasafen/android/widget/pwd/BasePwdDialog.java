/*
 * Base for password dialogs. The constructor sets a shared outer layout and inflates the subclass
 * layout into pwd_frame. It then finds the title, forgot, close and error views and sizes the
 * window. Forgot and close clicks go to abstract hooks. The initViews and setupListeners hooks run
 * at the end of this constructor, before the subclass constructor body runs.
 */
package com.drasafen.android.widget.pwd;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drasafen.android.R;
import com.drasafen.android.widget.dialog.AppDialogHelper;

public abstract class BasePwdDialog extends Dialog {
    protected Context context;
    protected TextView titleView;
    protected View forgetView;
    protected View closeView;
    protected TextView errCountView;
    protected PwdDialogCallback listener;

    public BasePwdDialog(Context context) {
        super(context, R.style.DialogStyle);
        // Kept so subclasses can reach system services after construction.
        this.context = context;

        //设置内容
        setContentView(R.layout.view_check_dialog_jh);

        //设置子布局内容
        LayoutInflater.from(context).inflate(getLayoutResId(), (FrameLayout) findViewById(R.id.pwd_frame), true);

        //关联视图
        titleView = findViewById(R.id.pwd_title);
        forgetView = findViewById(R.id.pwd_forget);
        closeView = findViewById(R.id.dialog_close_img);
        errCountView = findViewById(R.id.pwd_err_count);

        //设置dialog的宽度以及高度
        getWindow().setLayout(AppDialogHelper.getScreenWidth(getContext()) * 5 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置监听
        forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForgetClick();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });

        // The dialog cannot be dismissed with back or by an outside tap; only the forgot and close
        // hooks end it.
        setCancelable(false);

        // These run from the super constructor. Fields the subclass assigns here stay set only if
        // the subclass declares them without an initializer, because initializers run afterwards.
        initViews();
        setupListeners();
    }

    @Override
    public void show() {
        super.show();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void setupListeners();

    protected abstract void onForgetClick();
    protected abstract void onCloseClick();

    public final void setListener(PwdDialogCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the entered password and the forgot and close actions; the listener may be null
     * until setListener is called.
     */
    public interface PwdDialogCallback {
        void onPasswordEntered(String password);
        void onForget();
        void onClose();
    }
}
