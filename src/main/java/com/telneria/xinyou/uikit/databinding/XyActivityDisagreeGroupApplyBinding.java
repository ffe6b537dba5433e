/*
 * Binds the xy_activity_disagree_group_apply layout: a send button, a checkbox, an edit text, a
 * title bar and a text view, all under a LinearLayout root. inflate creates the tree and passes it
 * to bind, which finds the five ids in order and either builds the holder or throws naming the
 * first missing id; getRoot returns the root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityDisagreeGroupApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbSelectState;

  @NonNull
  public final EditText etCause;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Private, so instances come only from bind, after all five views were found non-null.
   */
  private XyActivityDisagreeGroupApplyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSend, @NonNull CheckBox cbSelectState, @NonNull EditText etCause,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbSelectState = cbSelectState;
    this.etCause = etCause;
    this.titleBar = titleBar;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityDisagreeGroupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityDisagreeGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that addView below does the attaching; a null parent with
    // attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.xy_activity_disagree_group_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityDisagreeGroupApplyBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it at the first absent view;
    // for example, a missing et_cause stops the search after btn_send and cb_select_state were
    // found.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_select_state;
      CheckBox cbSelectState = rootView.findViewById(id);
      if (cbSelectState == null) {
        break missingId;
      }

      id = R.id.et_cause;
      EditText etCause = rootView.findViewById(id);
      if (etCause == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_text_length;
      TextView tvTextLength = rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout or a subclass of it.
      return new XyActivityDisagreeGroupApplyBinding((LinearLayout) rootView, btnSend, cbSelectState,
          etCause, titleBar, tvTextLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
