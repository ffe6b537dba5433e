/*
 * Binds the vertical contact item, a priority linear layout with an image avatar, a text avatar
 * and a name, to typed final fields. inflate passes the inflated root to bind, which finds three
 * ids in order. The constructor runs only once all three are found.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public final class XyItemContactVerticalBinding implements ViewBinding {
  /**
   * Typed as the layout class because bind casts the root to it on success.
   */
  private final QMUIPriorityLinearLayout rootView;

  public final RoundedImageView avatar;

  public final SingleTextHeadPic avatarText;

  public final AppCompatTextView name;

  private XyItemContactVerticalBinding(QMUIPriorityLinearLayout rootView, RoundedImageView avatar,
      SingleTextHeadPic avatarText, AppCompatTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarText = avatarText;
    this.name = name;
  }

  @Override
  public QMUIPriorityLinearLayout getRoot() {
    return rootView;
  }

  public static XyItemContactVerticalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XyItemContactVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. attachToParent is handled by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xy_item_contact_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XyItemContactVerticalBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both avatar and avatar_text must exist in the tree. A missing one ends the block with id
    // naming it.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups, so a root of another type throws
      // ClassCastException only when every child was found.
      return new XyItemContactVerticalBinding((QMUIPriorityLinearLayout) rootView, avatar,
          avatarText, name);
    }
    // Converts the failed id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
