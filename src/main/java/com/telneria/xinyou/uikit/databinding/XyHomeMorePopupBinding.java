/*
 * Inflates or wraps the xy_home_more_popup layout and holds its LinearLayoutCompat root plus
 * fifteen children found by id. These are five image views, five QMUIConstraintLayout views and
 * five text views, each set numbered 1 to 5 with the first carrying no digit. The two inflate
 * overloads end in bind, which checks the fifteen ids in turn and throws on the first absent one,
 * naming it by resource name. rvHomeMore is the root itself, not a child. Every view is reached
 * through public final fields that only the private constructor sets.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class XyHomeMorePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView leftIcon2;

  @NonNull
  public final AppCompatImageView leftIcon3;

  @NonNull
  public final AppCompatImageView leftIcon4;

  @NonNull
  public final AppCompatImageView leftIcon5;

  /**
   * Each lookup in bind searches only the given root's hierarchy. So although R.id.pop1 is also
   * used by the long-press dialog binding, this field never holds that dialog's view.
   */
  @NonNull
  public final QMUIConstraintLayout pop1;

  @NonNull
  public final QMUIConstraintLayout pop2;

  @NonNull
  public final QMUIConstraintLayout pop3;

  @NonNull
  public final QMUIConstraintLayout pop4;

  @NonNull
  public final QMUIConstraintLayout pop5;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatTextView rightText2;

  @NonNull
  public final AppCompatTextView rightText3;

  @NonNull
  public final AppCompatTextView rightText4;

  @NonNull
  public final AppCompatTextView rightText5;

  /**
   * Alias of the root, set from rootView in bind rather than looked up by id.
   */
  @NonNull
  public final LinearLayoutCompat rvHomeMore;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private XyHomeMorePopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView leftIcon2,
      @NonNull AppCompatImageView leftIcon3, @NonNull AppCompatImageView leftIcon4,
      @NonNull AppCompatImageView leftIcon5, @NonNull QMUIConstraintLayout pop1,
      @NonNull QMUIConstraintLayout pop2, @NonNull QMUIConstraintLayout pop3,
      @NonNull QMUIConstraintLayout pop4, @NonNull QMUIConstraintLayout pop5,
      @NonNull AppCompatTextView rightText, @NonNull AppCompatTextView rightText2,
      @NonNull AppCompatTextView rightText3, @NonNull AppCompatTextView rightText4,
      @NonNull AppCompatTextView rightText5, @NonNull LinearLayoutCompat rvHomeMore) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftIcon2 = leftIcon2;
    this.leftIcon3 = leftIcon3;
    this.leftIcon4 = leftIcon4;
    this.leftIcon5 = leftIcon5;
    this.pop1 = pop1;
    this.pop2 = pop2;
    this.pop3 = pop3;
    this.pop4 = pop4;
    this.pop5 = pop5;
    this.rightText = rightText;
    this.rightText2 = rightText2;
    this.rightText3 = rightText3;
    this.rightText4 = rightText4;
    this.rightText5 = rightText5;
    this.rvHomeMore = rvHomeMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyHomeMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: with no parent, the root gets no parent layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyHomeMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params, but the root is attached only by the addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_home_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyHomeMorePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run left icons 1 to 5, then pop1 to pop5, then right texts 1 to 5. A layout
      // missing both left_icon3 and pop1 therefore reports left_icon3.
      id = R.id.left_icon;
      AppCompatImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_icon2;
      AppCompatImageView leftIcon2 = rootView.findViewById(id);
      if (leftIcon2 == null) {
        break missingId;
      }

      id = R.id.left_icon3;
      AppCompatImageView leftIcon3 = rootView.findViewById(id);
      if (leftIcon3 == null) {
        break missingId;
      }

      id = R.id.left_icon4;
      AppCompatImageView leftIcon4 = rootView.findViewById(id);
      if (leftIcon4 == null) {
        break missingId;
      }

      id = R.id.left_icon5;
      AppCompatImageView leftIcon5 = rootView.findViewById(id);
      if (leftIcon5 == null) {
        break missingId;
      }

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

      id = R.id.pop4;
      QMUIConstraintLayout pop4 = rootView.findViewById(id);
      if (pop4 == null) {
        break missingId;
      }

      id = R.id.pop5;
      QMUIConstraintLayout pop5 = rootView.findViewById(id);
      if (pop5 == null) {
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

      id = R.id.right_text4;
      AppCompatTextView rightText4 = rootView.findViewById(id);
      if (rightText4 == null) {
        break missingId;
      }

      id = R.id.right_text5;
      AppCompatTextView rightText5 = rootView.findViewById(id);
      if (rightText5 == null) {
        break missingId;
      }

      // No lookup here. If the root is not a LinearLayoutCompat, this cast throws
      // ClassCastException after all fifteen lookups have passed.
      LinearLayoutCompat rvHomeMore = (LinearLayoutCompat) rootView;

      return new XyHomeMorePopupBinding((LinearLayoutCompat) rootView, leftIcon, leftIcon2,
          leftIcon3, leftIcon4, leftIcon5, pop1, pop2, pop3, pop4, pop5, rightText, rightText2,
          rightText3, rightText4, rightText5, rvHomeMore);
    }
    // id holds the last value assigned before the break. For example, it is R.id.right_text4 if
    // only that view is absent, so the message names just that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
