/*
 * Binds the three views of the xy_userinfo_call layout, whose root must be a QMUILinearLayout,
 * into final typed fields. inflate builds the view tree and passes it to bind. bind looks up
 * btn_cancel, phone_number and tv_quit_edit in that order and throws on the first one it cannot
 * find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class XyUserinfoCallBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  /**
   * phone_number is also an id in xy_user_info, where it is an AppCompatTextView. The lookup here
   * searches only this root, so this layout's view must be a QMUILinkTextView.
   */
  @NonNull
  public final QMUILinkTextView phoneNumber;

  @NonNull
  public final TextView tvQuitEdit;

  private XyUserinfoCallBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUILinkTextView phoneNumber,
      @NonNull TextView tvQuitEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.phoneNumber = phoneNumber;
    this.tvQuitEdit = tvQuitEdit;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserinfoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyUserinfoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_userinfo_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyUserinfoCallBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the message reports the first missing view. For example, if
    // only tv_quit_edit is absent, the first two lookups pass and tv_quit_edit is named.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.phone_number;
      QMUILinkTextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_quit_edit;
      TextView tvQuitEdit = rootView.findViewById(id);
      if (tvQuitEdit == null) {
        break missingId;
      }

      // The cast to QMUILinearLayout happens only after all three lookups pass. A root of another
      // class throws ClassCastException here.
      return new XyUserinfoCallBinding((QMUILinearLayout) rootView, btnCancel, phoneNumber,
          tvQuitEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
