/*
 * Binds an item layout that has one image: inflate builds the tree from the layout resource and
 * passes it to bind, which finds the single ImageView by id and pairs it with the LinearLayout
 * root. If the image is absent, bind throws with its resource name instead of returning a binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutPhotoPickerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItem;

    private XyLayoutPhotoPickerItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivItem) {
        this.rootView = rootView;
        this.ivItem = ivItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyLayoutPhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyLayoutPhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with a fixed false gives the root layout params suited to parent;
        // attaching is left to the addView below and happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.xy_layout_photo_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyLayoutPhotoPickerItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        missingId: {
            // With a single lookup, any failure in bind reports this id.
            id = R.id.iv_item;
            ImageView ivItem = rootView.findViewById(id);
            if (ivItem == null) {
                break missingId;
            }

            return new XyLayoutPhotoPickerItemBinding((LinearLayout) rootView, ivItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
