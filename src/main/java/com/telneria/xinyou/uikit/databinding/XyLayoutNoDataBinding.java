/*
 * Wraps the empty-state layout in a typed holder. inflate builds the view tree from the layout
 * resource and hands the root to bind, which finds the image and text children by id and returns a
 * binding whose public fields point at them. Callers can either inflate a fresh tree or bind one
 * that already exists, and both paths go through bind, so a missing child throws instead of
 * yielding a partial binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutNoDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final RelativeLayout layoutNoData;

    @NonNull
    public final TextView tvNoData;

    private XyLayoutNoDataBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivNoData,
            @NonNull RelativeLayout layoutNoData,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.layoutNoData = layoutNoData;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyLayoutNoDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with a fixed false lets the inflater give the root layout params suited
        // to parent without attaching it; attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.xy_layout_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyLayoutNoDataBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.iv_no_data;
            ImageView ivNoData = rootView.findViewById(id);
            if (ivNoData == null) {
                break missingId;
            }

            // Not looked up by id: this field is the root itself, so layoutNoData and getRoot()
            // are the same object, and a root that is not a RelativeLayout fails here with a
            // ClassCastException.
            RelativeLayout layoutNoData = (RelativeLayout) rootView;

            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            return new XyLayoutNoDataBinding((RelativeLayout) rootView, ivNoData, layoutNoData,
                    tvNoData);
        }
        // id still holds the last id tried, so the message names the first missing child in lookup
        // order, as a full package:type/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
