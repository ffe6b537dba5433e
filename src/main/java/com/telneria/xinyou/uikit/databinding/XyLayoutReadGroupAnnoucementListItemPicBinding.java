/*
 * Binds a list item layout with one picture: inflate builds it from the layout resource and passes
 * the root to bind, which finds the ImageView by id and pairs it with the RelativeLayout root. If
 * the image is absent, bind throws with its resource name, so a returned binding always has both
 * fields set.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutReadGroupAnnoucementListItemPicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    private XyLayoutReadGroupAnnoucementListItemPicBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView) {
        // Stored as given; bind has already checked that the root is a RelativeLayout through its
        // cast.
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyLayoutReadGroupAnnoucementListItemPicBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no parent-derived layout params and is
        // not attached, so the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyLayoutReadGroupAnnoucementListItemPicBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with a fixed false gives the root layout params suited to parent without
        // attaching it; only the addView below attaches.
        View root = inflater
                .inflate(R.layout.xy_layout_read_group_annoucement_list_item_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyLayoutReadGroupAnnoucementListItemPicBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.image_view;
            // findViewById also checks rootView itself, and the result is cast to ImageView on
            // assignment, so a view with this id but another class fails with a
            // ClassCastException.
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            return new XyLayoutReadGroupAnnoucementListItemPicBinding((RelativeLayout) rootView,
                    imageView);
        }
        // With a single lookup, a failure here always names the image_view id as a full
        // package:type/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
