/*
 * Binds the approval item layout, a card holding a title, sub-title, icon and tips text, to typed
 * final fields. The inflate overloads inflate that layout and hand the root to bind, which checks
 * four child ids in order. The constructor runs only when all four lookups succeed.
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

public final class XyItemApprovalBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView cardView;

  public final AppCompatTextView contentTips;

  public final AppCompatTextView subTitle;

  public final AppCompatTextView title;

  public final AppCompatImageView titleIcon;

  private XyItemApprovalBinding(CardView rootView, CardView cardView,
      AppCompatTextView contentTips, AppCompatTextView subTitle, AppCompatTextView title,
      AppCompatImageView titleIcon) {
    this.rootView = rootView;
    // Not a child view: it refers to the root card itself, as getRoot does.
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

  public static XyItemApprovalBinding inflate(LayoutInflater inflater) {
    // A null parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static XyItemApprovalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens through addView rather than through the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XyItemApprovalBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // if every child id is present.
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

      return new XyItemApprovalBinding((CardView) rootView, cardView, contentTips, subTitle, title,
          titleIcon);
    }
    // id still names the lookup that broke out, so the message points at the first missing view,
    // such as sub_title when content_tips exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
