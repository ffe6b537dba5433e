/*
 * Binds the money-entry layout for transfers: a custom decimal text field, a clear icon and a
 * currency symbol label inside a RelativeLayout root. The inflate overloads produce the root and
 * pass it to bind. bind looks up et_amount, iv_clear and tv_symbol in that order. It returns the
 * holder only when all three are found, and otherwise throws with the resource name of the first
 * missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.DecimalEditText;

public final class XyLayoutTransferMoneyEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as DecimalEditText, so a view with this id of any other class makes bind throw
   * ClassCastException, not NullPointerException.
   */
  @NonNull
  public final DecimalEditText etAmount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSymbol;

  private XyLayoutTransferMoneyEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull DecimalEditText etAmount, @NonNull ImageView ivClear, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivClear = ivClear;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutTransferMoneyEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutTransferMoneyEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which means a true attachToParent with no parent
    // cannot succeed.
    View root = inflater.inflate(R.layout.xy_layout_transfer_money_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutTransferMoneyEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error reports when several are missing: et_amount, then
      // iv_clear, then tv_symbol.
      id = R.id.et_amount;
      DecimalEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed. A non-RelativeLayout root with all
      // children present throws ClassCastException here.
      return new XyLayoutTransferMoneyEditTextBinding((RelativeLayout) rootView, etAmount, ivClear,
          tvSymbol);
    }
    // id holds the id of the failed lookup. If only tv_symbol is absent, the message ends with its
    // ":id/tv_symbol" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
