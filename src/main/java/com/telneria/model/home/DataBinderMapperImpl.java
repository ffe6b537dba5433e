/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for this
 * module's 23 layouts. It also answers the reverse lookups the data binding framework asks of a
 * mapper. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number
 * from 1 to 23. The switch in getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the binding. getLayoutId goes the other way, from
 * such a tag string to the layout id through InnerLayoutIdLookup, and convertBrIdToString names
 * binding ids through InnerBrLookup. All tables are static and filled once in static initializers,
 * so every instance shares them and they never change afterward.
 */
package com.telneria.model.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.databinding.XszMainActivityClassQuotaOrderListBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentApplyBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentApplyCommonBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentClassificationQuotaBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentCollectCommonBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentGoOut1BindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentGoOutBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentHomeCommonBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentRecommendBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTaxServiceBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTestBindingImpl;
import com.telneria.model.home.databinding.XszMainFragmentTotalPayBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityCollectBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityMainBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTaxServiceHotListBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeActivityTotalPayBindingImpl;
import com.telneria.model.home.databinding.XszMainHomeFragmentHome1BindingImpl;
import com.telneria.model.home.databinding.XszMainHomeFragmentHomeBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeClassQuotaTimeSelectBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthGooutBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeTaxServiceHotBindingImpl;
import com.telneria.model.home.databinding.XszMainItemHomeTotalPayHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 23 with no gaps. 0 is not used because SparseIntArray.get
   * returns 0 for a missing key, so 0 means the layout is not one of this module's. A new layout
   * needs a unique positive number here, an entry in both static tables and a case in the switch.
   */
  private static final int LAYOUT_XSZMAINACTIVITYCLASSQUOTAORDERLIST = 1;

  private static final int LAYOUT_XSZMAINFRAGMENTAPPLY = 2;

  private static final int LAYOUT_XSZMAINFRAGMENTAPPLYCOMMON = 3;

  private static final int LAYOUT_XSZMAINFRAGMENTCLASSIFICATIONQUOTA = 4;

  private static final int LAYOUT_XSZMAINFRAGMENTCOLLECTCOMMON = 5;

  private static final int LAYOUT_XSZMAINFRAGMENTGOOUT = 6;

  private static final int LAYOUT_XSZMAINFRAGMENTGOOUT1 = 7;

  private static final int LAYOUT_XSZMAINFRAGMENTHOMECOMMON = 8;

  private static final int LAYOUT_XSZMAINFRAGMENTRECOMMEND = 9;

  private static final int LAYOUT_XSZMAINFRAGMENTTAXSERVICE = 10;

  private static final int LAYOUT_XSZMAINFRAGMENTTEST = 11;

  private static final int LAYOUT_XSZMAINFRAGMENTTOTALPAY = 12;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYCOLLECT = 13;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYMAIN = 14;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTAXSERVICEHOTLIST = 15;

  private static final int LAYOUT_XSZMAINHOMEACTIVITYTOTALPAY = 16;

  private static final int LAYOUT_XSZMAINHOMEFRAGMENTHOME = 17;

  private static final int LAYOUT_XSZMAINHOMEFRAGMENTHOME1 = 18;

  private static final int LAYOUT_XSZMAINITEMHOMECLASSQUOTATIMESELECT = 19;

  private static final int LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHGOOUT = 20;

  private static final int LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHSUBSIDIES = 21;

  private static final int LAYOUT_XSZMAINITEMHOMETAXSERVICEHOT = 22;

  private static final int LAYOUT_XSZMAINITEMHOMETOTALPAYHEAD = 23;

  /**
   * Maps each R.layout id of this module to its local number. The initial capacity of 23 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each R.layout id must be paired with the constant whose switch case builds that same
    // layout's binding. A crossed pair would make the tag check reject a correctly tagged view
    // with an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_activity_class_quota_order_list, LAYOUT_XSZMAINACTIVITYCLASSQUOTAORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_apply, LAYOUT_XSZMAINFRAGMENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_apply_common, LAYOUT_XSZMAINFRAGMENTAPPLYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_classification_quota, LAYOUT_XSZMAINFRAGMENTCLASSIFICATIONQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_collect_common, LAYOUT_XSZMAINFRAGMENTCOLLECTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_go_out, LAYOUT_XSZMAINFRAGMENTGOOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_go_out1, LAYOUT_XSZMAINFRAGMENTGOOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_home_common, LAYOUT_XSZMAINFRAGMENTHOMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_recommend, LAYOUT_XSZMAINFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_tax_service, LAYOUT_XSZMAINFRAGMENTTAXSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_test, LAYOUT_XSZMAINFRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_fragment_total_pay, LAYOUT_XSZMAINFRAGMENTTOTALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_collect, LAYOUT_XSZMAINHOMEACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_main, LAYOUT_XSZMAINHOMEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_tax_service_hot_list, LAYOUT_XSZMAINHOMEACTIVITYTAXSERVICEHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_activity_total_pay, LAYOUT_XSZMAINHOMEACTIVITYTOTALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_fragment_home, LAYOUT_XSZMAINHOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_home_fragment_home1, LAYOUT_XSZMAINHOMEFRAGMENTHOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_class_quota_time_select, LAYOUT_XSZMAINITEMHOMECLASSQUOTATIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_go_out_current_month_goout, LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHGOOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_go_out_current_month_subsidies, LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHSUBSIDIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_tax_service_hot, LAYOUT_XSZMAINITEMHOMETAXSERVICEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_main_item_home_total_pay_head, LAYOUT_XSZMAINITEMHOMETOTALPAYHEAD);
  }

  /**
   * Returns the binding for a single root view. It translates layoutId to a local number, requires
   * a tag on the view, and constructs the binding whose expected tag matches. Layouts not in
   * INTERNAL_LAYOUT_ID_LOOKUP give null rather than an exception. For example,
   * R.layout.xsz_main_fragment_apply maps to 2, and a view tagged
   * "layout/xsz_main_fragment_apply_0" yields a new XszMainFragmentApplyBindingImpl built from the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module, or an unknown id, is missing from the table and reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1..23 go on; a 0 skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, and each case compares it as a string with
      // its layout-specific value.
      final Object tag = view.getTag();
      // Every known layout requires a tagged root, so an untagged view fails here instead of being
      // bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, and none falls through. Since the table
      // only holds 1..23, each positive number lands on exactly one case.
      switch(localizedLayoutId) {
        // Every case has this shape: compare the tag with "layout/<layout name>_0" and construct
        // that layout's binding. A tag from another layout, or from the same layout with a
        // different suffix, is rejected with an IllegalArgumentException that names the received
        // tag.
        case  LAYOUT_XSZMAINACTIVITYCLASSQUOTAORDERLIST: {
          // equals is called on the string literal, so a tag that is not a String compares unequal
          // and reaches the throw.
          if("layout/xsz_main_activity_class_quota_order_list_0".equals(tag)) {
            return new XszMainActivityClassQuotaOrderListBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which layout the view was actually
          // tagged for.
          throw new IllegalArgumentException("The tag for xsz_main_activity_class_quota_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTAPPLY: {
          if("layout/xsz_main_fragment_apply_0".equals(tag)) {
            return new XszMainFragmentApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTAPPLYCOMMON: {
          if("layout/xsz_main_fragment_apply_common_0".equals(tag)) {
            return new XszMainFragmentApplyCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_apply_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTCLASSIFICATIONQUOTA: {
          if("layout/xsz_main_fragment_classification_quota_0".equals(tag)) {
            return new XszMainFragmentClassificationQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_classification_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTCOLLECTCOMMON: {
          if("layout/xsz_main_fragment_collect_common_0".equals(tag)) {
            return new XszMainFragmentCollectCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_collect_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTGOOUT: {
          if("layout/xsz_main_fragment_go_out_0".equals(tag)) {
            return new XszMainFragmentGoOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_go_out is invalid. Received: " + tag);
        }
        // go_out and go_out1 are separate entries. Because equals compares the whole string,
        // "layout/xsz_main_fragment_go_out1_0" matches only here and never in case 6.
        case  LAYOUT_XSZMAINFRAGMENTGOOUT1: {
          if("layout/xsz_main_fragment_go_out1_0".equals(tag)) {
            return new XszMainFragmentGoOut1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_go_out1 is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTHOMECOMMON: {
          if("layout/xsz_main_fragment_home_common_0".equals(tag)) {
            return new XszMainFragmentHomeCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_home_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTRECOMMEND: {
          if("layout/xsz_main_fragment_recommend_0".equals(tag)) {
            return new XszMainFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTAXSERVICE: {
          if("layout/xsz_main_fragment_tax_service_0".equals(tag)) {
            return new XszMainFragmentTaxServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_tax_service is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTEST: {
          if("layout/xsz_main_fragment_test_0".equals(tag)) {
            return new XszMainFragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINFRAGMENTTOTALPAY: {
          if("layout/xsz_main_fragment_total_pay_0".equals(tag)) {
            return new XszMainFragmentTotalPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_fragment_total_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYCOLLECT: {
          if("layout/xsz_main_home_activity_collect_0".equals(tag)) {
            return new XszMainHomeActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYMAIN: {
          if("layout/xsz_main_home_activity_main_0".equals(tag)) {
            return new XszMainHomeActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTAXSERVICEHOTLIST: {
          if("layout/xsz_main_home_activity_tax_service_hot_list_0".equals(tag)) {
            return new XszMainHomeActivityTaxServiceHotListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_tax_service_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEACTIVITYTOTALPAY: {
          if("layout/xsz_main_home_activity_total_pay_0".equals(tag)) {
            return new XszMainHomeActivityTotalPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_activity_total_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINHOMEFRAGMENTHOME: {
          if("layout/xsz_main_home_fragment_home_0".equals(tag)) {
            return new XszMainHomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_fragment_home is invalid. Received: " + tag);
        }
        // This tag differs from case 17's tag only by the 1. equals needs an exact match, so each
        // of the two tags reaches its own binding class.
        case  LAYOUT_XSZMAINHOMEFRAGMENTHOME1: {
          if("layout/xsz_main_home_fragment_home1_0".equals(tag)) {
            return new XszMainHomeFragmentHome1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_home_fragment_home1 is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMECLASSQUOTATIMESELECT: {
          if("layout/xsz_main_item_home_class_quota_time_select_0".equals(tag)) {
            return new XszMainItemHomeClassQuotaTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_class_quota_time_select is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHGOOUT: {
          if("layout/xsz_main_item_home_go_out_current_month_goout_0".equals(tag)) {
            return new XszMainItemHomeGoOutCurrentMonthGooutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_go_out_current_month_goout is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMEGOOUTCURRENTMONTHSUBSIDIES: {
          if("layout/xsz_main_item_home_go_out_current_month_subsidies_0".equals(tag)) {
            return new XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_go_out_current_month_subsidies is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZMAINITEMHOMETAXSERVICEHOT: {
          if("layout/xsz_main_item_home_tax_service_hot_0".equals(tag)) {
            return new XszMainItemHomeTaxServiceHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_tax_service_hot is invalid. Received: " + tag);
        }
        // 23 is the last local number, and it equals the count of entries in both lookup tables.
        case  LAYOUT_XSZMAINITEMHOMETOTALPAYHEAD: {
          if("layout/xsz_main_item_home_total_pay_head_0".equals(tag)) {
            return new XszMainItemHomeTotalPayHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_main_item_home_total_pay_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not know; null tells the caller that no binding
    // was found here.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array returns null at once;
   * otherwise only the tag of views[0] is read. No layout of this module is matched here, so after
   * the tag check the result is null for every input. An untagged first view of a known layout
   * still throws a RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read, so an empty array cannot raise an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a "layout/<name>_0" tag string to its R.layout
   * id. It returns 0 for a null tag and for any tag not in InnerLayoutIdLookup. For example,
   * "layout/xsz_main_fragment_test_0" gives R.layout.xsz_main_fragment_test, while
   * "layout/xsz_main_fragment_test_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly without touching InnerLayoutIdLookup, so that nested class is
    // not initialized for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 23-entry map is built on the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a null Integer, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding resource id. 0 gives "_all", matching BR._all; any other id gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new mapper instance for each of eight other
   * modules. The capacity of 8 matches the number of add calls.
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
   * Holds the tag-to-layout map in its own class, so the map is only built when getLayoutId first
   * needs it. Its keys must be exactly the tag strings tested in getDataBinder's cases, or
   * getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Values use the fully qualified R class of this package, the same ids that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as keys.
      sKeys.put("layout/xsz_main_activity_class_quota_order_list_0", com.telneria.model.home.R.layout.xsz_main_activity_class_quota_order_list);
      sKeys.put("layout/xsz_main_fragment_apply_0", com.telneria.model.home.R.layout.xsz_main_fragment_apply);
      sKeys.put("layout/xsz_main_fragment_apply_common_0", com.telneria.model.home.R.layout.xsz_main_fragment_apply_common);
      sKeys.put("layout/xsz_main_fragment_classification_quota_0", com.telneria.model.home.R.layout.xsz_main_fragment_classification_quota);
      sKeys.put("layout/xsz_main_fragment_collect_common_0", com.telneria.model.home.R.layout.xsz_main_fragment_collect_common);
      sKeys.put("layout/xsz_main_fragment_go_out_0", com.telneria.model.home.R.layout.xsz_main_fragment_go_out);
      sKeys.put("layout/xsz_main_fragment_go_out1_0", com.telneria.model.home.R.layout.xsz_main_fragment_go_out1);
      sKeys.put("layout/xsz_main_fragment_home_common_0", com.telneria.model.home.R.layout.xsz_main_fragment_home_common);
      sKeys.put("layout/xsz_main_fragment_recommend_0", com.telneria.model.home.R.layout.xsz_main_fragment_recommend);
      sKeys.put("layout/xsz_main_fragment_tax_service_0", com.telneria.model.home.R.layout.xsz_main_fragment_tax_service);
      sKeys.put("layout/xsz_main_fragment_test_0", com.telneria.model.home.R.layout.xsz_main_fragment_test);
      sKeys.put("layout/xsz_main_fragment_total_pay_0", com.telneria.model.home.R.layout.xsz_main_fragment_total_pay);
      sKeys.put("layout/xsz_main_home_activity_collect_0", com.telneria.model.home.R.layout.xsz_main_home_activity_collect);
      sKeys.put("layout/xsz_main_home_activity_main_0", com.telneria.model.home.R.layout.xsz_main_home_activity_main);
      sKeys.put("layout/xsz_main_home_activity_tax_service_hot_list_0", com.telneria.model.home.R.layout.xsz_main_home_activity_tax_service_hot_list);
      sKeys.put("layout/xsz_main_home_activity_total_pay_0", com.telneria.model.home.R.layout.xsz_main_home_activity_total_pay);
      sKeys.put("layout/xsz_main_home_fragment_home_0", com.telneria.model.home.R.layout.xsz_main_home_fragment_home);
      sKeys.put("layout/xsz_main_home_fragment_home1_0", com.telneria.model.home.R.layout.xsz_main_home_fragment_home1);
      sKeys.put("layout/xsz_main_item_home_class_quota_time_select_0", com.telneria.model.home.R.layout.xsz_main_item_home_class_quota_time_select);
      sKeys.put("layout/xsz_main_item_home_go_out_current_month_goout_0", com.telneria.model.home.R.layout.xsz_main_item_home_go_out_current_month_goout);
      sKeys.put("layout/xsz_main_item_home_go_out_current_month_subsidies_0", com.telneria.model.home.R.layout.xsz_main_item_home_go_out_current_month_subsidies);
      sKeys.put("layout/xsz_main_item_home_tax_service_hot_0", com.telneria.model.home.R.layout.xsz_main_item_home_tax_service_hot);
      sKeys.put("layout/xsz_main_item_home_total_pay_head_0", com.telneria.model.home.R.layout.xsz_main_item_home_total_pay_head);
    }
  }

  /**
   * Holds the binding-id names; its single entry mirrors BR, which declares only _all = 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
