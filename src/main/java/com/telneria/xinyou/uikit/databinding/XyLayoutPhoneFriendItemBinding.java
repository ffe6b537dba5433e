/*
 * Binds one list row layout that holds two similar groups of views, one set of fields carrying a
 * Not suffix and one without, each with a frame, an ImageView, a SingleTextHeadPic, a name text
 * and a RelativeLayout, plus an add button and further labels. inflate builds the row from the
 * layout resource and passes it to bind, which resolves all fourteen children by id in a fixed
 * order. Callers then read the public final fields directly instead of searching the tree again,
 * and every field is non-null once construction succeeds.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyLayoutPhoneFriendItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRoundButton btnAddFriend;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final FrameLayout flAvatarNot;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarNot;

    @NonNull
    public final TextView notXinyou;

    @NonNull
    public final RelativeLayout rlNotXinyou;

    @NonNull
    public final RelativeLayout rlXinyou;

    @NonNull
    public final SingleTextHeadPic textAvatar;

    @NonNull
    public final SingleTextHeadPic textAvatarNot;

    @NonNull
    public final TextView tvAdded;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameNot;

    @NonNull
    public final TextView tvXinyouName;

    /**
     * Private, so instances come only from bind, which has already found every argument; the
     * constructor itself checks nothing and just stores references.
     */
    private XyLayoutPhoneFriendItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull QMUIRoundButton btnAddFriend,
            @NonNull FrameLayout flAvatar,
            @NonNull FrameLayout flAvatarNot,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivAvatarNot,
            @NonNull TextView notXinyou,
            @NonNull RelativeLayout rlNotXinyou,
            @NonNull RelativeLayout rlXinyou,
            @NonNull SingleTextHeadPic textAvatar,
            @NonNull SingleTextHeadPic textAvatarNot,
            @NonNull TextView tvAdded,
            @NonNull TextView tvName,
            @NonNull TextView tvNameNot,
            @NonNull TextView tvXinyouName) {
        this.rootView = rootView;
        this.btnAddFriend = btnAddFriend;
        this.flAvatar = flAvatar;
        this.flAvatarNot = flAvatarNot;
        this.ivAvatar = ivAvatar;
        this.ivAvatarNot = ivAvatarNot;
        this.notXinyou = notXinyou;
        this.rlNotXinyou = rlNotXinyou;
        this.rlXinyou = rlXinyou;
        this.textAvatar = textAvatar;
        this.textAvatarNot = textAvatarNot;
        this.tvAdded = tvAdded;
        this.tvName = tvName;
        this.tvNameNot = tvNameNot;
        this.tvXinyouName = tvXinyouName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyLayoutPhoneFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params derived from a parent
        // and is attached nowhere, so the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyLayoutPhoneFriendItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with a fixed false gives the root layout params suited to parent without
        // attaching it; only the addView below attaches, and it runs only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.xy_layout_phone_friend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyLayoutPhoneFriendItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // Each step assigns id before searching, so breaking out of this labeled block leaves id
        // set to the child that failed; the block's only normal exit is the return, so reaching
        // the code after it always means a lookup failed.
        missingId: {
            id = R.id.btn_add_friend;
            // findViewById searches rootView and its descendants, and the result is cast to the
            // declared type on assignment, so a view with this id but another class fails with a
            // ClassCastException rather than a missing-view error.
            QMUIRoundButton btnAddFriend = rootView.findViewById(id);
            if (btnAddFriend == null) {
                break missingId;
            }

            id = R.id.fl_avatar;
            FrameLayout flAvatar = rootView.findViewById(id);
            if (flAvatar == null) {
                break missingId;
            }

            id = R.id.fl_avatar_not;
            FrameLayout flAvatarNot = rootView.findViewById(id);
            if (flAvatarNot == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_not;
            ImageView ivAvatarNot = rootView.findViewById(id);
            if (ivAvatarNot == null) {
                break missingId;
            }

            id = R.id.not_xinyou;
            TextView notXinyou = rootView.findViewById(id);
            if (notXinyou == null) {
                break missingId;
            }

            id = R.id.rl_not_xinyou;
            RelativeLayout rlNotXinyou = rootView.findViewById(id);
            if (rlNotXinyou == null) {
                break missingId;
            }

            id = R.id.rl_xinyou;
            RelativeLayout rlXinyou = rootView.findViewById(id);
            if (rlXinyou == null) {
                break missingId;
            }

            id = R.id.text_avatar;
            SingleTextHeadPic textAvatar = rootView.findViewById(id);
            if (textAvatar == null) {
                break missingId;
            }

            id = R.id.text_avatar_not;
            SingleTextHeadPic textAvatarNot = rootView.findViewById(id);
            if (textAvatarNot == null) {
                break missingId;
            }

            id = R.id.tv_added;
            TextView tvAdded = rootView.findViewById(id);
            if (tvAdded == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_not;
            TextView tvNameNot = rootView.findViewById(id);
            if (tvNameNot == null) {
                break missingId;
            }

            id = R.id.tv_xinyou_name;
            TextView tvXinyouName = rootView.findViewById(id);
            if (tvXinyouName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here; the lookups above do not depend on its
            // type, so a root of the wrong type is detected only after all fourteen children were
            // found.
            return new XyLayoutPhoneFriendItemBinding((LinearLayout) rootView, btnAddFriend,
                    flAvatar, flAvatarNot, ivAvatar, ivAvatarNot, notXinyou, rlNotXinyou, rlXinyou,
                    textAvatar, textAvatarNot, tvAdded, tvName, tvNameNot, tvXinyouName);
        }
        // For example, if both tv_added and tv_name are absent, the search stops at tv_added
        // because it is checked first, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
