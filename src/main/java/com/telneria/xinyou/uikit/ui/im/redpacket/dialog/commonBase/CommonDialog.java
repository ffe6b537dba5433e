/*
 * Provides a dialog whose layout, texts, click handlers, window size, position and flags are
 * configured through a Builder, with an optional slide-and-fade entrance and exit on the content
 * view. Builder collects settings into AlertParams. create constructs the dialog, has AlertParams
 * apply them through the dialog's AlertController, then sets cancel behaviour and listeners. The
 * content view is kept in a field whenever it is set, because both animations run on it. show
 * plays the entrance after the window appears, while dismiss plays the exit first, closes the
 * window only when it ends, and ignores further dismiss calls meanwhile.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;

/**
 *  使用说明
 *  1.自定义布局文件
 *  2.创建Dialog
 *  <pre>
 *  CommonDialog mAlertDialog = new CommonDialog.Builder(this, R.style.MyDialog)
 *      .setContentView(R.layout.layout_alert_dialog_msg) // 设置弹窗布局
 *      .setText(R.id.tv_ok, "确定") // 设置文字
 *      .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
 *          @Override
 *          public void onClick(View v) {
 *              mAlertDialog.dismiss(); // 本类也封装了Dialog的原生方法
 *          }
 *      })
 *      .setGravity(Gravity.BOTTOM) // 设置弹窗显示的位置
 *      .setCancelable(false) // 设置弹窗是否可以点击取消
 *      .setOnShowListener(null)
 *      .setOnCancelListener(null)
 *      .setOnDismissListener(null)
 *      .addDefaultScaleAnimation() // 设置动画
 *      .build();
 *  </pre>
 *  特殊说明：setText,setOnClickListener,getView,getTextView这几个方法主要是为了对自定义布局进行处理
 */
public class CommonDialog extends Dialog {

    /**
     * Length in milliseconds of both the entrance and the exit animation.
     */
    private static final int mAnimationDuration = 260;

    private View mContentView;
    /**
     * True only while the exit animation runs; dismiss returns early meanwhile.
     */
    private boolean mIsAnimating = false;
    /**
     * Edge the entrance slides in from, matched against Gravity.TOP, BOTTOM, LEFT or RIGHT; -1
     * means no entrance and also no exit animation, since dismiss checks this field.
     */
    private int mAnimalGravity = -1;
    /**
     * Edge the exit slides toward; the constructor falls back to the entrance edge when the
     * Builder leaves it at -1.
     */
    private int mQuitAnimalGravity = -1;

    private AlertController mAlertContro;

    /**
     * Private, so dialogs are only made by Builder.create. Example: animateFormBottom alone gives
     * entry BOTTOM and, through the fallback, exit BOTTOM; adding animateQuitToLeft keeps entry
     * BOTTOM and exits LEFT.
     */
    private CommonDialog(Context context, int themeResId,int animalGravity, int mQuitAnimalGravity) {
        super(context, themeResId);
        mAlertContro = new AlertController(this);
        mAnimalGravity = animalGravity;
        this.mQuitAnimalGravity = mQuitAnimalGravity != -1 ? mQuitAnimalGravity : mAnimalGravity;
    }

    // 总之就是要吧Window的下的View显示到这里来
    public <T extends View> T getView(int viewId) {
        return mAlertContro.getView(viewId);
    }

    /**
     * 获取TextView相关组件，主要是给TextView设置点击事件相关
     */
    public TextView getTextView(int viewId) {
        // Same lookup as getView, typed as TextView; a view of another type at that id fails with
        // ClassCastException.
        return mAlertContro.getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        mAlertContro.setText(viewId, text);
    }

    public void setViewVisible(int viewId, boolean visibility) {
        mAlertContro.setViewVisible(viewId, visibility);
    }

