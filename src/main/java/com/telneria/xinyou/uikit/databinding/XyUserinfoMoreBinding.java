/*
 * Binds the xy_userinfo_more layout: a QMUIRoundLinearLayout root plus btn_cancel, delete_friend
 * and send_card. The inflate overloads build the tree and delegate to bind. bind checks each id in
 * that order and returns an instance only when every one resolves, so callers can use the fields
 * without null checks.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyUserinfoMoreBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * btn_cancel is also an id in xy_userinfo_call, with the same type. Each binding searches only
   * its own root, so the two lookups do not collide.
   */
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final AppCompatTextView deleteFriend;

  @NonNull
  public final AppCompatTextView sendCard;

  private XyUserinfoMoreBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull AppCompatTextView deleteFriend,
      @NonNull AppCompatTextView sendCard) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.deleteFriend = deleteFriend;
    this.sendCard = sendCard;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserinfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyUserinfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_userinfo_more, parent, false);
    // The view is added only after inflation, so attachToParent true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyUserinfoMoreBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still set to that view, for
    // example R.id.send_card if only it is absent. The code after the block then reports it.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.delete_friend;
      AppCompatTextView deleteFriend = rootView.findViewById(id);
      if (deleteFriend == null) {
        break missingId;
      }

      id = R.id.send_card;
      AppCompatTextView sendCard = rootView.findViewById(id);
      if (sendCard == null) {
        break missingId;
      }

      // The root is cast after all three lookups succeed. A root of another class throws
      // ClassCastException here.
      return new XyUserinfoMoreBinding((QMUIRoundLinearLayout) rootView, btnCancel, deleteFriend,
          sendCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
