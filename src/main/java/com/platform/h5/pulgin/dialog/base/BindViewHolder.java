/*
 * Gives dialog code typed lookup of views under one root view, and wires click listeners that
 * receive this holder and the owning CommonDialog.
 */
package com.platform.h5.pulgin.dialog.base;

import android.view.View;

import com.platform.h5.pulgin.dialog.CommonDialog;
import com.platform.h5.pulgin.dialog.listener.OnViewClickListener;

/**
 * The views of a CommonDialog's layout.
 */
public class BindViewHolder {
    private final View root;
    private final CommonDialog dialog;

    public BindViewHolder(View root, CommonDialog dialog) {
        this.root = root;
        this.dialog = dialog;
    }

    public <T extends View> T getView(int id) {
        return root.findViewById(id);
    }

    public BindViewHolder setOnViewClickListener(int id, OnViewClickListener listener) {
        // An id not found under the root makes getView return null, and this call then throws.
        getView(id).setOnClickListener(v -> listener.onViewClick(this, v, dialog));
        return this;
    }
}
