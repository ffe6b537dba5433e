/*
 * Gives typed access to a RelativeLayout-rooted layout whose one required child is a RecyclerView.
 * Both inflate overloads inflate xy_chat_history_link and end in bind, which finds rcv_data or
 * throws naming that ID. Nothing here configures the list, so its adapter and layout manager come
 * from the caller.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyChatHistoryLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvData;

  private XyChatHistoryLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvData) {
    this.rootView = rootView;
    this.rcvData = rcvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatHistoryLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatHistoryLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; the root reaches parent only through the addView
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_chat_history_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatHistoryLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rcv_data;
      RecyclerView rcvData = rootView.findViewById(id);
      if (rcvData == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, otherwise this cast throws ClassCastException
      // after rcv_data has been found.
      return new XyChatHistoryLinkBinding((RelativeLayout) rootView, rcvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
