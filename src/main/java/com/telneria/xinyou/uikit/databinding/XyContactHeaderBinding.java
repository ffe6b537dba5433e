/*
 * Finds the twenty views of the contact header layout once and keeps them in public final fields,
 * so callers reach them without searching the tree again. Both inflate overloads funnel into bind.
 * bind checks each required id in a fixed order and either returns a fully populated binding or
 * throws with the name of the first id it could not find. The root is cast to QMUILinearLayout
 * only after every lookup has succeeded, so a missing child is reported before a wrong root type.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class XyContactHeaderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, the one member the ViewBinding interface requires.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Fields come in groups of four: arrows, dividers, icons, texts and item containers. This class
   * pairs them only by name and draws no link between a numbered view and a particular item
   * container.
   */
  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatImageView arrowRight2;

  @NonNull
  public final AppCompatImageView arrowRight3;

  @NonNull
  public final AppCompatImageView arrowRight4;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatImageView iconPic;

  @NonNull
  public final AppCompatImageView iconPic2;

  @NonNull
  public final AppCompatImageView iconPic3;

  @NonNull
  public final AppCompatImageView iconPic4;

  @NonNull
  public final ConstraintLayout itemMyCompany;

  @NonNull
  public final ConstraintLayout itemMyFriend;

  @NonNull
  public final ConstraintLayout itemMyGroup;

  @NonNull
  public final ConstraintLayout itemNewerFriend;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private XyContactHeaderBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView arrowRight, @NonNull AppCompatImageView arrowRight2,
      @NonNull AppCompatImageView arrowRight3, @NonNull AppCompatImageView arrowRight4,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull AppCompatImageView iconPic,
      @NonNull AppCompatImageView iconPic2, @NonNull AppCompatImageView iconPic3,
      @NonNull AppCompatImageView iconPic4, @NonNull ConstraintLayout itemMyCompany,
      @NonNull ConstraintLayout itemMyFriend, @NonNull ConstraintLayout itemMyGroup,
      @NonNull ConstraintLayout itemNewerFriend, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.arrowRight2 = arrowRight2;
    this.arrowRight3 = arrowRight3;
    this.arrowRight4 = arrowRight4;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.iconPic = iconPic;
    this.iconPic2 = iconPic2;
    this.iconPic3 = iconPic3;
    this.iconPic4 = iconPic4;
    this.itemMyCompany = itemMyCompany;
    this.itemMyFriend = itemMyFriend;
    this.itemMyGroup = itemMyGroup;
    this.itemNewerFriend = itemNewerFriend;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build the root's layout params against,
    // and those attributes wait until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater create layout params suited to that
    // parent; attaching, if asked for, is done by the next step.
    View root = inflater.inflate(R.layout.xy_contact_header, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches the view it is called on, so any view whose own id or subtree
   * supplies all twenty ids passes.
   */
  @NonNull
  public static XyContactHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run in field order and stop at the first null. With divider2 and text1 both missing,
    // the error names divider2, and text1 is never looked up.
    missingId: {
      // Every break follows an assignment to id, which Java's definite-assignment rule needs for
      // the read after the block; a new check must set id before it can break.
      id = R.id.arrow_right;
      AppCompatImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.arrow_right2;
      AppCompatImageView arrowRight2 = rootView.findViewById(id);
      if (arrowRight2 == null) {
        break missingId;
      }

      id = R.id.arrow_right3;
      AppCompatImageView arrowRight3 = rootView.findViewById(id);
      if (arrowRight3 == null) {
        break missingId;
      }

      id = R.id.arrow_right4;
      AppCompatImageView arrowRight4 = rootView.findViewById(id);
      if (arrowRight4 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.icon_pic;
      AppCompatImageView iconPic = rootView.findViewById(id);
      if (iconPic == null) {
        break missingId;
      }

      id = R.id.icon_pic_2;
      AppCompatImageView iconPic2 = rootView.findViewById(id);
      if (iconPic2 == null) {
        break missingId;
      }

      id = R.id.icon_pic_3;
      AppCompatImageView iconPic3 = rootView.findViewById(id);
      if (iconPic3 == null) {
        break missingId;
      }

      id = R.id.icon_pic_4;
      AppCompatImageView iconPic4 = rootView.findViewById(id);
      if (iconPic4 == null) {
        break missingId;
      }

      id = R.id.item_my_company;
      ConstraintLayout itemMyCompany = rootView.findViewById(id);
      if (itemMyCompany == null) {
        break missingId;
      }

      id = R.id.item_my_friend;
      ConstraintLayout itemMyFriend = rootView.findViewById(id);
      if (itemMyFriend == null) {
        break missingId;
      }

      id = R.id.item_my_group;
      ConstraintLayout itemMyGroup = rootView.findViewById(id);
      if (itemMyGroup == null) {
        break missingId;
      }

      id = R.id.item_newer_friend;
      ConstraintLayout itemNewerFriend = rootView.findViewById(id);
      if (itemNewerFriend == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      AppCompatTextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast throws ClassCastException if
      // the root is not a QMUILinearLayout.
      return new XyContactHeaderBinding((QMUILinearLayout) rootView, arrowRight, arrowRight2,
          arrowRight3, arrowRight4, divider1, divider2, divider3, divider4, iconPic, iconPic2,
          iconPic3, iconPic4, itemMyCompany, itemMyFriend, itemMyGroup, itemNewerFriend, text1,
          text2, text3, text4);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
