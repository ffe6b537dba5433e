/*
 * Binds one item of the xy_im_select_member_company_item layout. Its LinearLayout root contains a
 * header text, a ConstraintLayout cl_root, two ImageViews, a SingleTextHeadPic, a CheckBox and
 * three TextViews. bind finds the nine ids in a fixed order and fails on the first one absent, so
 * a built binding always has all nine. The fields are public and final, set once by the private
 * constructor that only bind calls, and getRoot returns the LinearLayout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;

public final class XyImSelectMemberCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final CheckBox cbSelectState;

  @NonNull
  public final ImageView civHead;

  /**
   * A ConstraintLayout cannot also be the LinearLayout that bind casts the root to, so once
   * binding succeeds, clRoot is always a different object from getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private XyImSelectMemberCompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbSelectState,
      @NonNull ImageView civHead, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatTextView header, @NonNull ImageView ivMore, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.cbSelectState = cbSelectState;
    this.civHead = civHead;
    this.clRoot = clRoot;
    this.header = header;
    this.ivMore = ivMore;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it supplies layout parameters only; attaching waits for the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_select_member_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSelectMemberCompanyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById casts the view to the declared type, so a view with this id but another class
      // throws ClassCastException instead of counting as missing. Null means only that no view
      // with the id exists under rootView, root included.
      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.cb_select_state;
      CheckBox cbSelectState = rootView.findViewById(id);
      if (cbSelectState == null) {
        break missingId;
      }

      id = R.id.civ_head;
      ImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires a LinearLayout.
      return new XyImSelectMemberCompanyItemBinding((LinearLayout) rootView, avatarText,
          cbSelectState, civHead, clRoot, header, ivMore, tvCount, tvName, tvPosition);
    }
    // id still holds the value from the lookup that broke out. For example, if cb_select_state is
    // absent the code never reaches civ_head, so the message names cb_select_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
