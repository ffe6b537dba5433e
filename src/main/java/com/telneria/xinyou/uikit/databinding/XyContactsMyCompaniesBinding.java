/*
 * Binds a screen layout whose root is a QMUILinearLayout and whose only required child is a
 * CommonTitleBar. inflate creates the view and calls bind, which looks up top_bar and either
 * returns the binding or throws naming the missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyContactsMyCompaniesBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * The only view apart from the root that this binding holds.
   */
  @NonNull
  public final CommonTitleBar topBar;

  private XyContactsMyCompaniesBinding(@NonNull QMUILinearLayout rootView,
      @NonNull CommonTitleBar topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyContactsMyCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyContactsMyCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_contacts_my_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyContactsMyCompaniesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This is the sole check, so the error path below can only ever name top_bar.
      id = R.id.top_bar;
      CommonTitleBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to QMUILinearLayout happens after the lookup, so a wrong root type throws
      // ClassCastException only when top_bar exists.
      return new XyContactsMyCompaniesBinding((QMUILinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
