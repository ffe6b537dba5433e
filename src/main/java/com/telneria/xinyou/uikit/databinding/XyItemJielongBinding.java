/*
 * Binds the xy_item_jielong layout, a CardView root holding four AppCompatTextView children, to
 * typed fields. Both inflate overloads end in bind, which checks every child id before it builds
 * the instance.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemJielongBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind fills both from one cast, so this field and getRoot return
   * the identical view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView jielongDetailList;

  @NonNull
  public final AppCompatTextView jielongExample;

  @NonNull
  public final AppCompatTextView jielongTitle;

  @NonNull
  public final AppCompatTextView tvJoin;

  private XyItemJielongBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView jielongDetailList, @NonNull AppCompatTextView jielongExample,
      @NonNull AppCompatTextView jielongTitle, @NonNull AppCompatTextView tvJoin) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.jielongDetailList = jielongDetailList;
    this.jielongExample = jielongExample;
    this.jielongTitle = jielongTitle;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemJielongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemJielongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching and then attaches by hand, so the binding always
    // wraps the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_jielong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemJielongBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // even when every child id is present.
    CardView cardView = (CardView) rootView;

    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The first absent id in this order stops the search and is the one the exception reports.
      id = R.id.jielong_detail_list;
      AppCompatTextView jielongDetailList = rootView.findViewById(id);
      if (jielongDetailList == null) {
        break missingId;
      }

      id = R.id.jielong_example;
      AppCompatTextView jielongExample = rootView.findViewById(id);
      if (jielongExample == null) {
        break missingId;
      }

      id = R.id.jielong_title;
      AppCompatTextView jielongTitle = rootView.findViewById(id);
      if (jielongTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      AppCompatTextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // This repeats the cast already made above, so it cannot fail here.
      return new XyItemJielongBinding((CardView) rootView, cardView, jielongDetailList,
          jielongExample, jielongTitle, tvJoin);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
