/*
 * Wraps the xy_dialog_bottom_nav layout in typed fields for three text views, a QMUIRoundButton
 * and two plain Views, under a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind. bind resolves all six children in declaration order and either returns a
 * complete binding or throws.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyDialogBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBaiduNav;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final TextView btnGaodeNav;

  @NonNull
  public final TextView btnOfficialcarNav;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private XyDialogBottomNavBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBaiduNav,
      @NonNull QMUIRoundButton btnCancel, @NonNull TextView btnGaodeNav,
      @NonNull TextView btnOfficialcarNav, @NonNull View firstLine, @NonNull View secondLine) {
    this.rootView = rootView;
    this.btnBaiduNav = btnBaiduNav;
    this.btnCancel = btnCancel;
    this.btnGaodeNav = btnGaodeNav;
    this.btnOfficialcarNav = btnOfficialcarNav;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyDialogBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyDialogBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_dialog_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyDialogBottomNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_baidu_nav;
      TextView btnBaiduNav = rootView.findViewById(id);
      if (btnBaiduNav == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_gaode_nav;
      TextView btnGaodeNav = rootView.findViewById(id);
      if (btnGaodeNav == null) {
        break missingId;
      }

      id = R.id.btn_officialcar_nav;
      TextView btnOfficialcarNav = rootView.findViewById(id);
      if (btnOfficialcarNav == null) {
        break missingId;
      }

      id = R.id.first_line;
      // firstLine and secondLine are looked up as plain View, so no narrowing applies to them and
      // a view of any type with these IDs passes the check.
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      return new XyDialogBottomNavBinding((LinearLayout) rootView, btnBaiduNav, btnCancel,
          btnGaodeNav, btnOfficialcarNav, firstLine, secondLine);
    }
    // getResourceName turns the failing ID back into its package:type/entry name; for example, it
    // ends in id/btn_cancel when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
