/*
 * Gives typed, non-null references to the views of the xy_user_info layout, so callers need not
 * look them up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each child by id and builds the instance only after every lookup succeeds. Callers
 * may also call bind directly on a root they inflated themselves. The root must be a
 * QMUIWindowInsetLayout2, and because all fields are final, the binding stays tied to that one
 * view tree.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyUserInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind passes the root in twice, so this is the same object as
   * bindRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUIRoundButton addFriend;

  /**
   * Not found by id: bind casts the root view itself, so bindRoot and getRoot() return one object.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 bindRoot;

  @NonNull
  public final QMUILinearLayout llContact;

  @NonNull
  public final LinearLayoutCompat llContactMethod;

  @NonNull
  public final LinearLayoutCompat llPersonalInfo;

  @NonNull
  public final AppCompatTextView mailAddress;

  @NonNull
  public final QMUIFrameLayout nameContainer;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final RecyclerView rvCompanyInfos;

  @NonNull
  public final QMUIRoundLinearLayout sendCall;

  @NonNull
  public final LinearLayoutCompat sendMsg;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final CommonTitleBar topBar;

  @NonNull
  public final AppCompatImageView translucentTopBg;

  @NonNull
  public final QMUIRadiusImageView2 userImage;

  @NonNull
  public final QMUILinearLayout userInfoContent;

  @NonNull
  public final AppCompatTextView wholeName;

  private XyUserInfoBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIRoundButton addFriend, @NonNull QMUIWindowInsetLayout2 bindRoot,
      @NonNull QMUILinearLayout llContact, @NonNull LinearLayoutCompat llContactMethod,
      @NonNull LinearLayoutCompat llPersonalInfo, @NonNull AppCompatTextView mailAddress,
      @NonNull QMUIFrameLayout nameContainer, @NonNull AppCompatTextView phoneNumber,
      @NonNull RecyclerView rvCompanyInfos, @NonNull QMUIRoundLinearLayout sendCall,
      @NonNull LinearLayoutCompat sendMsg, @NonNull AppCompatTextView textName,
      @NonNull CommonTitleBar topBar, @NonNull AppCompatImageView translucentTopBg,
      @NonNull QMUIRadiusImageView2 userImage, @NonNull QMUILinearLayout userInfoContent,
      @NonNull AppCompatTextView wholeName) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.bindRoot = bindRoot;
    this.llContact = llContact;
    this.llContactMethod = llContactMethod;
    this.llPersonalInfo = llPersonalInfo;
    this.mailAddress = mailAddress;
    this.nameContainer = nameContainer;
    this.phoneNumber = phoneNumber;
    this.rvCompanyInfos = rvCompanyInfos;
    this.sendCall = sendCall;
    this.sendMsg = sendMsg;
    this.textName = textName;
    this.topBar = topBar;
    this.translucentTopBg = translucentTopBg;
    this.userImage = userImage;
    this.userInfoContent = userInfoContent;
    this.wholeName = wholeName;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_* attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attaching is left to the step below. Passing attachToParent true with a null parent
    // therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.xy_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing, which the message below reports.
    int id;
    // Each null lookup breaks out of this block, so the first absent id in the order below is the
    // one reported and later ids are never checked. Example: if ll_contact is absent, add_friend
    // is found, id becomes R.id.ll_contact, the check breaks, and that name goes into the message.
    missingId: {
      id = R.id.add_friend;
      // findViewById searches the root and its descendants. If a view of another class carries
      // this id, the typed assignment fails with a ClassCastException, not the missing-view
      // exception.
      QMUIRoundButton addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other class throws
      // ClassCastException here, after add_friend was already found.
      QMUIWindowInsetLayout2 bindRoot = (QMUIWindowInsetLayout2) rootView;

      id = R.id.ll_contact;
      QMUILinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_contact_method;
      LinearLayoutCompat llContactMethod = rootView.findViewById(id);
      if (llContactMethod == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayoutCompat llPersonalInfo = rootView.findViewById(id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.mail_address;
      AppCompatTextView mailAddress = rootView.findViewById(id);
      if (mailAddress == null) {
        break missingId;
      }

      id = R.id.name_container;
      QMUIFrameLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AppCompatTextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rv_company_infos;
      RecyclerView rvCompanyInfos = rootView.findViewById(id);
      if (rvCompanyInfos == null) {
        break missingId;
      }

      id = R.id.send_call;
      QMUIRoundLinearLayout sendCall = rootView.findViewById(id);
      if (sendCall == null) {
        break missingId;
      }

      id = R.id.send_msg;
      LinearLayoutCompat sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translucent_top_bg;
      AppCompatImageView translucentTopBg = rootView.findViewById(id);
      if (translucentTopBg == null) {
        break missingId;
      }

      id = R.id.user_image;
      QMUIRadiusImageView2 userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info_content;
      QMUILinearLayout userInfoContent = rootView.findViewById(id);
      if (userInfoContent == null) {
        break missingId;
      }

      id = R.id.whole_name;
      AppCompatTextView wholeName = rootView.findViewById(id);
      if (wholeName == null) {
        break missingId;
      }

      // rootView is cast again here, which gives the same object already held in bindRoot.
      return new XyUserInfoBinding((QMUIWindowInsetLayout2) rootView, addFriend, bindRoot,
          llContact, llContactMethod, llPersonalInfo, mailAddress, nameContainer, phoneNumber,
          rvCompanyInfos, sendCall, sendMsg, textName, topBar, translucentTopBg, userImage,
          userInfoContent, wholeName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
