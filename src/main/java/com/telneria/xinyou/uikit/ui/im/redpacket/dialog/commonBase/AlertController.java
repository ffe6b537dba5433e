/*
 * Applies a set of dialog settings to a CommonDialog and provides helpers that look up views by id
 * in its window. AlertParams collects the layout, texts, click listeners, size, position, flags
 * and animation style. apply pushes them in a fixed order: the content view goes first, so that
 * the id lookups in setText and setOnclickListener can find their views, and the window attributes
 * come after. AlertController holds the dialog and the window taken from it at construction, and
 * every view lookup searches that window's hierarchy.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class AlertController {

    private CommonDialog mAlertDialog;
    /**
     * Read once in the constructor; getView searches this window, so lookups only find views after
     * a content view has been set.
     */
    private Window mWindow;

    public AlertController(CommonDialog alertDialog) {
        this.mAlertDialog = alertDialog;
        this.mWindow = mAlertDialog.getWindow();
    }

    public CommonDialog getDialog() {
        return mAlertDialog;
    }

    public Window getWindow() {
        return mWindow;
    }

    public <T extends View> T getView(int viewId) {
        return mWindow.findViewById(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        // Null or empty text leaves the view's current text unchanged.
        if(TextUtils.isEmpty(text)) return;

        TextView textView = getView(viewId);
        // An id that is not in the current layout is skipped without error, here and in
        // setOnclickListener.
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setViewVisible(int viewId, boolean visibility) {
        getView(viewId).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setOnclickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static class AlertParams {
        // 弹窗类型
        public int mThemeResId;
        public Context mContext;
        // 自定义View
        public View mView = null;
        // 自定义View的布局文件
        public int mViewLayoutResId = -1;
        // 要设置文本的布局集合
        public SparseArray<CharSequence> mTextArray = new SparseArray<>();
        //设置点击事件组件的集合
        public SparseArray<View.OnClickListener> mClickArray = new SparseArray<>();
        // 弹窗左右的偏移量
        public int mXPosition = 0;
        // 弹窗上下偏移量
        public int mYPosition = 0;
        public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 弹窗的位置
         * 可取值：
         * Gravity.CENTER Gravity.LEFT Gravity.RIGHT Gravity.TOP Gravity.BOTTOM等
         */
        public int mGravity = Gravity.CENTER;
        // 弹窗进入退出动画
        public int mAnimations = 0;
        // 点击返回键是否可以关闭
        public boolean mCancelable = true;
        // 点击空白处是否可以关闭
        public boolean mCanceledOnTouchOutside = false;
        // 允许点击空白处的控件被点击
        public boolean mCanTouchOutside = false;
        // 弹窗显示事件的监听器
        public DialogInterface.OnShowListener mOnShowListener;
        // 弹窗消失事件的监听器
        public DialogInterface.OnDismissListener mOnDismissListener;
        // 弹窗取消事件的监听器
        public DialogInterface.OnCancelListener mOnCancelListener;
        // 弹窗按键事件的监听器
        public DialogInterface.OnKeyListener mOnKeyListener;

        public AlertParams(Context context, int themeResId) {
            this.mContext = context;
            this.mThemeResId = themeResId;
        }

        public void apply(AlertController controller) {
            // At least one content source is required; with neither, apply throws before touching
            // the dialog.
            if (mViewLayoutResId == -1
                    && mView == null) {
                throw new NullPointerException("mViewLayoutResId 或 mView 必须有一个值");
            }

            // 设置弹窗布局
            if (mViewLayoutResId != -1) {
                controller.getDialog().setContentView(mViewLayoutResId);
            }
            // 设置自定义的弹窗View
            if (mView != null) {
                // If both are set, the custom View is applied second and replaces the inflated
                // layout; the Builder clears one whenever the other is set.
                controller.getDialog().setContentView(mView);
            }

            // 设置文本
            int textArrayLen = mTextArray.size();
            // Keys are view ids; a SparseArray keeps one entry per id, so a second put for the
            // same id overrides the first.
            for (int i = 0; i < textArrayLen; i++) {
                controller.setText(mTextArray.keyAt(i), mTextArray.valueAt(i));
            }
            // 设置点击事件
            int clickArrayLen = mClickArray.size();
            for (int i = 0; i < clickArrayLen; i++) {
                controller.setOnclickListener(mClickArray.keyAt(i), mClickArray.valueAt(i));
            }

            Window window = controller.getWindow();
            //获取属性
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            // Offsets are measured from the gravity edge, e.g. with Gravity.BOTTOM a y of 100
            // lifts the dialog 100 px above the bottom.
            params.x = mXPosition;
            params.y = mYPosition;
            params.gravity = mGravity;

            if (mCanTouchOutside) {
                // NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, and
                // WATCH_OUTSIDE_TOUCH still reports them to the dialog as outside events.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            }

            // Zero keeps the theme's own window animation.
            if (mAnimations != 0) {
                window.setWindowAnimations(mAnimations);
            }

            // 设置属性到窗体
            window.setAttributes(params);
        }
    }
}
