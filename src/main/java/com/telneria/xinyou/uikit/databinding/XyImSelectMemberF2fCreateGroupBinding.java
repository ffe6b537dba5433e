/*
 * Wraps the xy_im_select_member_f2f_create_group layout in an object that keeps typed references
 * to its root LinearLayout and four child views, so callers look each view up only once. Both
 * inflate overloads inflate the layout and pass the result to bind. A caller that already has the
 * inflated view can call bind directly. bind looks up each child by ID in a fixed order and either
 * returns a complete binding or throws, naming the first ID it could not find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.select.widget.VerCodeInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImSelectMemberF2fCreateGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvTest;

    @NonNull
    public final VerCodeInputView inputCode;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvInputTips;

    private XyImSelectMemberF2fCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTest,
            @NonNull VerCodeInputView inputCode, @NonNull CommonTitleBar titleBar,
            @NonNull TextView tvInputTips) {
        this.rootView = rootView;
        this.imvTest = imvTest;
        this.inputCode = inputCode;
        this.titleBar = titleBar;
        this.tvInputTips = tvInputTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImSelectMemberF2fCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImSelectMemberF2fCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from parent, yet it
        // still returns the inflated root rather than parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.xy_im_select_member_f2f_create_group, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImSelectMemberF2fCreateGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path, while id
        // still holds the ID just tried. The exception therefore names the first missing view in
        // lookup order.
        missingId: {
            id = R.id.imvTest;
            ImageView imvTest = (ImageView) rootView.findViewById(id);
            if (imvTest == null) {
                break missingId;
            }

            id = R.id.input_code;
            VerCodeInputView inputCode = (VerCodeInputView) rootView.findViewById(id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_input_tips;
            TextView tvInputTips = (TextView) rootView.findViewById(id);
            if (tvInputTips == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view whose root is some other type
            // throws ClassCastException.
            return new XyImSelectMemberF2fCreateGroupBinding((LinearLayout) rootView, imvTest, inputCode,
                    titleBar, tvInputTips);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
