/*
 * Binds the xy_red_confirm_pay_dialog layout, a LinearLayout root holding an InputPassWordKeybord,
 * a PwdTextView, an ImageView, a View named line and three TextViews. Inflate builds the tree and
 * passes it to bind, and bind can also be called on an existing tree. Bind looks up the seven
 * children by ID and creates the holder only if all are present.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.views.InputPassWordKeybord;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.PwdTextView;

public final class XyRedConfirmPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputPassWordKeybord inputPassWordKeybord;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final PwdTextView pswView;

  @NonNull
  public final TextView tvPaySelect;

  @NonNull
  public final TextView tvRedAmount;

  @NonNull
  public final TextView tvTitle;

  private XyRedConfirmPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull InputPassWordKeybord inputPassWordKeybord, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull PwdTextView pswView, @NonNull TextView tvPaySelect,
      @NonNull TextView tvRedAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputPassWordKeybord = inputPassWordKeybord;
    this.ivClose = ivClose;
    this.line = line;
    this.pswView = pswView;
    this.tvPaySelect = tvPaySelect;
    this.tvRedAmount = tvRedAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches here, bind always receives the inflated layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.xy_red_confirm_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedConfirmPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup breaks out with id still set to its ID, and later IDs are not
    // searched.
    missingId: {
      id = R.id.inputPassWordKeybord;
      // The findViewById result is cast to the declared type, so a view with this ID of another
      // class throws ClassCastException rather than taking the missing-ID path. This holds for
      // every typed lookup below as well.
      InputPassWordKeybord inputPassWordKeybord = rootView.findViewById(id);
      if (inputPassWordKeybord == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pswView;
      PwdTextView pswView = rootView.findViewById(id);
      if (pswView == null) {
        break missingId;
      }

      id = R.id.tv_pay_select;
      TextView tvPaySelect = rootView.findViewById(id);
      if (tvPaySelect == null) {
        break missingId;
      }

      id = R.id.tv_red_amount;
      TextView tvRedAmount = rootView.findViewById(id);
      if (tvRedAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Builds the holder from seven children plus the root cast; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new XyRedConfirmPayDialogBinding((LinearLayout) rootView, inputPassWordKeybord, ivClose,
          line, pswView, tvPaySelect, tvRedAmount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
