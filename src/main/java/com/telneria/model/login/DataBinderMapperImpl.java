/*
 * Maps layout resource ids and root view tags to the generated binding classes for six
 * login-module layouts. A layout resource id is first turned into a local index 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected "layout/<name>_0"
 * string before the matching BindingImpl is built. getLayoutId goes the other way, from tag string
 * to resource id, through InnerLayoutIdLookup. Layouts not registered here give null or 0, and
 * collectDependencies returns the mappers of eight dependency modules.
 */
package com.telneria.model.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.databinding.XszLoginActivityJoinCompanyBindingImpl;
import com.telneria.model.login.databinding.XszLoginActivityLoginBindingImpl;
import com.telneria.model.login.databinding.XszLoginActivitySendCodeBindingImpl;
import com.telneria.model.login.databinding.XszLoginActivitySetNewPwdBindingImpl;
import com.telneria.model.login.databinding.XszLoginActivitySplashBindingImpl;
import com.telneria.model.login.databinding.XszLoginActivityVerificationCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_XSZLOGINACTIVITYJOINCOMPANY = 1;

  private static final int LAYOUT_XSZLOGINACTIVITYLOGIN = 2;

  private static final int LAYOUT_XSZLOGINACTIVITYSENDCODE = 3;

  private static final int LAYOUT_XSZLOGINACTIVITYSETNEWPWD = 4;

  private static final int LAYOUT_XSZLOGINACTIVITYSPLASH = 5;

  private static final int LAYOUT_XSZLOGINACTIVITYVERIFICATIONCODE = 6;

  /**
   * Capacity 6 matches the six layouts registered below; keys are R.layout ids and values are the
   * local indexes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_login_activity_join_company, LAYOUT_XSZLOGINACTIVITYJOINCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_login_activity_login, LAYOUT_XSZLOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_login_activity_send_code, LAYOUT_XSZLOGINACTIVITYSENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_login_activity_set_new_pwd, LAYOUT_XSZLOGINACTIVITYSETNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_login_activity_splash, LAYOUT_XSZLOGINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_login_activity_verification_code, LAYOUT_XSZLOGINACTIVITYVERIFICATIONCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id from another module is absent, get yields 0, the if is skipped and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be local, so a known layout without a tag
      // throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout; there is no fallback to another case.
      switch(localizedLayoutId) {
        case  LAYOUT_XSZLOGINACTIVITYJOINCOMPANY: {
          // The literal is the receiver of equals, so a tag that is not a String is simply unequal
          // and leads to the throw below, which includes the received tag.
          if ("layout/xsz_login_activity_join_company_0".equals(tag)) {
            return new XszLoginActivityJoinCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_login_activity_join_company is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZLOGINACTIVITYLOGIN: {
          if ("layout/xsz_login_activity_login_0".equals(tag)) {
            return new XszLoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZLOGINACTIVITYSENDCODE: {
          if ("layout/xsz_login_activity_send_code_0".equals(tag)) {
            return new XszLoginActivitySendCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_login_activity_send_code is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZLOGINACTIVITYSETNEWPWD: {
          if ("layout/xsz_login_activity_set_new_pwd_0".equals(tag)) {
            return new XszLoginActivitySetNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_login_activity_set_new_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZLOGINACTIVITYSPLASH: {
          if ("layout/xsz_login_activity_splash_0".equals(tag)) {
            return new XszLoginActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_login_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZLOGINACTIVITYVERIFICATIONCODE: {
          if ("layout/xsz_login_activity_verification_code_0".equals(tag)) {
            return new XszLoginActivityVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_login_activity_verification_code is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not registered in this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked; no branch builds a binding here,
      // so a tagged known layout still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is returned as 0 rather than being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the eight mappers added below; a new list and new mapper instances are
    // created on each call.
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
   * Holder class: its table is built when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to R.layout id; the key strings must
   * stay identical to the tags checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/xsz_login_activity_join_company_0", R.layout.xsz_login_activity_join_company);
      sKeys.put("layout/xsz_login_activity_login_0", R.layout.xsz_login_activity_login);
      sKeys.put("layout/xsz_login_activity_send_code_0", R.layout.xsz_login_activity_send_code);
      sKeys.put("layout/xsz_login_activity_set_new_pwd_0", R.layout.xsz_login_activity_set_new_pwd);
      sKeys.put("layout/xsz_login_activity_splash_0", R.layout.xsz_login_activity_splash);
      sKeys.put("layout/xsz_login_activity_verification_code_0", R.layout.xsz_login_activity_verification_code);
    }
  }
}
