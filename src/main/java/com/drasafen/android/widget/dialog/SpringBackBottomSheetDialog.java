/*
 * Shows a full-width dialog anchored to the bottom of the window, with its content inside a sheet
 * driven by a BottomSheetBehavior. Every setContentView overload goes through inflateContent. That
 * method inflates a wrapper layout, puts the caller's view into the sheet frame, and attaches the
 * behavior and its callback. It also wires up outside taps and accessibility dismissal. The
 * cancelable flag is shared by the behavior's hideable setting, the outside-tap listener and the
 * accessibility actions, and hiding the sheet cancels the dialog. onCreate sets dim, gravity and
 * width and then applies SystemBar settings, and onStart puts the sheet back to collapsed.
 */
package com.drasafen.android.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drasafen.android.lib.systembar.SystemBar;

/**
 * 带有弹簧效果的全底部dialog
 */
public class SpringBackBottomSheetDialog extends AppCompatDialog {

    /**
     * Created anew by each setContentView call and null until content is set, which is why
     * setCancelable and onStart check it for null.
     */
    BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Starts true and decides three things: whether the sheet can be hidden by swiping, whether
     * outside taps cancel, and whether accessibility offers a dismiss action.
     */
    boolean cancelable;
    boolean canceledOnTouchOutside;
    /**
     * Set once canceledOnTouchOutside has been decided, either by setCanceledOnTouchOutside or by
     * the theme lookup in shouldWindowCloseOnTouchOutside.
     */
    boolean touchOutsideResolved;
    public CoordinatorLayout coordinatorLayout;
    /**
     * The frame that holds the caller's content and carries the behavior; TouchView reads its
     * on-screen bounds from here.
     */
    public FrameLayout sheetFrame;

    public SpringBackBottomSheetDialog(@NonNull Context context) {
        this(context, (byte) 0);
    }

    private SpringBackBottomSheetDialog(@NonNull Context context, byte b) {
        // The theme has to be resolved in a static helper because it is passed to super before any
        // instance state exists.
        super(context, resolveDialogTheme(context));
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
        // Window features must be requested before content is set, so this happens in the
        // constructor.
        this.supportRequestWindowFeature(1);
        // The context must be an Activity, because any other Context throws ClassCastException
        // here; the activity is kept for SystemBar in onCreate.
        activity = (Activity) context;
    }

