/*
 * Holds typed references to the root LinearLayout of the xy_im_select_member_item layout and its
 * eight child views. These include a CheckBox, a RoundedImageView, a ConstraintLayout and several
 * text views. The object is produced either by inflating that layout through one of the inflate
 * overloads or by calling bind on an existing view. XyImSelectMemberHeaderBinding also calls bind
 * on an included copy of this layout. bind looks the children up by ID in a fixed order and throws
 * on the first one it cannot find, so a returned binding always has every field filled.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances exist only through the static factories below, since the constructor is private.
 */
public final class XyImSelectMemberItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SingleTextHeadPic avatarText;

    /**
     * Kept as a plain View, so the layout may declare any view type under bottom_line.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final CheckBox cbSelectState;

    @NonNull
    public final RoundedImageView civHead;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPosition;

    private XyImSelectMemberItemBinding(@NonNull LinearLayout rootView,
            @NonNull SingleTextHeadPic avatarText, @NonNull View bottomLine,
            @NonNull CheckBox cbSelectState, @NonNull RoundedImageView civHead,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatTextView header,
            @NonNull TextView tvName, @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.avatarText = avatarText;
        this.bottomLine = bottomLine;
        this.cbSelectState = cbSelectState;
        this.civHead = civHead;
        this.clRoot = clRoot;
        this.header = header;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater builds layout parameters from parent but does not attach. It returns the
        // item root itself instead of parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.xy_im_select_member_item, parent, false);
        // A null parent combined with attachToParent set to true makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImSelectMemberItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A lookup that fails breaks to the shared error path. id is set before each lookup, so it
        // always holds the ID of the view that was missing.
        missingId: {
            id = R.id.avatar_text;
            SingleTextHeadPic avatarText = (SingleTextHeadPic) rootView.findViewById(id);
            if (avatarText == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            // No cast here, so any view found under bottom_line satisfies the lookup.
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cb_select_state;
            CheckBox cbSelectState = (CheckBox) rootView.findViewById(id);
            if (cbSelectState == null) {
                break missingId;
            }

            id = R.id.civ_head;
            RoundedImageView civHead = (RoundedImageView) rootView.findViewById(id);
            if (civHead == null) {
                break missingId;
            }

            id = R.id.cl_root;
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.header;
            // The cast needs the view under header to be an AppCompatTextView or a subclass of it.
            // Otherwise it throws ClassCastException rather than reaching the missing-ID path.
            AppCompatTextView header = (AppCompatTextView) rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = (TextView) rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            // All eight lookups succeeded. The root cast throws ClassCastException if bind was
            // handed a view whose root is not a LinearLayout.
            return new XyImSelectMemberItemBinding((LinearLayout) rootView, avatarText, bottomLine,
                    cbSelectState, civHead, clRoot, header, tvName, tvPosition);
        }
        // getResourceName yields the full package:type/entry name of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
