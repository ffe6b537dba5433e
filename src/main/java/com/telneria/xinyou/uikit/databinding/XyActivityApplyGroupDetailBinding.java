/*
 * Binds the views of the xy_activity_apply_group_detail layout to typed final fields, so callers
 * can reach the agree and disagree buttons, header images, user-info block, title bar and text
 * views without repeated lookups. Callers either inflate, which builds the view tree and then
 * hands it to bind, or call bind on a tree they already hold. bind searches for each of the
 * fourteen required ids under the root in a fixed order. It constructs the holder only once every
 * one is found, and otherwise throws, naming the first missing id. The instance keeps no other
 * state and exposes the inflated root through getRoot.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityApplyGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnDisagree;

  @NonNull
  public final SingleTextHeadPic headPic;

  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final QMUIRelativeLayout rlUserInfo;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVerifyContent;

  /**
   * Private, so an instance can only come from bind, which passes in views it has already checked
   * are non-null.
   */
  private XyActivityApplyGroupDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull QMUIRoundButton btnDisagree,
      @NonNull SingleTextHeadPic headPic, @NonNull LinearLayoutCompat llBtn,
      @NonNull RoundedImageView rivHead, @NonNull QMUIRelativeLayout rlUserInfo,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvApply, @NonNull TextView tvApplyContent,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvSource,
      @NonNull TextView tvTime, @NonNull TextView tvVerifyContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.headPic = headPic;
    this.llBtn = llBtn;
    this.rivHead = rivHead;
    this.rlUserInfo = rlUserInfo;
    this.titleBar = titleBar;
    this.tvApply = tvApply;
    this.tvApplyContent = tvApplyContent;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvVerifyContent = tvVerifyContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityApplyGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityApplyGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater uses parent only to build layout params for
    // the root; attaching, if asked for, happens on the next lines. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_activity_apply_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityApplyGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id that was not
    // found, so the code after the block can report it; reaching the return means every lookup
    // succeeded. For example, if tv_name is absent, the checks from btn_agree through
    // tv_apply_content pass, id is left at R.id.tv_name, and the later ids are never searched.
    missingId: {
      id = R.id.btn_agree;
      QMUIRoundButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      QMUIRoundButton btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.head_pic;
      SingleTextHeadPic headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayoutCompat llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      QMUIRelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_content;
      TextView tvApplyContent = rootView.findViewById(id);
      if (tvApplyContent == null) {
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

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_verify_content;
      TextView tvVerifyContent = rootView.findViewById(id);
      if (tvVerifyContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new XyActivityApplyGroupDetailBinding((LinearLayoutCompat) rootView, btnAgree,
          btnDisagree, headPic, llBtn, rivHead, rlUserInfo, titleBar, tvApply, tvApplyContent,
          tvName, tvPosition, tvSource, tvTime, tvVerifyContent);
    }
    // Turns the numeric id into its resource name so the exception text says which view is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
