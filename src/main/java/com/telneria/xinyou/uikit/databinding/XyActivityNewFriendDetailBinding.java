/*
 * Binds the new-friend detail layout, whose root is a RelativeLayout, and exposes the agree
 * button, the divider, the title bar, two verify text views and a nested binding for the included
 * friend row as final fields. A caller either uses one of the inflate methods, which inflate the
 * layout and pass its root to bind, or calls bind on a tree it already holds. bind finds each view
 * by id under the root and builds the instance only when every lookup succeeds, so a constructed
 * binding never has a null field.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityNewFriendDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final View divideLine;

  @NonNull
  public final XyConversationItemBinding friendInfo;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvVerifyHint;

  @NonNull
  public final TextView tvVerifyInfo;

  private XyActivityNewFriendDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgree, @NonNull View divideLine,
      @NonNull XyConversationItemBinding friendInfo, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvVerifyHint, @NonNull TextView tvVerifyInfo) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.divideLine = divideLine;
    this.friendInfo = friendInfo;
    this.titleBar = titleBar;
    this.tvVerifyHint = tvVerifyHint;
    this.tvVerifyInfo = tvVerifyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityNewFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached, for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityNewFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, while
    // attachToRoot stays false and attaching happens through addView below. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_activity_new_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityNewFriendDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and id always holds the id last tried, so the first missing
      // view is the one reported. For example, if btn_agree is found but divide_line is not, the
      // break leaves id at R.id.divide_line.
      id = R.id.btn_agree;
      Button btnAgree = (Button) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.friend_info;
      View friendInfo = rootView.findViewById(id);
      if (friendInfo == null) {
        break missingId;
      }
      // friend_info is an included layout: the raw view is found first and then passed to
      // XyConversationItemBinding.bind, and the field keeps that nested binding rather than the
      // view.
      XyConversationItemBinding binding_friendInfo = XyConversationItemBinding.bind(friendInfo);

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      TextView tvVerifyHint = (TextView) rootView.findViewById(id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      id = R.id.tv_verify_info;
      TextView tvVerifyInfo = (TextView) rootView.findViewById(id);
      if (tvVerifyInfo == null) {
        break missingId;
      }

      // The root cast happens last, so a tree whose root is not a RelativeLayout throws
      // ClassCastException even after every child was found.
      return new XyActivityNewFriendDetailBinding((RelativeLayout) rootView, btnAgree, divideLine,
          binding_friendInfo, titleBar, tvVerifyHint, tvVerifyInfo);
    }
    // This is reached only through a break, and getResourceName turns the failing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
