/*
 * Holds a layout whose binding has no id-bound children, so the only state is the root view, which
 * getRoot returns typed as a LinearLayout; inflate builds the tree from the layout resource and
 * passes it to bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutNoUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private XyLayoutNoUserBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyLayoutNoUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyLayoutNoUserBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.xy_layout_no_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyLayoutNoUserBinding bind(@NonNull View rootView) {
        // There are no children to look up, so the argument itself is the only check; a non-null
        // view that is not a LinearLayout fails at the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new XyLayoutNoUserBinding((LinearLayout) rootView);
    }
}
