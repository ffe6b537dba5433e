/*
 * Binds the red packet tip layout, a LinearLayoutCompat root wrapping one
 * QMUISpanTouchFixTextView. bind finds red_packet_tip by id and throws, naming that id, if it is
 * absent. It stores the root twice: as the private rootView behind getRoot and as the public
 * rootFrame.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * 红包
 */
public final class XyChatRedPacketTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUISpanTouchFixTextView redPacketTip;

  /**
   * Same object as getRoot(); it is taken from the root by a cast, so it has no lookup or null
   * check of its own.
   */
  @NonNull
  public final LinearLayoutCompat rootFrame;

  private XyChatRedPacketTipItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUISpanTouchFixTextView redPacketTip,
      @NonNull LinearLayoutCompat rootFrame) {
    this.rootView = rootView;
    this.redPacketTip = redPacketTip;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatRedPacketTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to the parent only when attachToParent is true, in which case
   * parent must not be null.
   */
  @NonNull
  public static XyChatRedPacketTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_red_packet_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatRedPacketTipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.red_packet_tip;
      QMUISpanTouchFixTextView redPacketTip = rootView.findViewById(id);
      if (redPacketTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException after the tip
      // view was already found.
      LinearLayoutCompat rootFrame = (LinearLayoutCompat) rootView;

      return new XyChatRedPacketTipItemBinding((LinearLayoutCompat) rootView, redPacketTip,
          rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
