package com.platform.h5.pulgin.dialog.listener;

import android.view.View;

import com.platform.h5.pulgin.dialog.CommonDialog;
import com.platform.h5.pulgin.dialog.base.BindViewHolder;

/**
 * A click on one of a CommonDialog's views.
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder holder, View view, CommonDialog dialog);
}
