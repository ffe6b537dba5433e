/*
 * Binds the xy_im_share_send_member_img layout to its root LinearLayoutCompat plus an ImageView
 * and a TextView. Callers inflate through either overload, which ends in bind, or call bind on an
 * existing view. bind finds the two children by ID and throws if either is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class XyImShareSendMemberImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView civHead;

    @NonNull
    public final TextView civName;

    private XyImShareSendMemberImgBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView civHead, @NonNull TextView civName) {
        this.rootView = rootView;
        this.civHead = civHead;
        this.civName = civName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImShareSendMemberImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImShareSendMemberImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root parent's layout parameters
        // and returns the root itself for bind.
        View root = inflater.inflate(R.layout.xy_im_share_send_member_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImShareSendMemberImgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in a fixed order, civ_head then civ_name. If both are missing, only
        // civ_head is reported.
        missingId: {
            id = R.id.civ_head;
            ImageView civHead = (ImageView) rootView.findViewById(id);
            if (civHead == null) {
                break missingId;
            }

            id = R.id.civ_name;
            TextView civName = (TextView) rootView.findViewById(id);
            if (civName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when rootView is not a LinearLayoutCompat.
            return new XyImShareSendMemberImgBinding((LinearLayoutCompat) rootView, civHead, civName);
        }
        // The missing ID is reported by its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
