/*
 * Binds the xy_im_share_send_member_text layout, whose root is itself the TextView exposed as
 * tvMoreCount. bind only checks the root for null and casts it, so the two references always point
 * to the same view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImShareSendMemberTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvMoreCount;

    private XyImShareSendMemberTextBinding(@NonNull TextView rootView,
            @NonNull TextView tvMoreCount) {
        this.rootView = rootView;
        this.tvMoreCount = tvMoreCount;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImShareSendMemberTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImShareSendMemberTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xy_im_share_send_member_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImShareSendMemberTextBinding bind(@NonNull View rootView) {
        // There are no child IDs to look up, so a null root is the only failure reported by name.
        // It throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException at this cast.
        TextView tvMoreCount = (TextView) rootView;

        // Root and tvMoreCount are the same object, so setting text on tvMoreCount changes the
        // root view.
        return new XyImShareSendMemberTextBinding((TextView) rootView, tvMoreCount);
    }
}
