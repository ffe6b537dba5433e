/*
 * Binds a back-navigation layout made of two image views, a back button and a close icon, inside a
 * LinearLayoutCompat root. The inflate overloads pass the inflated root to bind. bind requires
 * both children, checking btn_back first, and throws naming whichever id it failed on.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLeftBackChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView icClose2Chat;

  private XyLeftBackChatBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnBack,
      @NonNull ImageView icClose2Chat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.icClose2Chat = icClose2Chat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLeftBackChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* values are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLeftBackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation keeps bind's input the layout root. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.xy_left_back_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLeftBackChatBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the failure message names the right one.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ic_close_2_chat;
      ImageView icClose2Chat = rootView.findViewById(id);
      if (icClose2Chat == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayoutCompat.
      return new XyLeftBackChatBinding((LinearLayoutCompat) rootView, btnBack, icClose2Chat);
    }
    // If ic_close_2_chat is absent, the message ends with ":id/ic_close_2_chat". If both are
    // absent, btn_back is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
