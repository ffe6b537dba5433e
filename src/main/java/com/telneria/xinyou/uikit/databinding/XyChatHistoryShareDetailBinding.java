/*
 * Binds the shared chat history page layout. inflate builds the tree from
 * xy_chat_history_share_detail, and bind resolves the RecyclerView and the CommonTitleBar by id
 * and wraps them with the LinearLayout root. Lookups run in a fixed order, rcv_data then
 * title_bar. The first lookup that returns null aborts binding with an exception naming that id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 历史消息页面
 */
public final class XyChatHistoryShareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyChatHistoryShareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvData, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.rcvData = rcvData;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatHistoryShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params and attaching happens through addView
   * afterwards, so with attachToParent true a null parent throws a NullPointerException.
   */
  @NonNull
  public static XyChatHistoryShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_history_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatHistoryShareDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_data;
      RecyclerView rcvData = rootView.findViewById(id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type gives a
      // ClassCastException here even though both lookups succeeded.
      return new XyChatHistoryShareDetailBinding((LinearLayout) rootView, rcvData, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
