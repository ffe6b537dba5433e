/*
 * Wraps the xy_home_message layout, whose root is itself a RecyclerView. homeConversationList and
 * getRoot refer to that same view, so there are no child lookups, and bind can fail only on a null
 * or wrongly typed root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyHomeMessageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homeConversationList;

  private XyHomeMessageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView homeConversationList) {
    this.rootView = rootView;
    this.homeConversationList = homeConversationList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the RecyclerView itself. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.xy_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyHomeMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so this cast throws ClassCastException if the layout root is some
    // other view type.
    RecyclerView homeConversationList = (RecyclerView) rootView;

    return new XyHomeMessageBinding((RecyclerView) rootView, homeConversationList);
  }
}
