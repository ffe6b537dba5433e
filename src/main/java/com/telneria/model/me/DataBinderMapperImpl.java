/*
 * Maps this module's data-binding layouts to their binding classes. A static table turns each
 * resource layout id into a local index from 1 to 12, and getDataBinder switches on that index. It
 * checks that the view's tag matches the expected "layout/<name>_0" string before building the
 * binding. getLayoutId does the reverse, from tag to resource id, and collectDependencies returns
 * the mappers of other modules so their layouts can be resolved too.
 */
package com.telneria.model.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.databinding.XszMeActivityAboutBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityCancelAccountBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityInviteNewColleagueApprovalBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityInviteNewColleagueBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityModifyPwdBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityPushNotifyBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityRealNameBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityRealNameSuccBindingImpl;
import com.telneria.model.me.databinding.XszMeActivitySettingBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityTakePhotoBindingImpl;
import com.telneria.model.me.databinding.XszMeActivityUserInfoBindingImpl;
import com.telneria.model.me.databinding.XszMeFragmentMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_XSZMEACTIVITYABOUT = 1;

  private static final int LAYOUT_XSZMEACTIVITYCANCELACCOUNT = 2;

  private static final int LAYOUT_XSZMEACTIVITYINVITENEWCOLLEAGUE = 3;

  private static final int LAYOUT_XSZMEACTIVITYINVITENEWCOLLEAGUEAPPROVAL = 4;

  private static final int LAYOUT_XSZMEACTIVITYMODIFYPWD = 5;

  private static final int LAYOUT_XSZMEACTIVITYPUSHNOTIFY = 6;

  private static final int LAYOUT_XSZMEACTIVITYREALNAME = 7;

  private static final int LAYOUT_XSZMEACTIVITYREALNAMESUCC = 8;

  private static final int LAYOUT_XSZMEACTIVITYSETTING = 9;

  private static final int LAYOUT_XSZMEACTIVITYTAKEPHOTO = 10;

  private static final int LAYOUT_XSZMEACTIVITYUSERINFO = 11;

  private static final int LAYOUT_XSZMEFRAGMENTME = 12;

  /**
   * Holds 12 entries, one for each LAYOUT_ constant, keyed by R.layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_about, LAYOUT_XSZMEACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_cancel_account, LAYOUT_XSZMEACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_invite_new_colleague, LAYOUT_XSZMEACTIVITYINVITENEWCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_invite_new_colleague_approval, LAYOUT_XSZMEACTIVITYINVITENEWCOLLEAGUEAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_modify_pwd, LAYOUT_XSZMEACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_push_notify, LAYOUT_XSZMEACTIVITYPUSHNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_real_name, LAYOUT_XSZMEACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_real_name_succ, LAYOUT_XSZMEACTIVITYREALNAMESUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_setting, LAYOUT_XSZMEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_take_photo, LAYOUT_XSZMEACTIVITYTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_activity_user_info, LAYOUT_XSZMEACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_me_fragment_me, LAYOUT_XSZMEFRAGMENTME);
  }

  /**
   * Returns null for layouts outside this module so other mappers can handle them; for this
   * module's layouts it either builds the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.xsz_me_activity_setting gives 9, while an unknown layout id gives 0
    // and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant, and without it the binding class cannot
      // be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XSZMEACTIVITYABOUT: {
          // Only the "_0" variant is accepted; any other tag for this layout throws
          // IllegalArgumentException below.
          if ("layout/xsz_me_activity_about_0".equals(tag)) {
            return new XszMeActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYCANCELACCOUNT: {
          if ("layout/xsz_me_activity_cancel_account_0".equals(tag)) {
            return new XszMeActivityCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYINVITENEWCOLLEAGUE: {
          if ("layout/xsz_me_activity_invite_new_colleague_0".equals(tag)) {
            return new XszMeActivityInviteNewColleagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_invite_new_colleague is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYINVITENEWCOLLEAGUEAPPROVAL: {
          if ("layout/xsz_me_activity_invite_new_colleague_approval_0".equals(tag)) {
            return new XszMeActivityInviteNewColleagueApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_invite_new_colleague_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYMODIFYPWD: {
          if ("layout/xsz_me_activity_modify_pwd_0".equals(tag)) {
            return new XszMeActivityModifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYPUSHNOTIFY: {
          if ("layout/xsz_me_activity_push_notify_0".equals(tag)) {
            return new XszMeActivityPushNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_push_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYREALNAME: {
          if ("layout/xsz_me_activity_real_name_0".equals(tag)) {
            return new XszMeActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYREALNAMESUCC: {
          if ("layout/xsz_me_activity_real_name_succ_0".equals(tag)) {
            return new XszMeActivityRealNameSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_real_name_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYSETTING: {
          if ("layout/xsz_me_activity_setting_0".equals(tag)) {
            return new XszMeActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYTAKEPHOTO: {
          if ("layout/xsz_me_activity_take_photo_0".equals(tag)) {
            return new XszMeActivityTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEACTIVITYUSERINFO: {
          if ("layout/xsz_me_activity_user_info_0".equals(tag)) {
            return new XszMeActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMEFRAGMENTME: {
          if ("layout/xsz_me_fragment_me_0".equals(tag)) {
            return new XszMeFragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_me_fragment_me is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts whose root is several views. The switch has no cases, so none of this module's
   * layouts takes this path: the result is null, or an exception if the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/xsz_me_fragment_me_0" to its resource id, with 0 for
   * a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for id 0 and null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one new mapper per dependent module (eight in all, matching the list's starting
   * capacity), so bindings for layouts outside this module can be found.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telneria.lib.common.DataBinderMapperImpl());
    result.add(new com.telneria.xinyou.uikit.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built on first use of sKeys rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same lazy holder pattern; its 12 tags match the tags checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/xsz_me_activity_about_0", com.telneria.model.me.R.layout.xsz_me_activity_about);
      sKeys.put("layout/xsz_me_activity_cancel_account_0", com.telneria.model.me.R.layout.xsz_me_activity_cancel_account);
      sKeys.put("layout/xsz_me_activity_invite_new_colleague_0", com.telneria.model.me.R.layout.xsz_me_activity_invite_new_colleague);
      sKeys.put("layout/xsz_me_activity_invite_new_colleague_approval_0", com.telneria.model.me.R.layout.xsz_me_activity_invite_new_colleague_approval);
      sKeys.put("layout/xsz_me_activity_modify_pwd_0", com.telneria.model.me.R.layout.xsz_me_activity_modify_pwd);
      sKeys.put("layout/xsz_me_activity_push_notify_0", com.telneria.model.me.R.layout.xsz_me_activity_push_notify);
      sKeys.put("layout/xsz_me_activity_real_name_0", com.telneria.model.me.R.layout.xsz_me_activity_real_name);
      sKeys.put("layout/xsz_me_activity_real_name_succ_0", com.telneria.model.me.R.layout.xsz_me_activity_real_name_succ);
      sKeys.put("layout/xsz_me_activity_setting_0", com.telneria.model.me.R.layout.xsz_me_activity_setting);
      sKeys.put("layout/xsz_me_activity_take_photo_0", com.telneria.model.me.R.layout.xsz_me_activity_take_photo);
      sKeys.put("layout/xsz_me_activity_user_info_0", com.telneria.model.me.R.layout.xsz_me_activity_user_info);
      sKeys.put("layout/xsz_me_fragment_me_0", com.telneria.model.me.R.layout.xsz_me_fragment_me);
    }
  }
}
