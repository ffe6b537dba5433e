/*
 * Shows a bottom-anchored selection sheet and reports the user's choice through a callback.
 * toNavigationSelect builds a CommonDialog from dialog_navigation_select at full screen width over
 * a half-dimmed background. It wires three buttons inside the bind listener, then creates and
 * shows the dialog. Each button dismisses the dialog first. Two of the buttons then pass a fixed
 * integer to the callback, while the cancel button and any other way of closing the sheet report
 * nothing.
 */
package com.platform.h5.pulgin.utils;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.platform.h5.pulgin.R;
import com.platform.h5.pulgin.dialog.CommonDialog;
import com.platform.h5.pulgin.dialog.base.BindViewHolder;
import com.platform.h5.pulgin.dialog.listener.OnBindViewListener;
import com.platform.h5.pulgin.dialog.listener.OnViewClickListener;

public class PlatformDialogUtil {
    public interface IDialogContract {
        /**
         * Receives the selection code: 0 when tnBaiduN is clicked and 1 when tnGaoDeN is clicked.
         */
        interface toNavigationSelectBack {
            void success(int type);
        }
    }

    /**
     * The callback may be null; clicks then still close the sheet but nothing is reported. The
     * activity's support fragment manager hosts the dialog.
     */
    public static void toNavigationSelect(FragmentActivity activity, IDialogContract.toNavigationSelectBack callBack) {
        new CommonDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_navigation_select)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.5f)
                .setCancelable(true)
                .setScreenWidthAspect(activity, 1f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder holder, CommonDialog dialog) {
                        holder.setOnViewClickListener(R.id.tnCancel, new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder holder, View view, CommonDialog dialog) {
                                // Cancel only closes the sheet, so the caller never learns that
                                // the user backed out.
                                dialog.dismiss();
                            }
                        });
                        holder.setOnViewClickListener(R.id.tnBaiduN, new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder holder, View view, CommonDialog dialog) {
                                // Dismissal runs before the callback, so the sheet is closed even
                                // if the callback throws.
                                dialog.dismiss();
                                if (null != callBack) {
                                    callBack.success(0);
                                }
                            }
                        });
                        holder.setOnViewClickListener(R.id.tnGaoDeN, new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder holder, View view, CommonDialog dialog) {
                                dialog.dismiss();
                                if (null != callBack) {
                                    callBack.success(1);
                                }
                            }
                        });
                    }
                })
                .create().show();
    }
}
