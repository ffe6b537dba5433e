/*
 * Maps layout resource ids and root-view tags to binding classes for four layouts of this module.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local code, getDataBinder switches on
 * that code and checks the root view's tag before building the binding, and getLayoutId does the
 * reverse lookup from tag to resource id. Layouts not found here give null or 0, and
 * collectDependencies returns the mappers of the other modules the binding framework should also
 * consult.
 */
package com.lansavio.library.h5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.databinding.ActivityFilePreviewBindingImpl;
import com.lansavio.library.h5.databinding.ActivityH5JsBindingImpl;
import com.lansavio.library.h5.databinding.ViewSalarySignDialogFuliBindingImpl;
import com.lansavio.library.h5.databinding.ViewSalarySignImageShowDialogFuliBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYFILEPREVIEW = 1;

  private static final int LAYOUT_ACTIVITYH5JS = 2;

  private static final int LAYOUT_VIEWSALARYSIGNDIALOGFULI = 3;

  private static final int LAYOUT_VIEWSALARYSIGNIMAGESHOWDIALOGFULI = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_preview, LAYOUT_ACTIVITYFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_js, LAYOUT_ACTIVITYH5JS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_sign_dialog_fuli, LAYOUT_VIEWSALARYSIGNDIALOGFULI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_sign_image_show_dialog_fuli, LAYOUT_VIEWSALARYSIGNIMAGESHOWDIALOGFULI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout from another module yields 0, skips the switch and falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so this fails loudly instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILEPREVIEW: {
          // The tag must name the same layout with the _0 suffix; a matching layout id with any
          // other tag throws rather than building a binding for the wrong view.
          if("layout/activity_file_preview_0".equals(tag)) {
            return new ActivityFilePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5JS: {
          if("layout/activity_h5_js_0".equals(tag)) {
            return new ActivityH5JsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_js is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYSIGNDIALOGFULI: {
          if("layout/view_salary_sign_dialog_fuli_0".equals(tag)) {
            return new ViewSalarySignDialogFuliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_salary_sign_dialog_fuli is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYSIGNIMAGESHOWDIALOGFULI: {
          if("layout/view_salary_sign_image_show_dialog_fuli_0".equals(tag)) {
            return new ViewSalarySignImageShowDialogFuliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_salary_sign_image_show_dialog_fuli is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts has a case here, so for a known layout this only checks that
    // views[0] has a tag and then returns null.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map and is reported as 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only id 0 is stored, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the androidx base adapters mapper first, then the base and ocr module
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the tables in nested classes defers filling them until their first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings checked in getDataBinder; values are the matching R.layout
     * ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_file_preview_0", R.layout.activity_file_preview);
      sKeys.put("layout/activity_h5_js_0", R.layout.activity_h5_js);
      sKeys.put("layout/view_salary_sign_dialog_fuli_0", R.layout.view_salary_sign_dialog_fuli);
      sKeys.put("layout/view_salary_sign_image_show_dialog_fuli_0", R.layout.view_salary_sign_image_show_dialog_fuli);
    }
  }
}