    public void setOnclickListener(int viewId, View.OnClickListener listener) {
        mAlertContro.setOnclickListener(viewId, listener);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating here instead of passing the id to the superclass keeps a reference to the root
        // view for the animations; with a null parent, layout_ attributes on the XML root are not
        // applied.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mContentView = inflater.inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    @Override
    public void setContentView(View view) {
        // Both View overloads record the view for the same reason as the layout-id overload.
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }


    @Override
    public void show() {
        // The window is shown first so the content view is attached when its animation starts.
        super.show();
        // 开始展示动画
        if (mAnimalGravity != -1) {
            startShowAnimal();
        }
    }

    @Override
    public void dismiss() {
        // 正在执行动画中的弹窗不受其他动作的影响
        if (mIsAnimating) {
            return;
        }
        // Whether an exit animation runs depends only on the entrance edge.
        if (mAnimalGravity != -1) {
            stopAnimate();
        } else {
            super.dismiss();
        }
    }

    private void startShowAnimal() {
        // Without a recorded content view there is nothing to animate, and the dialog appears
        // without motion.
        if (mContentView == null) return;
        TranslateAnimation translateAnimation = null;
        switch (mAnimalGravity) {
            case Gravity.TOP: {
                // Values are fractions of the view's own size: Y from -1 to 0 starts one full
                // height above the final spot, e.g. 400 px up for a 400 px tall view, then slides
                // down into place.
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0
                );
            }
            break;
            case Gravity.BOTTOM: {
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0
                );
            }
            break;
            case Gravity.LEFT: {
                // Horizontal cases move X instead: LEFT starts one width to the left, RIGHT one
                // width to the right.
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0
                );
            }
            break;
            case Gravity.RIGHT: {
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, +1,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
                );
            }
            break;
        }

        // An edge outside the four cases leaves this null, so the dialog shows without an
        // entrance.
        if (translateAnimation != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

            // true shares the set's interpolator with both children, so slide and fade decelerate
            // together.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);

            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(mAnimationDuration);
            // Keeps the final transform after the animation ends instead of snapping back.
            animationSet.setFillAfter(true);

            mContentView.startAnimation(animationSet);
        }
    }

    private void stopAnimate() {
        if (mContentView == null) return;
        TranslateAnimation translateAnimation = null;
        switch (mQuitAnimalGravity) {
            case Gravity.TOP: {
                // Mirror of the entrance: Y from 0 to -1 moves the view one height up while it
                // fades from 1 to 0.
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1
                );
            }
            break;
            case Gravity.BOTTOM: {
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1
                );
            }
            break;
            case Gravity.LEFT: {
                // LEFT and RIGHT move X from 0 to one full width in that direction.
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0
                );
            }
            break;
            case Gravity.RIGHT: {
                translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, +1,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
                );
            }
            break;
        }

        if (translateAnimation != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);

            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(mAnimationDuration);
            animationSet.setFillAfter(true);

            // The listener completes the dismissal: the window is only closed from onAnimationEnd.
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mIsAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mIsAnimating = false;
                    // 动画结束后再真正关闭弹窗
                    mContentView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Calls Dialog.dismiss directly, bypassing this class's override
                                // so the exit animation does not start again.
                                CommonDialog.super.dismiss();
                            } catch (Exception e) {

                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            mContentView.startAnimation(animationSet);
        } else {
            // An exit edge outside the four cases means no animation, so the dialog closes
            // immediately.
            super.dismiss();
        }
    }

    // -------------------------------------------------------------------------------------------------------------
    // 链式类
    public static class Builder {

        /**
         * Holds the settings until build; the Builder only writes them, and AlertParams.apply
         * reads them.
         */
        private final AlertController.AlertParams P;

        /**
         * These two stay outside P because they go to the CommonDialog constructor, not to apply.
         */
        public int mAnimalGravity = -1;
        public int mQuitAnimalGravity = -1;

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context, themeResId);
        }

        public Builder(Context context) {
            this(context, R.style.xy_im_dialog);
        }

        /**
         * A layout id clears any custom View and the View setter clears the id, so only the later
         * of the two calls is used.
         */
        public Builder setContentView(int layoutResID) {
            P.mViewLayoutResId = layoutResID;
            P.mView = null;
            return this;
        }

        public Builder setContentView(View view) {
            P.mViewLayoutResId = -1;
            P.mView = view;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            // Stored by view id and applied after the content view is set, once the views exist.
            P.mTextArray.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            P.mClickArray.put(viewId, listener);
            return this;
        }

        // 设置弹窗尺寸
        public Builder setWidthAndHeight(int width, int height) {
            P.mWidth = width;
            P.mHeight = height;
            return this;
        }

        public Builder fullWidthAndHeight(int width, int height) {
            P.mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            P.mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setWidth(int width) {
            P.mWidth = width;
            return this;
        }

        public Builder fullWidth() {
            P.mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setHeight(int height) {
            P.mHeight = height;
            return this;
        }

        public Builder fullHeight() {
            P.mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        // 设置弹窗显示位置
        public Builder setGravity(int gravity) {
            P.mGravity = gravity;
            return this;
        }

        // 设置弹窗显示位置的简便方法
        // 动画从上往下滑出
        public Builder animateFormTop() {
            // Each animateForm method sets the window gravity and the entrance edge together, so
            // the dialog sits at the edge it slides in from.
            P.mGravity = Gravity.TOP;
            this.mAnimalGravity = Gravity.TOP;
            return this;
        }

        // 动画从下往上滑出
        public Builder animateFormBottom() {
            P.mGravity = Gravity.BOTTOM;
            this.mAnimalGravity = Gravity.BOTTOM;
            return this;
        }

        // 动画从左边往右滑出
        public Builder animateFormLeft() {
            P.mGravity = Gravity.LEFT;
            this.mAnimalGravity = Gravity.LEFT;
            return this;
        }

        // 动画从右边往左滑出
        public Builder animateFormRight() {
            P.mGravity = Gravity.RIGHT;
            this.mAnimalGravity = Gravity.RIGHT;
            return this;
        }

        // 退出动画往左边消失
        public Builder animateQuitToLeft(){
            // Only the exit edge changes; unless an animateForm method also set an entrance edge,
            // no exit animation plays and the dialog closes at once.
            this.mQuitAnimalGravity =  Gravity.LEFT;
            return this;
        }

        /**
         * Window gravity and entrance edge may differ here; an edge other than TOP, BOTTOM, LEFT
         * or RIGHT gives no slide. The parameter named Gravity shadows the class inside this
         * method.
         */
        public Builder animateFormCustom(int Gravity,int animalGravity) {
            P.mGravity = Gravity;
            this.mAnimalGravity = animalGravity;
            return this;
        }

        // 弹窗显示消失动画
        public Builder addDefaultScaleAnimation() {
            // Window animation style, separate from the slide on the content view; both can be
            // set.
            P.mAnimations = R.style.xy_dialog_scale_anim;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            P.mAnimations = animationStyle;
            return this;
        }

        // 设置弹窗X，Y轴偏移量
        public Builder setPosition(int x, int y) {
            P.mXPosition = x;
            P.mYPosition = y;
            return this;
        }

        // 设置弹窗是否可以通过返回键关闭
        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        // 设置弹窗是否可以通过点击外部消失
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            P.mCanceledOnTouchOutside = cancel;
            return this;
        }

        // 弹窗是否可以点击外部的控件
        public Builder setCanClickListenerOutside(boolean cancel) {
            // Turns on the pass-through touch flags in apply, letting views behind the dialog
            // receive taps.
            P.mCanTouchOutside = cancel;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            P.mOnShowListener = onShowListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            P.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            P.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            P.mOnKeyListener = onKeyListener;
            return this;
        }

        private CommonDialog create() {
            // Animation edges go to the constructor, which fills in the exit fallback before apply
            // runs.
            final CommonDialog mCommonDialog = new CommonDialog(P.mContext, P.mThemeResId,mAnimalGravity,mQuitAnimalGravity);
            // Applies layout, texts, clicks and window attributes; throws if neither a layout id
            // nor a View was set.
            P.apply(mCommonDialog.mAlertContro);
            mCommonDialog.setCancelable(P.mCancelable);
            // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, so
            // setCancelable(false) combined with setCanceledOnTouchOutside(true) ends up
            // cancelable.
            mCommonDialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);
            // Listeners are set even when null; only the key listener is guarded.
            mCommonDialog.setOnShowListener(P.mOnShowListener);
            mCommonDialog.setOnCancelListener(P.mOnCancelListener);
            mCommonDialog.setOnDismissListener(P.mOnDismissListener);
            if (P.mOnKeyListener != null) {
                mCommonDialog.setOnKeyListener(P.mOnKeyListener);
            }
            return mCommonDialog;
        }

        /**
         * Each call creates a new dialog from the current settings.
         */
        public CommonDialog build() {
            // 构建对应的Dialog
            return create();
        }
    }
}
