/*
 * Binds the red packet item layout: a FrameLayout root with greeting text, a state icon, a
 * description text and a mask view. bind resolves the four children in the order greet_info,
 * ic_red_packet_state, red_desc, red_state_mask, and casts the root only after all of them are
 * found. getRoot returns the private rootView_, while the public rootView field holds the same
 * FrameLayout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/**
 * 红包
 */
public final class XyChatRedPacketItemBinding implements ViewBinding {
  /**
   * Backs getRoot(); holds the same object as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppCompatTextView greetInfo;

  @NonNull
  public final AppCompatImageView icRedPacketState;

  @NonNull
  public final AppCompatTextView redDesc;

  @NonNull
  public final View redStateMask;

  /**
   * Same reference as getRoot(), set by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  private XyChatRedPacketItemBinding(@NonNull FrameLayout rootView_,
      @NonNull AppCompatTextView greetInfo, @NonNull AppCompatImageView icRedPacketState,
      @NonNull AppCompatTextView redDesc, @NonNull View redStateMask,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.greetInfo = greetInfo;
    this.icRedPacketState = icRedPacketState;
    this.redDesc = redDesc;
    this.redStateMask = redStateMask;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static XyChatRedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_red_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatRedPacketItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; for example, if red_desc is absent, the message names red_desc
    // and red_state_mask is never checked.
    int id;
    missingId: {
      id = R.id.greet_info;
      AppCompatTextView greetInfo = rootView.findViewById(id);
      if (greetInfo == null) {
        break missingId;
      }

      id = R.id.ic_red_packet_state;
      AppCompatImageView icRedPacketState = rootView.findViewById(id);
      if (icRedPacketState == null) {
        break missingId;
      }

      id = R.id.red_desc;
      AppCompatTextView redDesc = rootView.findViewById(id);
      if (redDesc == null) {
        break missingId;
      }

      id = R.id.red_state_mask;
      View redStateMask = rootView.findViewById(id);
      if (redStateMask == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child is reported by its id before a
      // wrong root type could raise a ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // Argument order matters: the first FrameLayout fills rootView_ and the last fills rootView.
      // Here both are the same object.
      return new XyChatRedPacketItemBinding((FrameLayout) rootView, greetInfo, icRedPacketState,
          redDesc, redStateMask, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
