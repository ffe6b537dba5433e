/*
 * Resolves this module's two layouts, the search detail and search main screens, to their
 * generated bindings. It also answers the reverse lookups: a root tag to a layout id, and a
 * variable id to its name. A layout id is first translated to a local constant, and an id outside
 * this module yields null. For a known id, the view's tag must name that same layout, or the
 * method throws instead of building a binding.
 */
package com.telneria.model.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.search.databinding.XszSearchActivityDetailBindingImpl;
import com.telneria.model.search.databinding.XszSearchActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes. Layouts from other
 * modules are handled by the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as not found.
   */
  private static final int LAYOUT_XSZSEARCHACTIVITYDETAIL = 1;

  private static final int LAYOUT_XSZSEARCHACTIVITYMAIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_search_activity_detail, LAYOUT_XSZSEARCHACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_search_activity_main, LAYOUT_XSZSEARCHACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the check fails, and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged view is an error here, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XSZSEARCHACTIVITYDETAIL: {
          // Only this exact tag is accepted; any other tag throws IllegalArgumentException, and no
          // binding is created.
          if("layout/xsz_search_activity_detail_0".equals(tag)) {
            return new XszSearchActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_search_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZSEARCHACTIVITYMAIN: {
          if("layout/xsz_search_activity_main_0".equals(tag)) {
            return new XszSearchActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_search_activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Form of the lookup for several root views. Neither local layout has a case here, so for a
    // known id only the first view's tag is checked, and the result is still null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    // Keys are the root tags that getDataBinder compares; a hit returns the matching R.layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0, the only one registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the eight mappers added below, which stay in the order listed.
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
   * A nested holder class: the JVM initializes it on first use, so its table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Initialized on the first getLayoutId call with a non-null tag. It holds the two tag strings
   * that getDataBinder checks, each mapped to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/xsz_search_activity_detail_0", com.telneria.model.search.R.layout.xsz_search_activity_detail);
      sKeys.put("layout/xsz_search_activity_main_0", com.telneria.model.search.R.layout.xsz_search_activity_main);
    }
  }
}
