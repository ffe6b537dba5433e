/*
 * Binds the common item layout, with the same card, title, sub-title, icon and tips shape as the
 * approval item, to typed final fields. Inflation feeds bind, which looks up four ids in a fixed
 * order before constructing. Failures surface as exceptions, not as null fields.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemCommonBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Points at the root card, not at a nested card.
   */
  public final CardView cardView;

  public final AppCompatTextView contentTips;

  public final AppCompatTextView subTitle;

  public final AppCompatTextView title;

  public final AppCompatImageView titleIcon;

  private XyItemCommonBinding(CardView rootView, CardView cardView, AppCompatTextView contentTips,
      AppCompatTextView subTitle, AppCompatTextView title, AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTips = contentTips;
    this.subTitle = subTitle;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static XyItemCommonBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root keeps default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  public static XyItemCommonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root the container's layout params. attachToParent then
    // adds it explicitly and needs parent to be non-null.
    View root = inflater.inflate(R.layout.xy_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XyItemCommonBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a wrong root type fails with ClassCastException before any
      // missing-view check.
      CardView cardView = (CardView) rootView;

      id = R.id.content_tips;
      AppCompatTextView contentTips = rootView.findViewById(id);
      if (contentTips == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      return new XyItemCommonBinding((CardView) rootView, cardView, contentTips, subTitle, title,
          titleIcon);
    }
    // Only reachable by a break. The id left over from the failed lookup becomes a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
