/*
 * Binds the xy_im_sent_fragment layout, whose root is itself the RecyclerView exposed as rvSent.
 * bind does no child lookups. It checks for null, casts the root and returns, so getRoot() and
 * rvSent refer to the same object.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImSentFragmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvSent;

    private XyImSentFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSent) {
        this.rootView = rootView;
        this.rvSent = rvSent;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xy_im_sent_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImSentFragmentBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation bind performs. It
        // fails with the message rootView instead of a missing-ID message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView rvSent = (RecyclerView) rootView;

        // Both constructor arguments are the same object, so scrolling or adapting rvSent acts on
        // the root.
        return new XyImSentFragmentBinding((RecyclerView) rootView, rvSent);
    }
}
