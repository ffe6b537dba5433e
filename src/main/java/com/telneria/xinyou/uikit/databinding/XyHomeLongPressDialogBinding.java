/*
 * Inflates or wraps the xy_home_long_press_dialog layout and holds its LinearLayoutCompat root,
 * three QMUIConstraintLayout views pop1 to pop3, and three text views. inflate leads to bind,
 * which looks up the six children by id in a fixed order and fails on the first one missing.
 * rvHomeMore is not a separate child but the root itself, so it and getRoot return the same
 * object.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class XyHomeLongPressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIConstraintLayout pop1;

  @NonNull
  public final QMUIConstraintLayout pop2;

  @NonNull
  public final QMUIConstraintLayout pop3;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatTextView rightText2;

  @NonNull
  public final AppCompatTextView rightText3;

  /**
   * Same object as the root view, because bind assigns it from rootView rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat rvHomeMore;

  private XyHomeLongPressDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIConstraintLayout pop1, @NonNull QMUIConstraintLayout pop2,
      @NonNull QMUIConstraintLayout pop3, @NonNull AppCompatTextView rightText,
      @NonNull AppCompatTextView rightText2, @NonNull AppCompatTextView rightText3,
      @NonNull LinearLayoutCompat rvHomeMore) {
    this.rootView = rootView;
    this.pop1 = pop1;
    this.pop2 = pop2;
    this.pop3 = pop3;
    this.rightText = rightText;
    this.rightText2 = rightText2;
    this.rightText3 = rightText3;
    this.rvHomeMore = rvHomeMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyHomeLongPressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyHomeLongPressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back unattached and is added to parent only below. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_home_long_press_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyHomeLongPressDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run pop1, pop2, pop3, then the three texts, and this order decides which id is
      // reported when several are missing. For example, with pop2 and right_text both absent, only
      // pop2 is named.
      id = R.id.pop1;
      QMUIConstraintLayout pop1 = rootView.findViewById(id);
      if (pop1 == null) {
        break missingId;
      }

      id = R.id.pop2;
      QMUIConstraintLayout pop2 = rootView.findViewById(id);
      if (pop2 == null) {
        break missingId;
      }

      id = R.id.pop3;
      QMUIConstraintLayout pop3 = rootView.findViewById(id);
      if (pop3 == null) {
        break missingId;
      }

      id = R.id.right_text;
      AppCompatTextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_text2;
      AppCompatTextView rightText2 = rootView.findViewById(id);
      if (rightText2 == null) {
        break missingId;
      }

      id = R.id.right_text3;
      AppCompatTextView rightText3 = rootView.findViewById(id);
      if (rightText3 == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing, but the cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      LinearLayoutCompat rvHomeMore = (LinearLayoutCompat) rootView;

      return new XyHomeLongPressDialogBinding((LinearLayoutCompat) rootView, pop1, pop2, pop3,
          rightText, rightText2, rightText3, rvHomeMore);
    }
    // Reached only by a break, so id is the first id whose lookup returned null. getResourceName
    // turns it into the full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
