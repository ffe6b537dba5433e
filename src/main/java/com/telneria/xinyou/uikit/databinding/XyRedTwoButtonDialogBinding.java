/*
 * Binds the xy_red_two_button_dialog layout, an EasyLinearLayout root with a title, content text,
 * three EasyButtons, two plain Views and a LinearLayout: inflate builds the tree and bind finds
 * all eight children by id, throwing with the first missing one's name.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyLinearLayout;

public final class XyRedTwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyButton btnCancle;

  @NonNull
  public final EasyButton btnSingleSure;

  @NonNull
  public final EasyButton btnSure;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View linePadding;

  @NonNull
  public final LinearLayout llyTwoBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all eight lookups have succeeded.
   */
  private XyRedTwoButtonDialogBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyButton btnCancle, @NonNull EasyButton btnSingleSure,
      @NonNull EasyButton btnSure, @NonNull View line, @NonNull View linePadding,
      @NonNull LinearLayout llyTwoBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSingleSure = btnSingleSure;
    this.btnSure = btnSure;
    this.line = line;
    this.linePadding = linePadding;
    this.llyTwoBtn = llyTwoBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the layout's root, which bind needs; a true attachToParent then
    // adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_red_two_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedTwoButtonDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Eight lookups run in declaration order and the first absent one ends the block, so with
    // btn_sure and tv_title both missing only btn_sure is reported.
    missingId: {
      id = R.id.btn_cancle;
      EasyButton btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_single_sure;
      EasyButton btnSingleSure = rootView.findViewById(id);
      if (btnSingleSure == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      EasyButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // Found as plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_padding;
      View linePadding = rootView.findViewById(id);
      if (linePadding == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so the buttons found above need not
      // be children of lly_two_btn for their lookups to succeed.
      id = R.id.lly_two_btn;
      LinearLayout llyTwoBtn = rootView.findViewById(id);
      if (llyTwoBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to EasyLinearLayout comes last; a root of another type throws
      // ClassCastException after all lookups pass.
      return new XyRedTwoButtonDialogBinding((EasyLinearLayout) rootView, btnCancle, btnSingleSure,
          btnSure, line, linePadding, llyTwoBtn, tvContent, tvTitle);
    }
    // id still holds the failing child's id here, set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
