/*
 * Builds and shows two kinds of fixed-width dialogs on one Dialog instance: a text dialog with an
 * optional title, a message and up to two buttons, and a view dialog that places a caller's View
 * above two buttons. Every showDialog and showPromptDialog overload fills in defaults and ends in
 * the seven-argument showDialog, which inflates the layout, hides empty parts, wires the buttons
 * and calls show(). The showViewDialog overloads end in the seven-argument showViewDialog, which
 * builds the view layout but leaves show() to the caller. Each call replaces the content view, so
 * the view fields always point at the most recently inflated layout.
 */
package com.lansavio.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavio.base.R;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ScreenUtil;

/**
 * 自定义的辅助对话框<br/>
 * 提供两种对话框:<br/>
 * 普通对话框:由标题,内容,左右2按钮组成 <br/>
 * 视图对话框:由内容视图View, 左右2按钮组成
 */
public class AppDialogHelper extends Dialog {
    /**
     * Holder inside the view layout that receives the caller's View; only the view-dialog path
     * sets it.
     */
    private LinearLayout contentLayout;
    /**
     * Looked up again after every setContentView. The text path sets all four views, but the view
     * path sets only the two buttons, so title and message keep whatever the last text dialog
     * found.
     */
    private TextView viewDialogTitle;
    private TextView viewDialogMessage;
    /**
     * In both layouts the left text and listener go to viewDialogConfirm, and the right ones go to
     * viewDialogCancel.
     */
    private TextView viewDialogCancel;
    private TextView viewDialogConfirm;

    /**
     * Uses the library's DialogStyle theme.
     */
    public AppDialogHelper(Context context) {
        super(context, R.style.DialogStyle);
    }

