/*
 * Binds the xy_im_share_search_button layout, whose root LinearLayout is also exposed as llSearch,
 * together with a cancel text view and an edit text. The inflate overloads produce the root and
 * pass it to bind. bind casts the root and finds the two children by ID. XyImSelectPersonBinding
 * uses this bind on its included search section.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/**
 * llSearch and the private root refer to the same LinearLayout instance.
 */
public final class XyImShareSearchButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final AppCompatEditText search;

    private XyImShareSearchButtonBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull LinearLayout llSearch,
            @NonNull AppCompatEditText search) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.llSearch = llSearch;
        this.search = search;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImShareSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImShareSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies parent's layout parameters and still
        // returns this layout's root to bind.
        View root = inflater.inflate(R.layout.xy_im_share_search_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImShareSearchButtonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is only set for real lookups. A break therefore reports btn_cancel or search, never
        // the root.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = (AppCompatTextView) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            // The root stands in for llSearch, so it needs no lookup and cannot cause a missing-ID
            // error. It does throw ClassCastException if the root is not a LinearLayout.
            LinearLayout llSearch = (LinearLayout) rootView;

            id = R.id.search;
            AppCompatEditText search = (AppCompatEditText) rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as llSearch, which makes those
            // two references identical.
            return new XyImShareSearchButtonBinding((LinearLayout) rootView, btnCancel, llSearch,
                    search);
        }
        // The message carries the resource name of whichever of the two looked-up IDs was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
