/*
 * Maps this module's twelve layouts to their generated binding classes for the androidx
 * data-binding runtime. A layout resource id is first turned into a local index from 1 to 12
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag is the
 * expected "layout/<name>_0" string before it constructs the matching BindingImpl. getLayoutId
 * works the other way, from tag to resource id, convertBrIdToString maps variable ids to names,
 * and collectDependencies returns the mappers of the libraries this module builds on. Layouts or
 * tags this mapper does not know give null or 0 rather than an exception.
 */
package com.telneria.model.quota;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.databinding.XszQuotaActivityChoseInvoiceListBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityChoseOrderListBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityDetailBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityInvoiceListBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityMakeAOrderBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityOrderAndInvoiceInfoBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityOrderListBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivitySubmitSuccessBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaActivityUsageBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaFragmentClassificationQuotaBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaItemHomeClassQuotaFirstStepBindingImpl;
import com.telneria.model.quota.databinding.XszQuotaItemHomeClassQuotaTimeSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_XSZQUOTAACTIVITYCHOSEINVOICELIST = 1;

  private static final int LAYOUT_XSZQUOTAACTIVITYCHOSEORDERLIST = 2;

  private static final int LAYOUT_XSZQUOTAACTIVITYDETAIL = 3;

  private static final int LAYOUT_XSZQUOTAACTIVITYINVOICELIST = 4;

  private static final int LAYOUT_XSZQUOTAACTIVITYMAKEAORDER = 5;

  private static final int LAYOUT_XSZQUOTAACTIVITYORDERANDINVOICEINFO = 6;

  private static final int LAYOUT_XSZQUOTAACTIVITYORDERLIST = 7;

  private static final int LAYOUT_XSZQUOTAACTIVITYSUBMITSUCCESS = 8;

  private static final int LAYOUT_XSZQUOTAACTIVITYUSAGE = 9;

  private static final int LAYOUT_XSZQUOTAFRAGMENTCLASSIFICATIONQUOTA = 10;

  private static final int LAYOUT_XSZQUOTAITEMHOMECLASSQUOTAFIRSTSTEP = 11;

  private static final int LAYOUT_XSZQUOTAITEMHOMECLASSQUOTATIMESELECT = 12;

  /**
   * Keys are R.layout ids and values are the local indices above, which are what the switch in
   * getDataBinder branches on. The capacity of 12 equals the number of layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout means adding an index constant, an entry here, a case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup; leaving one out makes that layout unknown to one of the
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_chose_invoice_list, LAYOUT_XSZQUOTAACTIVITYCHOSEINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_chose_order_list, LAYOUT_XSZQUOTAACTIVITYCHOSEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_detail, LAYOUT_XSZQUOTAACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_invoice_list, LAYOUT_XSZQUOTAACTIVITYINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_make_a_order, LAYOUT_XSZQUOTAACTIVITYMAKEAORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_order_and_invoice_info, LAYOUT_XSZQUOTAACTIVITYORDERANDINVOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_order_list, LAYOUT_XSZQUOTAACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_submit_success, LAYOUT_XSZQUOTAACTIVITYSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_activity_usage, LAYOUT_XSZQUOTAACTIVITYUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_fragment_classification_quota, LAYOUT_XSZQUOTAFRAGMENTCLASSIFICATIONQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_item_home_class_quota_first_step, LAYOUT_XSZQUOTAITEMHOMECLASSQUOTAFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_quota_item_home_class_quota_time_select, LAYOUT_XSZQUOTAITEMHOMECLASSQUOTATIMESELECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.xsz_quota_activity_detail gives 3 and goes on to the tag check. An id
    // from another module gives 0 and falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, because the tag is what identifies the
      // layout variant below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag. Any other tag throws IllegalArgumentException, and
      // the message names the layout and quotes the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_XSZQUOTAACTIVITYCHOSEINVOICELIST: {
          // Tracing the detail layout: the index is 3, so control reaches the
          // LAYOUT_XSZQUOTAACTIVITYDETAIL case, the tag "layout/xsz_quota_activity_detail_0"
          // matches, and an XszQuotaActivityDetailBindingImpl is built on the view.
          if ("layout/xsz_quota_activity_chose_invoice_list_0".equals(tag)) {
            return new XszQuotaActivityChoseInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_chose_invoice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYCHOSEORDERLIST: {
          if ("layout/xsz_quota_activity_chose_order_list_0".equals(tag)) {
            return new XszQuotaActivityChoseOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_chose_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYDETAIL: {
          if ("layout/xsz_quota_activity_detail_0".equals(tag)) {
            return new XszQuotaActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYINVOICELIST: {
          if ("layout/xsz_quota_activity_invoice_list_0".equals(tag)) {
            return new XszQuotaActivityInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_invoice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYMAKEAORDER: {
          if ("layout/xsz_quota_activity_make_a_order_0".equals(tag)) {
            return new XszQuotaActivityMakeAOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_make_a_order is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYORDERANDINVOICEINFO: {
          if ("layout/xsz_quota_activity_order_and_invoice_info_0".equals(tag)) {
            return new XszQuotaActivityOrderAndInvoiceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_order_and_invoice_info is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYORDERLIST: {
          if ("layout/xsz_quota_activity_order_list_0".equals(tag)) {
            return new XszQuotaActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYSUBMITSUCCESS: {
          if ("layout/xsz_quota_activity_submit_success_0".equals(tag)) {
            return new XszQuotaActivitySubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAACTIVITYUSAGE: {
          if ("layout/xsz_quota_activity_usage_0".equals(tag)) {
            return new XszQuotaActivityUsageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_activity_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAFRAGMENTCLASSIFICATIONQUOTA: {
          if ("layout/xsz_quota_fragment_classification_quota_0".equals(tag)) {
            return new XszQuotaFragmentClassificationQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_fragment_classification_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAITEMHOMECLASSQUOTAFIRSTSTEP: {
          if ("layout/xsz_quota_item_home_class_quota_first_step_0".equals(tag)) {
            return new XszQuotaItemHomeClassQuotaFirstStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_item_home_class_quota_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZQUOTAITEMHOMECLASSQUOTATIMESELECT: {
          if ("layout/xsz_quota_item_home_class_quota_time_select_0".equals(tag)) {
            return new XszQuotaItemHomeClassQuotaTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_quota_item_home_class_quota_time_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table, because every case either
    // returns or throws.
    return null;
  }

  /**
   * This overload takes several root views at once. A null or empty array returns null before any
   * lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout without a tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tag ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/xsz_quota_activity_usage_0" returns R.layout.xsz_quota_activity_usage,
    // and any tag missing from the map returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0 and null for any other id, because the table holds only that one entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below. The list is built new on each
    // call.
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
   * A nested holder class is loaded by Java only on first use, so its table is filled when
   * convertBrIdToString first runs, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Matches BR._all, the only variable id this module defines.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag strings to layout resource ids, the inverse of the tags that getDataBinder checks; it is
   * filled lazily on first use, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/xsz_quota_activity_chose_invoice_list_0", R.layout.xsz_quota_activity_chose_invoice_list);
      sKeys.put("layout/xsz_quota_activity_chose_order_list_0", R.layout.xsz_quota_activity_chose_order_list);
      sKeys.put("layout/xsz_quota_activity_detail_0", R.layout.xsz_quota_activity_detail);
      sKeys.put("layout/xsz_quota_activity_invoice_list_0", R.layout.xsz_quota_activity_invoice_list);
      sKeys.put("layout/xsz_quota_activity_make_a_order_0", R.layout.xsz_quota_activity_make_a_order);
      sKeys.put("layout/xsz_quota_activity_order_and_invoice_info_0", R.layout.xsz_quota_activity_order_and_invoice_info);
      sKeys.put("layout/xsz_quota_activity_order_list_0", R.layout.xsz_quota_activity_order_list);
      sKeys.put("layout/xsz_quota_activity_submit_success_0", R.layout.xsz_quota_activity_submit_success);
      sKeys.put("layout/xsz_quota_activity_usage_0", R.layout.xsz_quota_activity_usage);
      sKeys.put("layout/xsz_quota_fragment_classification_quota_0", R.layout.xsz_quota_fragment_classification_quota);
      sKeys.put("layout/xsz_quota_item_home_class_quota_first_step_0", R.layout.xsz_quota_item_home_class_quota_first_step);
      sKeys.put("layout/xsz_quota_item_home_class_quota_time_select_0", R.layout.xsz_quota_item_home_class_quota_time_select);
    }
  }
}