    public AppDialogHelper(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AppDialogHelper(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 显示对话框(自定义的style, 显示在屏幕1/3高[宽度*(3/4)] 对话框不可取消 按钮不可取消<br/>
     * 默认标题isGone 内容居中 只显示左按钮
     *
     * @param content
     * @param leftText
     * @param leftListener
     */
    public void showDialog(String content, String leftText, View.OnClickListener leftListener) {

        // A null right text hides the right button, so only the left one shows; a null listener
        // makes that button dismiss.
        showDialog(content, leftText, leftListener, null, null);
    }

    /**
     * message visible
     *
     * @param message
     * @param gravity 是否居中显示消息内容
     * @param left
     * @param listener
     */
    public void showDialog(String message, boolean gravity, String left, View.OnClickListener listener) {

        // No title is shown. Gravity true centres the message and false aligns it top-left; only
        // the left button shows.
        showDialog(null, message, gravity, left, listener, null, null);
    }

    /**
     * 显示对话框(自定义的style, 显示在屏幕1/3高[宽度*(3/4)] 对话框不可取消 按钮不可取消<br/>
     * 默认标题isGone 内容居中 左右按钮都显示
     *
     * @param content
     * @param leftText
     * @param leftListener
     * @param rightText
     * @param rightListener
     */
    public void showDialog(String content, String leftText, View.OnClickListener leftListener, String rightText, View.OnClickListener rightListener) {
        // A null title hides the title row, and the message is centred.
        showDialog(null, content, leftText, leftListener, rightText, rightListener);
    }

    /**
     * 显示标准提示对话框
     *
     * @param title
     * @param message
     * @param leftListener
     * @param rightListener
     */
    public void showPromptDialog(String title, String message, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The left button gets the ok string and the right button gets cancel. A supplied listener
        // does not dismiss on its own.
        showDialog(title, message, getContext().getString(R.string.ok), leftListener, getContext().getString(R.string.cancel), rightListener);
    }

    /**
     * 显示标准提示对话框
     *
     * @param titleRes
     * @param messageRes
     * @param leftListener
     * @param rightListener
     */
    public void showPromptDialog(int titleRes, int messageRes, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Both resource ids are resolved to strings first; an invalid id throws from getString.
        showDialog(getContext().getString(titleRes), getContext().getString(messageRes), getContext().getString(R.string.ok),
                leftListener, getContext().getString(R.string.cancel), rightListener);
    }

    /**
     * 显示对话框(自定义的style, 显示在屏幕1/3高[宽度*(3/4)] 对话框不可取消 按钮不可取消)<br/>
     * 根据有无leftText和rightText来决定是否显示
     *
     * @param title  标题
     * @param message  内容
     * @param leftText  左按钮文字
     * @param leftListener  左按钮监听器(为空则调用dismiss())
     * @param rightText  右按钮文本
     * @param rightListener  右按钮监听器(为空则调用dismiss())
     */
    public void showDialog(String title, String message, String leftText, View.OnClickListener leftListener, String rightText, View.OnClickListener rightListener) {

        // Defaults gravity to centred.
        showDialog(title, message, true, leftText, leftListener, rightText, rightListener);
    }

    /**
     * 显示对话框(自定义的style, 显示在屏幕1/3高[宽度*(3/4)] 对话框不可取消 按钮不可取消)<br/>
     * 根据有无leftText和rightText来决定是否显示
     *
     * @param title         标题
     * @param message       内容
     * @param gravity       是否居中显示消息内容
     * @param leftText      左按钮文字
     * @param leftListener  左按钮监听器(为空则调用dismiss())
     * @param rightText     右按钮文本
     * @param rightListener 右按钮监听器(为空则调用dismiss())
     */
    public void showDialog(String title, String message, boolean gravity, String leftText, View.OnClickListener leftListener, String rightText, View.OnClickListener rightListener) {
        // Inflating anew on each call resets every visibility and background left over from an
        // earlier call.
        setContentView(R.layout.view_dialog_1_fuli);

        viewDialogTitle = (TextView) findViewById(R.id.view_dialog_title);
        viewDialogMessage = (TextView) findViewById(R.id.view_dialog_message);
        viewDialogCancel = (TextView) findViewById(R.id.view_dialog_cancel);
        viewDialogConfirm = (TextView) findViewById(R.id.view_dialog_confirm);

        //标题
        if (CheckEmptyUtil.isEmpty(title)) {
            viewDialogTitle.setVisibility(View.GONE);
        } else {
            viewDialogTitle.setText(title);
        }

        //内容
        if (CheckEmptyUtil.isEmpty(message)) {
            viewDialogMessage.setVisibility(View.GONE);
        } else {
            viewDialogMessage.setText(message);
        }
        // Applied even when the message view is hidden.
        viewDialogMessage.setGravity(gravity ? Gravity.CENTER : Gravity.LEFT | Gravity.TOP);

        //左按钮
        if (CheckEmptyUtil.isEmpty(leftText)) {
            viewDialogConfirm.setVisibility(View.GONE);
        } else {
            viewDialogConfirm.setText(leftText);
        }

        //右按钮
        if (CheckEmptyUtil.isEmpty(rightText)) {
            viewDialogCancel.setVisibility(View.GONE);
        } else {
            viewDialogCancel.setText(rightText);
        }

        //按钮背景
        if (viewDialogCancel.getVisibility() == View.VISIBLE && viewDialogConfirm.getVisibility() == View.GONE ) {
            // 只有取消可见
            viewDialogCancel.setBackgroundResource(R.drawable.common_dialog_confirm_bg_2);
        } else if (viewDialogCancel.getVisibility() == View.GONE && viewDialogConfirm.getVisibility() == View.VISIBLE) {
            // 只有确定可见
            viewDialogConfirm.setBackgroundResource(R.drawable.common_dialog_confirm_bg_2);
        } else {
            // Reached when both buttons are visible, and also when both are hidden; a lone visible
            // button gets the confirm_bg_2 drawable instead.
            viewDialogCancel.setBackgroundResource(R.drawable.common_dialog_cancel_bg);
            viewDialogConfirm.setBackgroundResource(R.drawable.common_dialog_confirm_bg);
        }

        // A supplied listener replaces the default dismiss, so it must call dismiss() itself to
        // close the dialog.
        viewDialogConfirm.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.onClick(v);
            } else {
                dismiss();
            }
        });

        viewDialogCancel.setOnClickListener(v -> {
            if (rightListener != null) {
                rightListener.onClick(v);
            } else {
                dismiss();
            }
        });

        //对话框显示/隐藏控制
        setCancelable(false);
        // Together with setCancelable(false), neither back nor an outside tap closes the dialog;
        // only a button can.
        setCanceledOnTouchOutside(false);

        //监听布局完成 按内容高度重新设置对话框大小(屏幕高1/3到1/2之间)
        viewDialogMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the resize runs once per showDialog call and
                // not on every later layout pass.
                viewDialogMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = ScreenUtil.getScreenHeight(getContext());
                int h = viewDialogMessage.getMeasuredHeight();
                // Clamps the message height into [screen/3, screen/2]. On a 1920 px screen, 300
                // becomes 640, 1200 becomes 960 and 800 stays as it is.
                if (h > height / 2) {
                    h = height / 2;
                } else if (h <= height / 3) {
                    h = height / 3;
                }
                // The clamped message height becomes the whole window height, and the width stays
                // at three quarters of the screen, e.g. 810 px on a 1080 px screen.
                getWindow().setLayout(ScreenUtil.getScreenWidth(getContext()) * 3 / 4, h);
            }
        });

        //设置对话框位置以及大小
        getWindow().setLayout(ScreenUtil.getScreenWidth(getContext()) * 3 / 4, ScreenUtil.getScreenHeight(getContext()) / 3);
        // The setLayout just above gives the window a one-third-height size before show(); the
        // layout listener then adjusts the height once the message has been measured.
        show();
    }

    /**
     * 显示视图对话框
     *
     * @param view
     */
    public void showViewDialog(View view) {
        // Only swaps in the caller's view; nothing here calls show().
        setContentView(view);
    }

    /**
     * 显示视图对话框
     *
     * @param view
     * @param confirmListener
     */
    public void showViewDialog(View view, View.OnClickListener confirmListener) {
        // Uses the ok and cancel labels with default colours; the right button dismisses.
        showViewDialog(view, getContext().getString(R.string.ok), confirmListener, getContext().getString(R.string.cancel), null);
    }

    /**
     * 显示视图对话框
     *
     * @param view
     * @param left
     * @param leftListener
     * @param right
     * @param rightListener
     */
    public AppDialogHelper showViewDialog(View view, String left, View.OnClickListener leftListener, String right, View.OnClickListener rightListener) {
        // A colour of -1 keeps the layout's default text colours.
        return showViewDialog(view, left, -1, leftListener, right, -1, rightListener);
    }

    /**
     * 显示视图对话框
     *
     * @param view
     * @param leftLabelColor
     * @param leftListener
     */
    public AppDialogHelper showViewDialog(View view, int leftLabelColor, View.OnClickListener leftListener) {
        // The right listener is null, so the right button dismisses.
        return showViewDialog(view, leftLabelColor, leftListener, null);
    }

    /**
     * 显示视图对话框
     *
     * @param view
     * @param leftLabelColor
     * @param rightLabelColor
     * @param leftListener    左按钮监听器(为空则调用dismiss())
     */
    public AppDialogHelper showViewDialog(View view, int leftLabelColor, int rightLabelColor, View.OnClickListener leftListener) {
        // Only leftListener is passed on; the right button falls back to dismiss.
        return showViewDialog(view, leftLabelColor, leftListener, rightLabelColor, null);
    }

    /**
     * 显示视图对话框
     *
     * @param view
     * @param leftLabelColor
     * @param leftListener
     * @param rightListener
     */
    public AppDialogHelper showViewDialog(View view, int leftLabelColor, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // A right colour of -1 keeps its default.
        return showViewDialog(view, leftLabelColor, leftListener, -1, rightListener);
    }

    /**
     * 显示视图对话框
     *
     * @param view
     * @param leftLabelColor
     * @param leftListener
     * @param rightLabelColor
     * @param rightListener
     */
    public AppDialogHelper showViewDialog(View view, int leftLabelColor, View.OnClickListener leftListener, int rightLabelColor, View.OnClickListener rightListener) {
        // Fills in the ok and cancel strings as labels.
        return showViewDialog(view, getContext().getString(R.string.ok), leftLabelColor, leftListener, getContext().getString(R.string.cancel), rightLabelColor, rightListener);
    }

    /**
     * 显示视图对话框
     *
     * @param view
     * @param leftLabel
     * @param leftLabelColor
     * @param leftListener    左按钮监听器(为空则调用dismiss())
     * @param rightLabel
     * @param rightLabelColor
     * @param rightListener   右按钮监听器(为空则调用dismiss())
     */
    public AppDialogHelper showViewDialog(View view, String leftLabel, int leftLabelColor, final View.OnClickListener leftListener, String rightLabel, int rightLabelColor, final View.OnClickListener rightListener) {

        // Returns this without calling show(), so callers chain .show() on the result.
        setContentView(R.layout.view_dialog_2_fuli);
        viewDialogCancel = (TextView) findViewById(R.id.view_dialog_cancel);
        viewDialogConfirm = (TextView) findViewById(R.id.view_dialog_confirm);

        contentLayout = (LinearLayout) findViewById(R.id.view_dialog_content);
        // Clears the holder before adding. The passed view must not already have a parent, since
        // ViewGroup.addView throws in that case; a null view leaves the content empty.
        contentLayout.removeAllViews();
        if (view != null) {
            contentLayout.addView(view);
        }

        // Colours are colour resource ids, not ARGB values. Only positive ids are applied, so -1
        // or 0 keeps the default.
        if (leftLabelColor > 0) {
            viewDialogConfirm.setTextColor(contentLayout.getContext().getResources().getColor(leftLabelColor));
        }

        if (CheckEmptyUtil.isEmpty(leftLabel)) {
            viewDialogConfirm.setVisibility(View.GONE);
        } else {
            viewDialogConfirm.setText(leftLabel);
        }

        if (rightLabelColor > 0) {
            viewDialogCancel.setTextColor(contentLayout.getContext().getResources().getColor(rightLabelColor));
        }

        if (CheckEmptyUtil.isEmpty(rightLabel)) {
            viewDialogCancel.setVisibility(View.GONE);
        } else {
            viewDialogCancel.setText(rightLabel);
        }

        // As in the text dialog, a null listener dismisses, while a supplied one must dismiss the
        // dialog itself.
        viewDialogConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });

        viewDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });

        // Width is three quarters of the screen and height wraps the content; unlike the text
        // dialog, the cancelable flags are not changed here.
        getWindow().setLayout(ScreenUtil.getScreenWidth(getContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        return this;

    }

}
