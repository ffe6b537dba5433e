package com.platform.h5.pulgin.dialog.listener;

import com.platform.h5.pulgin.dialog.CommonDialog;
import com.platform.h5.pulgin.dialog.base.BindViewHolder;

/**
 * Binds a CommonDialog's views once they exist.
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder holder, CommonDialog dialog);
}
