/*
 * Wraps the xy_dialog_bottom_download_file layout in typed fields for a dismiss button, a
 * LinearLayout and three text views, rooted at a QMUIRoundLinearLayout. Either inflate overload
 * produces the view tree and passes it to bind, which looks up all five children by ID in a fixed
 * order before anything is built. A binding either comes back with every field set or is not
 * created at all, since a missing child aborts with an exception.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyDialogBottomDownloadFileBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDismiss;

  @NonNull
  public final LinearLayout llTranspond;

  @NonNull
  public final TextView tvOpenByOther;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTranspond;

  private XyDialogBottomDownloadFileBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnDismiss, @NonNull LinearLayout llTranspond,
      @NonNull TextView tvOpenByOther, @NonNull TextView tvSave, @NonNull TextView tvTranspond) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.llTranspond = llTranspond;
    this.tvOpenByOther = tvOpenByOther;
    this.tvSave = tvSave;
    this.tvTranspond = tvTranspond;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyDialogBottomDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyDialogBottomDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root rather than
    // parent; attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.xy_dialog_bottom_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyDialogBottomDownloadFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, leaving id on the
    // missing view; for example, if the first three are found, it points at tv_save.
    missingId: {
      id = R.id.btn_dismiss;
      QMUIRoundButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.ll_transpond;
      LinearLayout llTranspond = rootView.findViewById(id);
      if (llTranspond == null) {
        break missingId;
      }

      id = R.id.tv_open_by_other;
      TextView tvOpenByOther = rootView.findViewById(id);
      if (tvOpenByOther == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_transpond;
      TextView tvTranspond = rootView.findViewById(id);
      if (tvTranspond == null) {
        break missingId;
      }

      // The root must be a QMUIRoundLinearLayout, or this cast throws ClassCastException.
      return new XyDialogBottomDownloadFileBinding((QMUIRoundLinearLayout) rootView, btnDismiss,
          llTranspond, tvOpenByOther, tvSave, tvTranspond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
