/*
 * Binds the xy_im_share_title_bar layout to its root ConstraintLayout, which is also exposed as
 * clTitleBar, and to a RelativeLayout and two TextViews. The inflate overloads inflate the layout
 * and pass it to bind. bind casts the root and looks up the other three views by ID, throwing on
 * the first one missing.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/**
 * clTitleBar and the private root hold the same ConstraintLayout instance.
 */
public final class XyImShareTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private XyImShareTitleBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitleBar, @NonNull RelativeLayout rlBack,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitleBar = clTitleBar;
        this.rlBack = rlBack;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImShareTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImShareTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout parameters here. Attaching is left to the
        // addView call below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.xy_im_share_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImShareTitleBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only the three looked-up IDs can trigger a break. id is assigned just before each
        // lookup, so it names the one that failed.
        missingId: {
            // The root doubles as clTitleBar, so no lookup is needed and it cannot be reported
            // missing. It throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout clTitleBar = (ConstraintLayout) rootView;

            id = R.id.rl_back;
            RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView fills both the root and clTitleBar, so the two references are identical.
            return new XyImShareTitleBarBinding((ConstraintLayout) rootView, clTitleBar, rlBack,
                    tvConfirm, tvTitle);
        }
        // getResourceName converts the missing ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