    @Override
    public void setContentView(int layoutResId) {
        // A layout id with no view makes inflateContent inflate the layout into the sheet.
        super.setContentView(inflateContent(layoutResId, null, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Dims what is behind to half opacity, pins the window to the bottom and makes it span
            // the full width while its height wraps the content.
            dialogWindow.setDimAmount(0.5f);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Runs after super.onCreate so the window already exists; init is called last, after the
        // builder options are set.
        SystemBar.with(activity, this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .autoDarkModeEnable(false)
                .init();
    }

    private static int resolveDialogTheme(@NonNull Context context) {
        TypedValue outValue = new TypedValue();
        // Uses the theme's bottomSheetDialogTheme when the attribute resolves, and otherwise falls
        // back to Material's light bottom-sheet dialog style.
        return context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true) ? outValue.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
    }

    @Override
    public void setContentView(@NonNull View view) {
        // Passing 0 as the layout id means the given view is placed as is.
        super.setContentView(inflateContent(0, view, null));
    }

    @Override
    public void setContentView(@NonNull View view, @NonNull ViewGroup.LayoutParams params) {
        super.setContentView(inflateContent(0, view, params));
    }

    @Override
    public void setCancelable(boolean _cancelable) {
        // super is always called. The behavior is only touched when the flag actually changes and
        // content already exists; content set later picks the flag up through setHideable in
        // inflateContent.
        super.setCancelable(_cancelable);
        if (this.cancelable != _cancelable) {
            this.cancelable = _cancelable;
            if (this.bottomSheetBehavior != null) {
                this.bottomSheetBehavior.setHideable(_cancelable);
            }
        }

    }

    protected void onStart() {
        super.onStart();
        if (this.bottomSheetBehavior != null) {
            // Each time the dialog starts, the sheet is returned to the collapsed state, whatever
            // state it was left in.
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside-tap cancel also raises the local cancelable flag, because the outside
        // listener requires it; the behavior's hideable setting is left as it is.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }

        this.canceledOnTouchOutside = cancel;
        // Marking the value as resolved stops shouldWindowCloseOnTouchOutside from overwriting
        // this explicit choice with the theme value.
        this.touchOutsideResolved = true;
    }

    private View inflateContent(int layoutResId, View view, ViewGroup.LayoutParams params) {
        // Each call inflates a fresh wrapper, and that root, not the caller's view, becomes the
        // window content.
        final FrameLayout root = (FrameLayout) View.inflate(this.getContext(), com.drasafen.android.R.layout.layout_spring_back_bottom_sheet_dialog, null);
        this.coordinatorLayout = root.findViewById(com.drasafen.android.R.id.c);
        // When a view is passed in, it wins over the layout id. An inflated layout gets layout
        // params from the coordinator but is not attached to it.
        if (layoutResId != 0 && view == null) {
            view = this.getLayoutInflater().inflate(layoutResId, this.coordinatorLayout, false);
        }

        this.sheetFrame = this.coordinatorLayout.findViewById(com.drasafen.android.R.id.sub);
        // BehaviorSheet.from requires the frame's layout params to carry a BottomSheetBehavior,
        // and throws otherwise.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.sheetFrame);
        this.bottomSheetBehavior.setBottomSheetCallback(this.bottomSheetCallback);
        // Hideable follows cancelable, so a non-cancelable dialog cannot be swiped down to hidden.
        this.bottomSheetBehavior.setHideable(this.cancelable);
        if (params == null) {
            // Without params the frame's default layout params are used for the content.
            this.sheetFrame.addView(view);
        } else {
            this.sheetFrame.addView(view, params);
        }

        // A tap outside cancels only when all three hold: cancelable, currently showing, and
        // outside-tap cancel enabled explicitly or by the theme.
        this.coordinatorLayout.findViewById(com.drasafen.android.R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SpringBackBottomSheetDialog.this.cancelable && SpringBackBottomSheetDialog.this.isShowing() && SpringBackBottomSheetDialog.this.shouldWindowCloseOnTouchOutside()) {
                    SpringBackBottomSheetDialog.this.cancel();
                }

            }
        });
        ViewCompat.setAccessibilityDelegate(this.sheetFrame, new AccessibilityDelegateCompat() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (SpringBackBottomSheetDialog.this.cancelable) {
                    // ACTION_DISMISS is offered only while cancelable, matching the swipe and
                    // outside-tap rules.
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }

            }

            // Dismiss is handled only while cancelable; every other action, and dismiss while not
            // cancelable, falls through to the default handling.
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && SpringBackBottomSheetDialog.this.cancelable) {
                    SpringBackBottomSheetDialog.this.cancel();
                    return true;
                } else {
                    return super.performAccessibilityAction(host, action, args);
                }
            }
        });
        //内容区域消费所有触摸事件
        this.sheetFrame.setOnTouchListener(new View.OnTouchListener() {
            // Touches that land on the frame itself are consumed here and never reach the views
            // beneath it.
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return root;
    }

    private boolean shouldWindowCloseOnTouchOutside() {
        // Resolved only once. Below API 11, outside taps always cancel. Otherwise
        // android.R.attr.windowCloseOnTouchOutside is read from the theme, defaulting to true.
        if (!this.touchOutsideResolved) {
            if (Build.VERSION.SDK_INT < 11) {
                this.canceledOnTouchOutside = true;
            } else {
                // The attribute is read from the dialog context's theme, and the TypedArray is
                // recycled right after the single read.
                TypedArray a = this.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                this.canceledOnTouchOutside = a.getBoolean(0, true);
                a.recycle();
            }

            this.touchOutsideResolved = true;
        }

        return this.canceledOnTouchOutside;
    }

    /**
     * Swiping to hidden cancels the dialog; this state can only be reached while hideable, which
     * means while cancelable.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                SpringBackBottomSheetDialog.this.cancel();
            }

        }

        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Scratch rectangle that TouchView fills on each move and reads on release.
     */
    Rect rect = new Rect();
    private Activity activity;
}
