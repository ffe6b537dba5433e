/*
 * Binds the views of the xy_im_enterprise_dialog layout to typed public fields, so callers can
 * reach each child without looking it up again. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up nine children by id in a fixed order. It builds the object only when every child is
 * found. The first absent child stops the search and is reported by resource name in a
 * NullPointerException, so a partly filled binding is never returned.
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

public final class XyImEnterpriseDialogBinding implements ViewBinding {
  /**
   * The layout's top view. It is cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvViewRemaining;

  private XyImEnterpriseDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCompany, @NonNull LinearLayout llAmount, @NonNull LinearLayout llCompany,
      @NonNull TextView tvAccept, @NonNull TextView tvAmount, @NonNull TextView tvCompany,
      @NonNull TextView tvLabel, @NonNull TextView tvViewRemaining) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCompany = ivCompany;
    this.llAmount = llAmount;
    this.llCompany = llCompany;
    this.tvAccept = tvAccept;
    this.tvAmount = tvAmount;
    this.tvCompany = tvCompany;
    this.tvLabel = tvLabel;
    this.tvViewRemaining = tvViewRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImEnterpriseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImEnterpriseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand on the next lines, so bind
    // receives the inflated root and not the parent. A non-null parent still lets the inflater
    // build the root's layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xy_im_enterprise_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImEnterpriseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block with id still holding the id
    // that failed. For example, if iv_close is found but iv_company is not, id equals
    // R.id.iv_company on the error path below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = (ImageView) rootView.findViewById(id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = (LinearLayout) rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = (LinearLayout) rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = (TextView) rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_view_remaining;
      TextView tvViewRemaining = (TextView) rootView.findViewById(id);
      if (tvViewRemaining == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the inflated root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new XyImEnterpriseDialogBinding((LinearLayout) rootView, ivClose, ivCompany, llAmount,
          llCompany, tvAccept, tvAmount, tvCompany, tvLabel, tvViewRemaining);
    }
    // Turns the integer id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
