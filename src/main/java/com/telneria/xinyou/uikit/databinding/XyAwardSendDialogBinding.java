/*
 * Binds the award-send dialog layout. Its LinearLayout root holds a close image, six amount
 * TextViews, a send Button, a DecimalEditText amount field, an EasyEditText detail field with its
 * EasyLinearLayout container, and an amount label. inflate creates the tree and passes it to bind,
 * which looks up twelve IDs in order and stops at the first missing one. If all twelve are found,
 * bind passes them to the private constructor. The root is stored twice, as rootView and as
 * llyAwardSend, so both name the same LinearLayout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.DecimalEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyLinearLayout;

public final class XyAwardSendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awardSendClose;

  /**
   * btnAwardMoney0 through btnAwardMoney5 are typed as TextView despite the btn prefix; only
   * btnAwardSend is a Button, so code expecting Button methods on the amount fields will not
   * compile.
   */
  @NonNull
  public final TextView btnAwardMoney0;

  @NonNull
  public final TextView btnAwardMoney1;

  @NonNull
  public final TextView btnAwardMoney2;

  @NonNull
  public final TextView btnAwardMoney3;

  @NonNull
  public final TextView btnAwardMoney4;

  @NonNull
  public final TextView btnAwardMoney5;

  @NonNull
  public final Button btnAwardSend;

  @NonNull
  public final DecimalEditText etMoney;

  @NonNull
  public final EasyEditText etMoneyDetail;

  @NonNull
  public final EasyLinearLayout etMoneyParent;

  /**
   * Not found by ID: bind assigns the root view itself here, so llyAwardSend and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout llyAwardSend;

  @NonNull
  public final TextView tvAwardMoney;

  /**
   * Arguments follow bind's lookup order. Several share a type (the six amount TextViews), so
   * swapping two of them would compile but bind the wrong views.
   */
  private XyAwardSendDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView awardSendClose,
      @NonNull TextView btnAwardMoney0, @NonNull TextView btnAwardMoney1,
      @NonNull TextView btnAwardMoney2, @NonNull TextView btnAwardMoney3,
      @NonNull TextView btnAwardMoney4, @NonNull TextView btnAwardMoney5,
      @NonNull Button btnAwardSend, @NonNull DecimalEditText etMoney,
      @NonNull EasyEditText etMoneyDetail, @NonNull EasyLinearLayout etMoneyParent,
      @NonNull LinearLayout llyAwardSend, @NonNull TextView tvAwardMoney) {
    this.rootView = rootView;
    this.awardSendClose = awardSendClose;
    this.btnAwardMoney0 = btnAwardMoney0;
    this.btnAwardMoney1 = btnAwardMoney1;
    this.btnAwardMoney2 = btnAwardMoney2;
    this.btnAwardMoney3 = btnAwardMoney3;
    this.btnAwardMoney4 = btnAwardMoney4;
    this.btnAwardMoney5 = btnAwardMoney5;
    this.btnAwardSend = btnAwardSend;
    this.etMoney = etMoney;
    this.etMoneyDetail = etMoneyDetail;
    this.etMoneyParent = etMoneyParent;
    this.llyAwardSend = llyAwardSend;
    this.tvAwardMoney = tvAwardMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyAwardSendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyAwardSendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, and attaching
    // happens only through addView. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.xy_award_send_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyAwardSendDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.award_send_close;
      ImageView awardSendClose = rootView.findViewById(id);
      if (awardSendClose == null) {
        break missingId;
      }

      id = R.id.btn_award_money0;
      TextView btnAwardMoney0 = rootView.findViewById(id);
      if (btnAwardMoney0 == null) {
        break missingId;
      }

      id = R.id.btn_award_money1;
      TextView btnAwardMoney1 = rootView.findViewById(id);
      if (btnAwardMoney1 == null) {
        break missingId;
      }

      id = R.id.btn_award_money2;
      TextView btnAwardMoney2 = rootView.findViewById(id);
      if (btnAwardMoney2 == null) {
        break missingId;
      }

      id = R.id.btn_award_money3;
      TextView btnAwardMoney3 = rootView.findViewById(id);
      if (btnAwardMoney3 == null) {
        break missingId;
      }

      id = R.id.btn_award_money4;
      TextView btnAwardMoney4 = rootView.findViewById(id);
      if (btnAwardMoney4 == null) {
        break missingId;
      }

      id = R.id.btn_award_money5;
      TextView btnAwardMoney5 = rootView.findViewById(id);
      if (btnAwardMoney5 == null) {
        break missingId;
      }

      id = R.id.btn_award_send;
      Button btnAwardSend = rootView.findViewById(id);
      if (btnAwardSend == null) {
        break missingId;
      }

      id = R.id.et_money;
      DecimalEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_money_detail;
      EasyEditText etMoneyDetail = rootView.findViewById(id);
      if (etMoneyDetail == null) {
        break missingId;
      }

      id = R.id.et_money_parent;
      EasyLinearLayout etMoneyParent = rootView.findViewById(id);
      if (etMoneyParent == null) {
        break missingId;
      }

      // The cast runs before the tv_award_money lookup. A root that is not a LinearLayout
      // therefore fails with ClassCastException even if tv_award_money is also missing.
      LinearLayout llyAwardSend = (LinearLayout) rootView;

      id = R.id.tv_award_money;
      TextView tvAwardMoney = rootView.findViewById(id);
      if (tvAwardMoney == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned views, so every constructor argument meets
      // its @NonNull contract.
      return new XyAwardSendDialogBinding((LinearLayout) rootView, awardSendClose, btnAwardMoney0,
          btnAwardMoney1, btnAwardMoney2, btnAwardMoney3, btnAwardMoney4, btnAwardMoney5,
          btnAwardSend, etMoney, etMoneyDetail, etMoneyParent, llyAwardSend, tvAwardMoney);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into
    // package:id/entry form. For example, the message ends in id/et_money_detail if that view is
    // absent but the earlier nine exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
