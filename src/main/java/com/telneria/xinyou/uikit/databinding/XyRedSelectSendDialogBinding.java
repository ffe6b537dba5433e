/*
 * Binds the xy_red_select_send_dialog layout: inflate builds the tree under a LinearLayout root
 * and bind finds select_recyclerview and tv_select_num by id, handing both to the private
 * constructor or throwing with the name of the first missing id.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;

public final class XyRedSelectSendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectRecyclerview;

  @NonNull
  public final EasyButton tvSelectNum;

  private XyRedSelectSendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectRecyclerview, @NonNull EasyButton tvSelectNum) {
    this.rootView = rootView;
    this.selectRecyclerview = selectRecyclerview;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedSelectSendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedSelectSendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself for bind; with attachToParent true the root is
    // then added via addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.xy_red_select_send_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedSelectSendDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // On a missing child the break leaves id holding that child's id, which the code after the
    // block turns into a readable name.
    missingId: {
      id = R.id.select_recyclerview;
      RecyclerView selectRecyclerview = rootView.findViewById(id);
      if (selectRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      EasyButton tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new XyRedSelectSendDialogBinding((LinearLayout) rootView, selectRecyclerview,
          tvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
