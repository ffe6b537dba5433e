/*
 * Inflates or wraps a long-click item layout made of a text view and a divider line, and holds
 * both as typed fields. Both inflate overloads end in bind, which finds the divider first and the
 * text second and throws naming the first id it cannot find.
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

public final class XyLayoutChatHistoryLongClickItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tv;

  private XyLayoutChatHistoryLongClickItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull TextView tv) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutChatHistoryLongClickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static XyLayoutChatHistoryLongClickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_chat_history_long_click_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root with a tv child but no divider_line fails at the first check, so the text view
   * is never looked up and the message names divider_line.
   */
  @NonNull
  public static XyLayoutChatHistoryLongClickItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new XyLayoutChatHistoryLongClickItemBinding((LinearLayout) rootView, dividerLine, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
