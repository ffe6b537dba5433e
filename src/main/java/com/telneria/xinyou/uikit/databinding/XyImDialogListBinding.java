/*
 * Binds the list dialog layout, a LinearLayout root with one ListView found by the dialogplus_list
 * ID; the root itself is also exposed as dialogplusOutmostContainer. bind throws an exception
 * naming dialogplus_list when that view is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogplusList;

  @NonNull
  public final LinearLayout dialogplusOutmostContainer;

  private XyImDialogListBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogplusList,
      @NonNull LinearLayout dialogplusOutmostContainer) {
    this.rootView = rootView;
    this.dialogplusList = dialogplusList;
    this.dialogplusOutmostContainer = dialogplusOutmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the bind call below gets the layout root; addView
    // then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogplus_list;
      ListView dialogplusList = rootView.findViewById(id);
      if (dialogplusList == null) {
        break missingId;
      }

      // Reuses rootView rather than searching, so dialogplusOutmostContainer and getRoot() refer
      // to the same LinearLayout.
      LinearLayout dialogplusOutmostContainer = (LinearLayout) rootView;

      return new XyImDialogListBinding((LinearLayout) rootView, dialogplusList,
          dialogplusOutmostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
