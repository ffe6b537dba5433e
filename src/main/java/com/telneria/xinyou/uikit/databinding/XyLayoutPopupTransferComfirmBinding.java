/*
 * Binds a popup layout whose root is a QMUIRoundRelativeLayout, exposing a divider, a close image,
 * three LinearLayout rows and a name text as public final fields. inflate builds the tree from the
 * layout resource and passes the root to bind, which resolves the six children by id in a fixed
 * order. A missing child makes bind throw with that child's resource name, so callers never
 * receive a binding with a null field.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class XyLayoutPopupTransferComfirmBinding implements ViewBinding {
    @NonNull
    private final QMUIRoundRelativeLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llTransferMoney;

    @NonNull
    public final LinearLayout llTransferName;

    @NonNull
    public final TextView tvName;

    private XyLayoutPopupTransferComfirmBinding(
            @NonNull QMUIRoundRelativeLayout rootView,
            @NonNull View dividerLine,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llAccount,
            @NonNull LinearLayout llTransferMoney,
            @NonNull LinearLayout llTransferName,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.ivClose = ivClose;
        this.llAccount = llAccount;
        this.llTransferMoney = llTransferMoney;
        this.llTransferName = llTransferName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public QMUIRoundRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyLayoutPopupTransferComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyLayoutPopupTransferComfirmBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with a fixed false gives the root layout params suited to parent without
        // attaching it; only the addView below attaches.
        View root = inflater.inflate(R.layout.xy_layout_popup_transfer_comfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyLayoutPopupTransferComfirmBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // id is reassigned before every lookup, so a break leaves it set to the child that failed;
        // the code after the block runs only when some lookup failed.
        missingId: {
            id = R.id.divider_line;
            // Typed as plain View, so any view class with this id satisfies the lookup; the other
            // lookups also require the found view to match their declared class.
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_account;
            LinearLayout llAccount = rootView.findViewById(id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.ll_transfer_money;
            LinearLayout llTransferMoney = rootView.findViewById(id);
            if (llTransferMoney == null) {
                break missingId;
            }

            id = R.id.ll_transfer_name;
            LinearLayout llTransferName = rootView.findViewById(id);
            if (llTransferName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast happens only after all six lookups succeed, so a root of another type
            // is detected last, with a ClassCastException.
            return new XyLayoutPopupTransferComfirmBinding((QMUIRoundRelativeLayout) rootView,
                    dividerLine, ivClose, llAccount, llTransferMoney, llTransferName, tvName);
        }
        // For example, if both iv_close and tv_name are absent, iv_close is checked first, so only
        // its full package:type/name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
