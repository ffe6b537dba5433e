/*
 * Holds typed references to the root CardView of the xy_im_share_selected_show_bar layout and its
 * ImageView and two TextViews. Both inflate overloads inflate the layout and hand it to bind. bind
 * finds the three children by ID in a fixed order and throws on the first miss.
 * XyImSelectPersonBinding builds one of these through bind for its included bar.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/**
 * The root type is CardView, so any included copy bound through bind must have a CardView at its
 * top.
 */
public final class XyImShareSelectedShowBarBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivSelectShow;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvSelectShow;

    private XyImShareSelectedShowBarBinding(@NonNull CardView rootView,
            @NonNull ImageView ivSelectShow, @NonNull TextView tvSelectAll,
            @NonNull TextView tvSelectShow) {
        this.rootView = rootView;
        this.ivSelectShow = ivSelectShow;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectShow = tvSelectShow;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImShareSelectedShowBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImShareSelectedShowBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned uninflated into parent, so attaching happens only through the
        // explicit addView below, and only when asked.
        View root = inflater.inflate(R.layout.xy_im_share_selected_show_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImShareSelectedShowBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Before each lookup its ID goes into id. A failed lookup breaks here with that ID intact,
        // so the message names the first missing view.
        missingId: {
            id = R.id.iv_select_show;
            ImageView ivSelectShow = (ImageView) rootView.findViewById(id);
            if (ivSelectShow == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = (TextView) rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_select_show;
            TextView tvSelectShow = (TextView) rootView.findViewById(id);
            if (tvSelectShow == null) {
                break missingId;
            }

            // All three lookups succeeded. Casting the root throws ClassCastException if it is not
            // a CardView.
            return new XyImShareSelectedShowBarBinding((CardView) rootView, ivSelectShow,
                    tvSelectAll, tvSelectShow);
        }
        // getResourceName renders the missing ID as package:type/entry for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
