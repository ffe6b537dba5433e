/*
 * Maps five layout resource ids of this module to their generated binding classes. A layout id is
 * first turned into a private constant from 1 to 5. The view's tag is then checked against the
 * expected layout/<name>_0 string before the matching binding is built. getLayoutId does the
 * reverse, from tag string to resource id, and collectDependencies adds the base adapters mapper.
 */
package com.lansavio.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.databinding.ActivityNetWorkAttentionBindingImpl;
import com.lansavio.base.databinding.DialogLoadingBindingImpl;
import com.lansavio.base.databinding.LayoutEmptyViewBindingImpl;
import com.lansavio.base.databinding.ViewEmptyBindingImpl;
import com.lansavio.base.databinding.ViewPickerPhotoDialogFuliBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNETWORKATTENTION = 1;

  private static final int LAYOUT_DIALOGLOADING = 2;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 3;

  private static final int LAYOUT_VIEWEMPTY = 4;

  private static final int LAYOUT_VIEWPICKERPHOTODIALOGFULI = 5;

  /**
   * Translates R.layout ids into the constants above. SparseIntArray.get yields 0 for a missing
   * key, and none of the constants uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work_attention, LAYOUT_ACTIVITYNETWORKATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_picker_photo_dialog_fuli, LAYOUT_VIEWPICKERPHOTODIALOGFULI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout belongs to some other module, so the method falls through and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view fails with a RuntimeException before any binding class is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNETWORKATTENTION: {
          // Only the _0 tag is accepted. A view of the right layout with any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_net_work_attention_0".equals(tag)) {
            return new ActivityNetWorkAttentionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_work_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPICKERPHOTODIALOGFULI: {
          if ("layout/view_picker_photo_dialog_fuli_0".equals(tag)) {
            return new ViewPickerPhotoDialogFuliBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_picker_photo_dialog_fuli is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the five layouts is handled here, so a known, tagged layout still ends in null. Only
    // the missing-tag check can throw.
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
    // For example, the tag layout/dialog_loading_0 gives R.layout.dialog_loading, while null or
    // unlisted tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, mapping to _all; every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets lookups for layouts outside this module reach the androidx base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder class fills its table in a static block when it is first accessed, not when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_net_work_attention_0", com.lansavio.base.R.layout.activity_net_work_attention);
      sKeys.put("layout/dialog_loading_0", com.lansavio.base.R.layout.dialog_loading);
      sKeys.put("layout/layout_empty_view_0", com.lansavio.base.R.layout.layout_empty_view);
      sKeys.put("layout/view_empty_0", com.lansavio.base.R.layout.view_empty);
      sKeys.put("layout/view_picker_photo_dialog_fuli_0", com.lansavio.base.R.layout.view_picker_photo_dialog_fuli);
    }
  }
}
