/*
 * Maps this module's layouts to their binding classes and back. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant. The root view's tag is then
 * checked against the expected "layout/<name>_0" string, and the matching *BindingImpl is
 * constructed. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString
 * turns variable ids into names; both read lazily loaded holder classes. collectDependencies
 * returns eight mappers from other packages, to be consulted alongside this one.
 */
package com.telneria.model.assistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.assistant.databinding.XszAssistantActivityCacluationResultBindingImpl;
import com.telneria.model.assistant.databinding.XszAssistantActivityMainBindingImpl;
import com.telneria.model.assistant.databinding.XszAssistantFragmentMainBindingImpl;
import com.telneria.model.assistant.databinding.XszAssistantFragmentMainUpcomingBindingImpl;
import com.telneria.model.assistant.databinding.XszAssistantViewMainBottomBarBindingImpl;
import com.telneria.model.assistant.databinding.XszAssistantViewMainTestBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * kept to mean the layout does not belong to this module.
   */
  private static final int LAYOUT_XSZASSISTANTACTIVITYCACLUATIONRESULT = 1;

  private static final int LAYOUT_XSZASSISTANTACTIVITYMAIN = 2;

  private static final int LAYOUT_XSZASSISTANTFRAGMENTMAIN = 3;

  private static final int LAYOUT_XSZASSISTANTFRAGMENTMAINUPCOMING = 4;

  private static final int LAYOUT_XSZASSISTANTVIEWMAINBOTTOMBAR = 5;

  private static final int LAYOUT_XSZASSISTANTVIEWMAINTESTBAR = 6;

  /**
   * Keyed by R.layout id and valued by the local constants; capacity 6 matches the six layouts put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_assistant_activity_cacluation_result, LAYOUT_XSZASSISTANTACTIVITYCACLUATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_assistant_activity_main, LAYOUT_XSZASSISTANTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_assistant_fragment_main, LAYOUT_XSZASSISTANTFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_assistant_fragment_main_upcoming, LAYOUT_XSZASSISTANTFRAGMENTMAINUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_assistant_view_main_bottom_bar, LAYOUT_XSZASSISTANTVIEWMAINBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_assistant_view_main_test_bar, LAYOUT_XSZASSISTANTVIEWMAINTESTBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.xsz_assistant_activity_main yields 2 and selects the second case,
    // while any layout id not put above yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns, and a missing tag fails before any case
      // is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XSZASSISTANTACTIVITYCACLUATIONRESULT: {
          // The tag must match exactly; any other tag reaches the IllegalArgumentException, whose
          // message includes the received tag.
          if("layout/xsz_assistant_activity_cacluation_result_0".equals(tag)) {
            return new XszAssistantActivityCacluationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_assistant_activity_cacluation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZASSISTANTACTIVITYMAIN: {
          if("layout/xsz_assistant_activity_main_0".equals(tag)) {
            return new XszAssistantActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_assistant_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZASSISTANTFRAGMENTMAIN: {
          if("layout/xsz_assistant_fragment_main_0".equals(tag)) {
            return new XszAssistantFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_assistant_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZASSISTANTFRAGMENTMAINUPCOMING: {
          if("layout/xsz_assistant_fragment_main_upcoming_0".equals(tag)) {
            return new XszAssistantFragmentMainUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_assistant_fragment_main_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZASSISTANTVIEWMAINBOTTOMBAR: {
          if("layout/xsz_assistant_view_main_bottom_bar_0".equals(tag)) {
            return new XszAssistantViewMainBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_assistant_view_main_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZASSISTANTVIEWMAINTESTBAR: {
          if("layout/xsz_assistant_view_main_test_bar_0".equals(tag)) {
            return new XszAssistantViewMainTestBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_assistant_view_main_test_bar is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch has no cases, so for one of the six
      // layouts this method throws if that tag is null and otherwise returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value used for "no layout".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/xsz_assistant_fragment_main_0" gives
    // R.layout.xsz_assistant_fragment_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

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
   * A nested class is initialised on first use, so this table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag to resource id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP. Each tag here must equal
   * the string that the matching case in getDataBinder compares against, or binding and lookup
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/xsz_assistant_activity_cacluation_result_0", com.telneria.model.assistant.R.layout.xsz_assistant_activity_cacluation_result);
      sKeys.put("layout/xsz_assistant_activity_main_0", com.telneria.model.assistant.R.layout.xsz_assistant_activity_main);
      sKeys.put("layout/xsz_assistant_fragment_main_0", com.telneria.model.assistant.R.layout.xsz_assistant_fragment_main);
      sKeys.put("layout/xsz_assistant_fragment_main_upcoming_0", com.telneria.model.assistant.R.layout.xsz_assistant_fragment_main_upcoming);
      sKeys.put("layout/xsz_assistant_view_main_bottom_bar_0", com.telneria.model.assistant.R.layout.xsz_assistant_view_main_bottom_bar);
      sKeys.put("layout/xsz_assistant_view_main_test_bar_0", com.telneria.model.assistant.R.layout.xsz_assistant_view_main_test_bar);
    }
  }
}
