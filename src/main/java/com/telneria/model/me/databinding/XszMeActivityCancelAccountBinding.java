/*
 * Gives typed access to fourteen views of the xsz_me_activity_cancel_account layout: a logout
 * button, one image, three constraint layouts, eight numbered text views and a protocol text view.
 * The static inflate and bind methods hand the layout id to ViewDataBinding, which builds
 * XszMeActivityCancelAccountBindingImpl; that class finds the views and feeds them to the
 * protected constructor below. Every field is final and marked non-null, so each view id must
 * exist in the layout with a matching type or construction fails. The numbered names follow the
 * view ids in the layout, so renaming one means renaming the id too.
 */
package com.telneria.model.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

public abstract class XszMeActivityCancelAccountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogoutApply;

    /**
     * Declared before the constraint layouts but taken after them by the constructor; callers must
     * follow the parameter order, not the field order.
     */
    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ConstraintLayout constraintLayout11;

    @NonNull
    public final ConstraintLayout constraintLayout14;

    @NonNull
    public final ConstraintLayout constraintLayout15;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final TextView textView51;

    @NonNull
    public final TextView textView52;

    @NonNull
    public final TextView textView53;

    @NonNull
    public final TextView textView54;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView56;

    @NonNull
    public final TextView textView57;

    @NonNull
    public final TextView tvLogoutProtocol;

    /**
     * Parameter order is button, the three constraint layouts, the image, then the text views;
     * XszMeActivityCancelAccountBindingImpl passes bindings[14] first to match.
     */
    protected XszMeActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                Button btnLogoutApply, ConstraintLayout constraintLayout11,
                                                ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15,
                                                ImageView imageView13,
                                                TextView textView42, TextView textView51, TextView textView52,
                                                TextView textView53, TextView textView54, TextView textView55,
                                                TextView textView56, TextView textView57,
                                                TextView tvLogoutProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogoutApply = btnLogoutApply;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout14 = constraintLayout14;
        this.constraintLayout15 = constraintLayout15;
        this.imageView13 = imageView13;
        this.textView42 = textView42;
        this.textView51 = textView51;
        this.textView52 = textView52;
        this.textView53 = textView53;
        this.textView54 = textView54;
        this.textView55 = textView55;
        this.textView56 = textView56;
        this.textView57 = textView57;
        this.tvLogoutProtocol = tvLogoutProtocol;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is also added
     * to root.
     */
    @NonNull
    public static XszMeActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component overload is deprecated; the non-deprecated overloads fill it in with
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static XszMeActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_cancel_account, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, leaving the caller to place the root view.
     */
    @NonNull
    public static XszMeActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XszMeActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_cancel_account, null, false, component);
    }

    public static XszMeActivityCancelAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through ViewDataBinding's static bind with this layout id and casts the result to this
     * type.
     */
    @Deprecated
    public static XszMeActivityCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (XszMeActivityCancelAccountBinding)bind(component, view, R.layout.xsz_me_activity_cancel_account);
    }
}
