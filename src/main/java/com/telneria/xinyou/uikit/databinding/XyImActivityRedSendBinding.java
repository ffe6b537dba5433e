/*
 * Inflates or wraps the xy_im_activity_red_send layout, whose root is a RelativeLayout, and holds
 * typed references to its inputs, radio buttons, three indexed photo slots, containers and text
 * views. The static inflate overloads feed bind. bind resolves views by ID in a fixed order, stops
 * at the first absent one and throws a NullPointerException naming it; otherwise it passes every
 * reference to the private constructor in one call. All fields are final, so a binding is fixed
 * once built, and a fresh inflate produces a new hierarchy and a new binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.ClearableEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.DecimalEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyFrameLayout;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyRelativeLayout;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.FixedCursorEditText;

public final class XyImActivityRedSendBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same object as rllyParent, because bind passes that
   * one reference for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyButton btnSendRed;

  /**
   * Typed as DecimalEditText, so the view under et_money in the XML must be that class or a
   * subclass for the assignment cast in bind to succeed.
   */
  @NonNull
  public final DecimalEditText etMoney;

  @NonNull
  public final ClearableEditText etMoneyDetail;

  @NonNull
  public final FixedCursorEditText etRedNumber;

  @NonNull
  public final RadioButton exclusiveRed;

  /**
   * Three parallel photo slots share the index suffixes 0 to 2: flyPhotoN, ivPhotoN and photoNameN
   * come from the matching IDs fly_photoN, iv_photoN and photo_nameN.
   */
  @NonNull
  public final FrameLayout flyPhoto0;

  @NonNull
  public final FrameLayout flyPhoto1;

  @NonNull
  public final FrameLayout flyPhoto2;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPhoto0;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final LinearLayout llyRedContetn;

  @NonNull
  public final LinearLayout llySendSelectContainer;

  @NonNull
  public final LinearLayout llySpellContent;

  @NonNull
  public final LinearLayout llySwithTypeContetn;

  @NonNull
  public final RadioButton normalRed;

  @NonNull
  public final EasyButton photoName0;

  @NonNull
  public final EasyButton photoName1;

  @NonNull
  public final EasyButton photoName2;

  @NonNull
  public final EasyFrameLayout redThemeSelect;

  @NonNull
  public final RadioGroup rgpRedType;

  /**
   * Not found by ID. bind casts the root view itself, so this field and rootView are identical.
   */
  @NonNull
  public final RelativeLayout rllyParent;

  @NonNull
  public final EasyRelativeLayout rllyRedNumberContetn;

  @NonNull
  public final EasyRelativeLayout rllySelectContent;

  @NonNull
  public final NestedScrollView scrollRedContetn;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvMoneyErrorTip;

  @NonNull
  public final TextView tvMoneySpellTytle;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvMoneyTytle;

  @NonNull
  public final TextView tvRedMoney;

  @NonNull
  public final TextView tvRedNumberTip;

  @NonNull
  public final TextView tvRedNumberTitleTip;

  @NonNull
  public final TextView tvRedSendSelect;

  @NonNull
  public final TextView tvSelectPersonNum;

  /**
   * Despite the tv prefix this is an EasyButton, matching the class under tv_spell_tip. Changing
   * only the field or only the XML makes bind throw ClassCastException.
   */
  @NonNull
  public final EasyButton tvSpellTip;

  @NonNull
  public final TextView tvSwithType;

  @NonNull
  public final TextView tvSwithTypeTip;

  @NonNull
  public final TextView tvThemeHint;

  @NonNull
  public final TextView tvUnreceivedHint;

  @NonNull
  public final TextView tvUnreceivedHint2;

  /**
   * A TextView in this layout, unlike the ImageView bound to the same ID in the theme-selection
   * binding.
   */
  @NonNull
  public final TextView xyImBtnBack;

  /**
   * Private and called only from bind. Many neighbouring parameters share a type, so an argument
   * swap would still compile and silently bind views to the wrong fields; the call in bind must
   * follow this order one for one.
   */
  private XyImActivityRedSendBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyButton btnSendRed, @NonNull DecimalEditText etMoney,
      @NonNull ClearableEditText etMoneyDetail, @NonNull FixedCursorEditText etRedNumber,
      @NonNull RadioButton exclusiveRed, @NonNull FrameLayout flyPhoto0,
      @NonNull FrameLayout flyPhoto1, @NonNull FrameLayout flyPhoto2, @NonNull ImageView ivHelp,
      @NonNull ImageView ivPhoto0, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull LinearLayout llyRedContetn, @NonNull LinearLayout llySendSelectContainer,
      @NonNull LinearLayout llySpellContent, @NonNull LinearLayout llySwithTypeContetn,
      @NonNull RadioButton normalRed, @NonNull EasyButton photoName0,
      @NonNull EasyButton photoName1, @NonNull EasyButton photoName2,
      @NonNull EasyFrameLayout redThemeSelect, @NonNull RadioGroup rgpRedType,
      @NonNull RelativeLayout rllyParent, @NonNull EasyRelativeLayout rllyRedNumberContetn,
      @NonNull EasyRelativeLayout rllySelectContent, @NonNull NestedScrollView scrollRedContetn,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvGroupNum,
      @NonNull TextView tvMoneyErrorTip, @NonNull TextView tvMoneySpellTytle,
      @NonNull TextView tvMoneyTip, @NonNull TextView tvMoneyTytle, @NonNull TextView tvRedMoney,
      @NonNull TextView tvRedNumberTip, @NonNull TextView tvRedNumberTitleTip,
      @NonNull TextView tvRedSendSelect, @NonNull TextView tvSelectPersonNum,
      @NonNull EasyButton tvSpellTip, @NonNull TextView tvSwithType,
      @NonNull TextView tvSwithTypeTip, @NonNull TextView tvThemeHint,
      @NonNull TextView tvUnreceivedHint, @NonNull TextView tvUnreceivedHint2,
      @NonNull TextView xyImBtnBack) {
    // Each assignment copies a reference; no view is looked up or altered here.
    this.rootView = rootView;
    this.btnSendRed = btnSendRed;
    this.etMoney = etMoney;
    this.etMoneyDetail = etMoneyDetail;
    this.etRedNumber = etRedNumber;
    this.exclusiveRed = exclusiveRed;
    this.flyPhoto0 = flyPhoto0;
    this.flyPhoto1 = flyPhoto1;
    this.flyPhoto2 = flyPhoto2;
    this.ivHelp = ivHelp;
    this.ivPhoto0 = ivPhoto0;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.llyRedContetn = llyRedContetn;
    this.llySendSelectContainer = llySendSelectContainer;
    this.llySpellContent = llySpellContent;
    this.llySwithTypeContetn = llySwithTypeContetn;
    this.normalRed = normalRed;
    this.photoName0 = photoName0;
    this.photoName1 = photoName1;
    this.photoName2 = photoName2;
    this.redThemeSelect = redThemeSelect;
    this.rgpRedType = rgpRedType;
    this.rllyParent = rllyParent;
    this.rllyRedNumberContetn = rllyRedNumberContetn;
    this.rllySelectContent = rllySelectContent;
    this.scrollRedContetn = scrollRedContetn;
    this.toolbar = toolbar;
    this.tvGroupNum = tvGroupNum;
    this.tvMoneyErrorTip = tvMoneyErrorTip;
    this.tvMoneySpellTytle = tvMoneySpellTytle;
    this.tvMoneyTip = tvMoneyTip;
    this.tvMoneyTytle = tvMoneyTytle;
    this.tvRedMoney = tvRedMoney;
    this.tvRedNumberTip = tvRedNumberTip;
    this.tvRedNumberTitleTip = tvRedNumberTitleTip;
    this.tvRedSendSelect = tvRedSendSelect;
    this.tvSelectPersonNum = tvSelectPersonNum;
    this.tvSpellTip = tvSpellTip;
    this.tvSwithType = tvSwithType;
    this.tvSwithTypeTip = tvSwithTypeTip;
    this.tvThemeHint = tvThemeHint;
    this.tvUnreceivedHint = tvUnreceivedHint;
    this.tvUnreceivedHint2 = tvUnreceivedHint2;
    this.xyImBtnBack = xyImBtnBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters from the XML are not resolved against a
   * container, and the view is not attached.
   */
  @NonNull
  public static XyImActivityRedSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static XyImActivityRedSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, and bind needs
    // that root to cast and search. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.xy_im_activity_red_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every step follows the same pattern: set id, search the root and its descendants, and break
   * out of the labeled block on null. The constructor call at the end of the block runs only if no
   * break happened. findViewById's generic result is cast on assignment, so a view of the wrong
   * class throws ClassCastException rather than reaching the missing-view message.
   */
  @NonNull
  public static XyImActivityRedSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup. The order of these blocks decides which ID is reported when several are
      // missing; for example, if both btn_send_red and tv_theme_hint are absent, only btn_send_red
      // appears in the message.
      id = R.id.btn_send_red;
      EasyButton btnSendRed = rootView.findViewById(id);
      if (btnSendRed == null) {
        break missingId;
      }

      id = R.id.et_money;
      DecimalEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_money_detail;
      ClearableEditText etMoneyDetail = rootView.findViewById(id);
      if (etMoneyDetail == null) {
        break missingId;
      }

      id = R.id.et_red_number;
      // The view under et_red_number must be a FixedCursorEditText for this assignment to succeed.
      FixedCursorEditText etRedNumber = rootView.findViewById(id);
      if (etRedNumber == null) {
        break missingId;
      }

      id = R.id.exclusive_red;
      RadioButton exclusiveRed = rootView.findViewById(id);
      if (exclusiveRed == null) {
        break missingId;
      }

      // The photo slots are looked up frame by frame, then images, then name buttons, so an absent
      // fly_photo1 is reported before any iv_photo ID is tried.
      id = R.id.fly_photo0;
      FrameLayout flyPhoto0 = rootView.findViewById(id);
      if (flyPhoto0 == null) {
        break missingId;
      }

      id = R.id.fly_photo1;
      FrameLayout flyPhoto1 = rootView.findViewById(id);
      if (flyPhoto1 == null) {
        break missingId;
      }

      id = R.id.fly_photo2;
      FrameLayout flyPhoto2 = rootView.findViewById(id);
      if (flyPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_photo0;
      ImageView ivPhoto0 = rootView.findViewById(id);
      if (ivPhoto0 == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = rootView.findViewById(id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = rootView.findViewById(id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.lly_red_contetn;
      LinearLayout llyRedContetn = rootView.findViewById(id);
      if (llyRedContetn == null) {
        break missingId;
      }

      id = R.id.lly_send_select_container;
      LinearLayout llySendSelectContainer = rootView.findViewById(id);
      if (llySendSelectContainer == null) {
        break missingId;
      }

      id = R.id.lly_spell_content;
      LinearLayout llySpellContent = rootView.findViewById(id);
      if (llySpellContent == null) {
        break missingId;
      }

      id = R.id.lly_swith_type_contetn;
      LinearLayout llySwithTypeContetn = rootView.findViewById(id);
      if (llySwithTypeContetn == null) {
        break missingId;
      }

      id = R.id.normal_red;
      RadioButton normalRed = rootView.findViewById(id);
      if (normalRed == null) {
        break missingId;
      }

      id = R.id.photo_name0;
      EasyButton photoName0 = rootView.findViewById(id);
      if (photoName0 == null) {
        break missingId;
      }

      id = R.id.photo_name1;
      EasyButton photoName1 = rootView.findViewById(id);
      if (photoName1 == null) {
        break missingId;
      }

      id = R.id.photo_name2;
      EasyButton photoName2 = rootView.findViewById(id);
      if (photoName2 == null) {
        break missingId;
      }

      // The ID here is redThemeSelect, not a snake_case name, and it must match the XML exactly.
      id = R.id.redThemeSelect;
      EasyFrameLayout redThemeSelect = rootView.findViewById(id);
      if (redThemeSelect == null) {
        break missingId;
      }

      id = R.id.rgp_red_type;
      RadioGroup rgpRedType = rootView.findViewById(id);
      if (rgpRedType == null) {
        break missingId;
      }

      // No lookup and no null check. The root is cast directly, so a root of another class throws
      // ClassCastException here, after the earlier lookups have already run.
      RelativeLayout rllyParent = (RelativeLayout) rootView;

      id = R.id.rlly_red_number_contetn;
      EasyRelativeLayout rllyRedNumberContetn = rootView.findViewById(id);
      if (rllyRedNumberContetn == null) {
        break missingId;
      }

      id = R.id.rlly_select_content;
      EasyRelativeLayout rllySelectContent = rootView.findViewById(id);
      if (rllySelectContent == null) {
        break missingId;
      }

      id = R.id.scroll_red_contetn;
      NestedScrollView scrollRedContetn = rootView.findViewById(id);
      if (scrollRedContetn == null) {
        break missingId;
      }

      // toolbar shares its ID with the other bindings, but each search covers only this binding's
      // own hierarchy, so the IDs do not collide.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = rootView.findViewById(id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_money_error_tip;
      TextView tvMoneyErrorTip = rootView.findViewById(id);
      if (tvMoneyErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_money_spell_tytle;
      TextView tvMoneySpellTytle = rootView.findViewById(id);
      if (tvMoneySpellTytle == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = rootView.findViewById(id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_money_tytle;
      TextView tvMoneyTytle = rootView.findViewById(id);
      if (tvMoneyTytle == null) {
        break missingId;
      }

      id = R.id.tv_red_money;
      TextView tvRedMoney = rootView.findViewById(id);
      if (tvRedMoney == null) {
        break missingId;
      }

      id = R.id.tv_red_number_tip;
      TextView tvRedNumberTip = rootView.findViewById(id);
      if (tvRedNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_red_number_title_tip;
      TextView tvRedNumberTitleTip = rootView.findViewById(id);
      if (tvRedNumberTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_red_send_select;
      TextView tvRedSendSelect = rootView.findViewById(id);
      if (tvRedSendSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_person_num;
      TextView tvSelectPersonNum = rootView.findViewById(id);
      if (tvSelectPersonNum == null) {
        break missingId;
      }

      // Cast to EasyButton, matching the field's type rather than its prefix.
      id = R.id.tv_spell_tip;
      EasyButton tvSpellTip = rootView.findViewById(id);
      if (tvSpellTip == null) {
        break missingId;
      }

      id = R.id.tv_swith_type;
      TextView tvSwithType = rootView.findViewById(id);
      if (tvSwithType == null) {
        break missingId;
      }

      id = R.id.tv_swith_type_tip;
      TextView tvSwithTypeTip = rootView.findViewById(id);
      if (tvSwithTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_theme_hint;
      TextView tvThemeHint = rootView.findViewById(id);
      if (tvThemeHint == null) {
        break missingId;
      }

      id = R.id.tv_unreceived_hint;
      TextView tvUnreceivedHint = rootView.findViewById(id);
      if (tvUnreceivedHint == null) {
        break missingId;
      }

      id = R.id.tv_unreceived_hint2;
      TextView tvUnreceivedHint2 = rootView.findViewById(id);
      if (tvUnreceivedHint2 == null) {
        break missingId;
      }

      // Last check. Passing it means every ID lookup returned non-null, so control falls through
      // to the constructor call.
      id = R.id.xy_im_btn_back;
      TextView xyImBtnBack = rootView.findViewById(id);
      if (xyImBtnBack == null) {
        break missingId;
      }

      // rllyParent is passed twice, once as the root and once as its own field, so getRoot and
      // rllyParent return the same view.
      return new XyImActivityRedSendBinding(rllyParent, btnSendRed, etMoney, etMoneyDetail,
          etRedNumber, exclusiveRed, flyPhoto0, flyPhoto1, flyPhoto2, ivHelp, ivPhoto0, ivPhoto1,
          ivPhoto2, llyRedContetn, llySendSelectContainer, llySpellContent, llySwithTypeContetn,
          normalRed, photoName0, photoName1, photoName2, redThemeSelect, rgpRedType, rllyParent,
          rllyRedNumberContetn, rllySelectContent, scrollRedContetn, toolbar, tvGroupNum,
          tvMoneyErrorTip, tvMoneySpellTytle, tvMoneyTip, tvMoneyTytle, tvRedMoney, tvRedNumberTip,
          tvRedNumberTitleTip, tvRedSendSelect, tvSelectPersonNum, tvSpellTip, tvSwithType,
          tvSwithTypeTip, tvThemeHint, tvUnreceivedHint, tvUnreceivedHint2, xyImBtnBack);
    }
    // Reached only through break missingId, with id still holding the ID that failed. For example,
    // if only tv_unreceived_hint2 is absent, every earlier lookup passes, and getResourceName
    // renders R.id.tv_unreceived_hint2 as a package:id/tv_unreceived_hint2 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares a throws clause. The
    // error surfaces only at run time when the layout XML and this ID list fall out of step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
