/*
 * Gives typed access to the seven views of the xsz_me_activity_about layout: one logo image and
 * six text views. Callers get an instance only through the static inflate or bind methods, which
 * pass the layout id to ViewDataBinding and receive the concrete subclass it builds; the
 * constructor just stores the views it is handed. The fields are final, so a binding keeps the
 * same views for its whole life.
 */
package com.telneria.model.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

public abstract class XszMeActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvFindNewVersion;

    @NonNull
    public final TextView tvPermissionSetting;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVersion;

    /**
     * Takes views already found in the inflated tree; XszMeActivityAboutBindingImpl passes 0 as
     * _localFieldCount because it observes nothing.
     */
    protected XszMeActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivLogo, TextView tvFindNewVersion,
                                        TextView tvPermissionSetting, TextView tvPrivacy, TextView tvService,
                                        TextView tvUpdate, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvFindNewVersion = tvFindNewVersion;
        this.tvPermissionSetting = tvPermissionSetting;
        this.tvPrivacy = tvPrivacy;
        this.tvService = tvService;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }

    /**
     * Uses the default binding component; with attachToRoot false the caller must add the returned
     * root view itself.
     */
    @NonNull
    public static XszMeActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal is generic, so its result is returned as this type without an explicit cast.
     */
    @Deprecated
    @NonNull
    public static XszMeActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_about, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, leaving the caller to place the root view.
     */
    @NonNull
    public static XszMeActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XszMeActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_about, null, false, component);
    }

    public static XszMeActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through ViewDataBinding's static bind with this layout id and casts the result to this
     * type.
     */
    @Deprecated
    public static XszMeActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (XszMeActivityAboutBinding)bind(component, view, R.layout.xsz_me_activity_about);
    }
}
