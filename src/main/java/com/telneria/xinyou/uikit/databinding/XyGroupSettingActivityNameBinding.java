/*
 * Inflates or wraps the xy_group_setting_activity_name layout and exposes its ConstraintLayout
 * root, the name EditText, the CommonTitleBar and the view vClear as final fields. Both inflate
 * overloads end in bind, which looks up the three ids in turn. It then either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyGroupSettingActivityNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View vClear;

  private XyGroupSettingActivityNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull CommonTitleBar titleBar, @NonNull View vClear) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.titleBar = titleBar;
    this.vClear = vClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyGroupSettingActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyGroupSettingActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the result is the layout's own root, which bind casts. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_group_setting_activity_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyGroupSettingActivityNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vClear;
      View vClear = rootView.findViewById(id);
      if (vClear == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though all
      // three lookups passed.
      return new XyGroupSettingActivityNameBinding((ConstraintLayout) rootView, edtName, titleBar,
          vClear);
    }
    // Example: if edt_name is found but title_bar is absent, id still holds R.id.title_bar, and
    // the message ends in its package:id/title_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
