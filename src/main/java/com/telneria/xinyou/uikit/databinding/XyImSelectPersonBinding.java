/*
 * Binds the xy_im_select_person layout, whose root is a ConstraintLayout. It holds a RecyclerView,
 * a CommonTitleBar and two included sections, each wrapped in its own binding. Inflating through
 * either overload ends in bind, which resolves the views by ID in order. For each included section
 * it delegates to that section's own bind, so the nested bindings are fully resolved before this
 * one is built. A missing ID at any level ends in a NullPointerException instead of a partial
 * binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImSelectPersonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound by XyImShareSearchButtonBinding.bind from the view with ID include_search. That bind
     * casts its root to LinearLayout, so the included view must be one.
     */
    @NonNull
    public final XyImShareSearchButtonBinding includeSearch;

    /**
     * Bound by XyImShareSelectedShowBarBinding.bind from the view with ID include_share_show. That
     * bind casts its root to CardView, so the included view must be one.
     */
    @NonNull
    public final XyImShareSelectedShowBarBinding includeShareShow;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final CommonTitleBar titleBar;

    private XyImSelectPersonBinding(@NonNull ConstraintLayout rootView,
            @NonNull XyImShareSearchButtonBinding includeSearch,
            @NonNull XyImShareSelectedShowBarBinding includeShareShow,
            @NonNull RecyclerView rvList, @NonNull CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.includeSearch = includeSearch;
        this.includeShareShow = includeShareShow;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyImSelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyImSelectPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for layout parameters but is not attached, so the
        // ConstraintLayout root is what reaches bind.
        View root = inflater.inflate(R.layout.xy_im_select_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyImSelectPersonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the ID of the lookup in progress. A break out of this block therefore
        // reports exactly the view that was absent.
        missingId: {
            id = R.id.include_search;
            View includeSearch = rootView.findViewById(id);
            if (includeSearch == null) {
                break missingId;
            }
            // A missing view inside the search section makes this nested bind throw with that
            // inner ID, before the remaining IDs here are tried.
            XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

            id = R.id.include_share_show;
            View includeShareShow = rootView.findViewById(id);
            if (includeShareShow == null) {
                break missingId;
            }
            // The selected-bar section is bound the same way. Its own missing IDs surface from the
            // nested bind, not from the message at the end of this method.
            XyImShareSelectedShowBarBinding binding_includeShareShow = XyImShareSelectedShowBarBinding.bind(includeShareShow);

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new XyImSelectPersonBinding((ConstraintLayout) rootView, binding_includeSearch,
                    binding_includeShareShow, rvList, titleBar);
        }
        // The numeric ID is turned into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
