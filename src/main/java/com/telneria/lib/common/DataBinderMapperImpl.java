/*
 * Turns a layout resource id plus the view's root tag into the generated binding class for this
 * library's two bound layouts, and turns a layout tag back into its resource id. Layouts it does
 * not know give null or 0, and collectDependencies names the base adapters mapper so the data
 * binding runtime consults it as well.
 */
package com.telneria.lib.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.lib.common.databinding.XszCommonActivityQueryGroupEmployeePageBindingImpl;
import com.telneria.lib.common.databinding.XszItemHitCompanyQuotaBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The common library's mapper: its two bound layouts, the employee picker and the company-quota
 * item, are turned into their binding classes here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_XSZCOMMONACTIVITYQUERYGROUPEMPLOYEEPAGE = 1;

  private static final int LAYOUT_XSZITEMHITCOMPANYQUOTA = 2;

  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, which
   * getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_common_activity_query_group_employee_page, LAYOUT_XSZCOMMONACTIVITYQUERYGROUPEMPLOYEEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_item_hit_company_quota, LAYOUT_XSZITEMHITCOMPANYQUOTA);
    LAYOUT_TAGS.put("layout/xsz_common_activity_query_group_employee_page_0", R.layout.xsz_common_activity_query_group_employee_page);
    LAYOUT_TAGS.put("layout/xsz_item_hit_company_quota_0", R.layout.xsz_item_hit_company_quota);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is what selects the layout variant, so a view without one cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XSZCOMMONACTIVITYQUERYGROUPEMPLOYEEPAGE: {
          // The _0 tag names the only variant of this layout; any other tag means the view does
          // not match the given layout id.
          if ("layout/xsz_common_activity_query_group_employee_page_0".equals(tag)) {
            return new XszCommonActivityQueryGroupEmployeePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_common_activity_query_group_employee_page is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZITEMHITCOMPANYQUOTA: {
          if ("layout/xsz_item_hit_company_quota_0".equals(tag)) {
            return new XszItemHitCompanyQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_item_hit_company_quota is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids give null, leaving them to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts are mapped, so every call gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0; example: "layout/xsz_item_hit_company_quota_0" gives that
    // layout's resource id.
    Integer tmpVal = tag == null ? null : LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only id 0 has a name, "_all"; no other binding variables are mapped.
    return localizedId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
