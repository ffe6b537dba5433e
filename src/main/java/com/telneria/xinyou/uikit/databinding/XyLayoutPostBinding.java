/*
 * Binds a list item layout with a RelativeLayout root that shows an avatar, name, tag and time
 * texts, several icons, an unread-count text and an operator area. inflate builds the tree from
 * the layout resource and passes it to bind, which resolves eighteen children by id in a fixed
 * order and takes the root itself as a nineteenth field. Callers then use the public final fields
 * instead of calling findViewById again; a missing child makes bind throw, so every field is
 * non-null in a returned binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;

public final class XyLayoutPostBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final FrameLayout avatarFrame;

    /**
     * Declared with the SingleTextHeadPic class, so the view with this id must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final SingleTextHeadPic avatarText;

    @NonNull
    public final AppCompatTextView conversationName;

    @NonNull
    public final AppCompatTextView department;

    @NonNull
    public final View divideLine;

    @NonNull
    public final AppCompatImageView dnd;

    @NonNull
    public final LinearLayout groupName;

    @NonNull
    public final AppCompatTextView groupTag;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivUserInfo;

    @NonNull
    public final AppCompatTextView jobDesc;

    /**
     * Holds the same object as rootView, because bind assigns it from the root rather than looking
     * it up by id.
     */
    @NonNull
    public final RelativeLayout listContainerItem;

    @NonNull
    public final LinearLayout llOperator;

    @NonNull
    public final RelativeLayout rightArea;

    @NonNull
    public final AppCompatImageView stickTopTag;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final TextView tvSeparator;

    @NonNull
    public final AppCompatTextView unreadMsgNumber;

    /**
     * Private, so instances come only from bind after every child was found; the arguments are
     * stored as given, with no further checks.
     */
    private XyLayoutPostBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView avatar,
            @NonNull FrameLayout avatarFrame,
            @NonNull SingleTextHeadPic avatarText,
            @NonNull AppCompatTextView conversationName,
            @NonNull AppCompatTextView department,
            @NonNull View divideLine,
            @NonNull AppCompatImageView dnd,
            @NonNull LinearLayout groupName,
            @NonNull AppCompatTextView groupTag,
            @NonNull ImageView ivCall,
            @NonNull ImageView ivUserInfo,
            @NonNull AppCompatTextView jobDesc,
            @NonNull RelativeLayout listContainerItem,
            @NonNull LinearLayout llOperator,
            @NonNull RelativeLayout rightArea,
            @NonNull AppCompatImageView stickTopTag,
            @NonNull AppCompatTextView time,
            @NonNull TextView tvSeparator,
            @NonNull AppCompatTextView unreadMsgNumber) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.avatarText = avatarText;
        this.conversationName = conversationName;
        this.department = department;
        this.divideLine = divideLine;
        this.dnd = dnd;
        this.groupName = groupName;
        this.groupTag = groupTag;
        this.ivCall = ivCall;
        this.ivUserInfo = ivUserInfo;
        this.jobDesc = jobDesc;
        this.listContainerItem = listContainerItem;
        this.llOperator = llOperator;
        this.rightArea = rightArea;
        this.stickTopTag = stickTopTag;
        this.time = time;
        this.tvSeparator = tvSeparator;
        this.unreadMsgNumber = unreadMsgNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyLayoutPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no parent-derived layout params and
        // stays unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyLayoutPostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with a fixed false gives the root layout params suited to parent without
        // attaching it; the addView below attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.xy_layout_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyLayoutPostBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // Each step sets id before searching, so breaking out of this labeled block leaves id
        // naming the child that failed; the block's only normal exit is the return, so the code
        // after it runs only after a failed lookup.
        missingId: {
            id = R.id.avatar;
            // findViewById checks rootView and its descendants, and the result is cast to
            // AppCompatImageView on assignment, so a view with this id but another class fails
            // with a ClassCastException.
            AppCompatImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            FrameLayout avatarFrame = rootView.findViewById(id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.avatar_text;
            SingleTextHeadPic avatarText = rootView.findViewById(id);
            if (avatarText == null) {
                break missingId;
            }

            id = R.id.conversation_name;
            AppCompatTextView conversationName = rootView.findViewById(id);
            if (conversationName == null) {
                break missingId;
            }

            id = R.id.department;
            AppCompatTextView department = rootView.findViewById(id);
            if (department == null) {
                break missingId;
            }

            id = R.id.divide_line;
            // Typed as plain View, so any view class found under this id passes.
            View divideLine = rootView.findViewById(id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.dnd;
            AppCompatImageView dnd = rootView.findViewById(id);
            if (dnd == null) {
                break missingId;
            }

            id = R.id.group_name;
            LinearLayout groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.group_tag;
            AppCompatTextView groupTag = rootView.findViewById(id);
            if (groupTag == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView ivCall = rootView.findViewById(id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_user_info;
            ImageView ivUserInfo = rootView.findViewById(id);
            if (ivUserInfo == null) {
                break missingId;
            }

            id = R.id.job_desc;
            AppCompatTextView jobDesc = rootView.findViewById(id);
            if (jobDesc == null) {
                break missingId;
            }

            // The root is cast rather than searched, so this step cannot break out of the block,
            // but a root that is not a RelativeLayout throws a ClassCastException here, after the
            // twelve lookups above have succeeded.
            RelativeLayout listContainerItem = (RelativeLayout) rootView;

            id = R.id.ll_operator;
            LinearLayout llOperator = rootView.findViewById(id);
            if (llOperator == null) {
                break missingId;
            }

            id = R.id.right_area;
            RelativeLayout rightArea = rootView.findViewById(id);
            if (rightArea == null) {
                break missingId;
            }

            id = R.id.stick_top_tag;
            AppCompatImageView stickTopTag = rootView.findViewById(id);
            if (stickTopTag == null) {
                break missingId;
            }

            id = R.id.time;
            AppCompatTextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_separator;
            TextView tvSeparator = rootView.findViewById(id);
            if (tvSeparator == null) {
                break missingId;
            }

            id = R.id.unread_msg_number;
            AppCompatTextView unreadMsgNumber = rootView.findViewById(id);
            if (unreadMsgNumber == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again here and passed as both rootView and
            // listContainerItem, so both fields refer to one object.
            return new XyLayoutPostBinding((RelativeLayout) rootView, avatar, avatarFrame,
                    avatarText, conversationName, department, divideLine, dnd, groupName,
                    groupTag, ivCall, ivUserInfo, jobDesc, listContainerItem, llOperator,
                    rightArea, stickTopTag, time, tvSeparator, unreadMsgNumber);
        }
        // For example, if both avatar and time are absent, avatar is checked first, so only its
        // package:type/name resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
