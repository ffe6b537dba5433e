/*
 * Wraps the xy_conversation_refresh_header layout's view tree in typed fields for a Lottie
 * animation view, a tip text view and the root container. Both inflate overloads build the tree
 * and hand it to bind. bind finds each required child by ID, throws if one is absent, and
 * otherwise passes the views to the private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.telneria.xinyou.uikit.R;

public final class XyConversationRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView headerTips;

  @NonNull
  public final LinearLayoutCompat rootAnim;

  private XyConversationRefreshHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView headerTips,
      @NonNull LinearLayoutCompat rootAnim) {
    this.rootView = rootView;
    this.animation = animation;
    this.headerTips = headerTips;
    this.rootAnim = rootAnim;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyConversationRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyConversationRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so LayoutInflater returns the inflated root rather than
    // the parent; a true attachToParent with a null parent then fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.xy_conversation_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyConversationRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.header_tips;
      AppCompatTextView headerTips = rootView.findViewById(id);
      if (headerTips == null) {
        break missingId;
      }

      // The root view itself serves as rootAnim, so this field and getRoot() return the same
      // object.
      LinearLayoutCompat rootAnim = (LinearLayoutCompat) rootView;

      return new XyConversationRefreshHeaderBinding((LinearLayoutCompat) rootView, animation,
          headerTips, rootAnim);
    }
    // id still holds the ID whose lookup returned null, so the message names the first missing
    // view in lookup order, with animation checked before header_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
