/*
 * Connects this module's layout resources to their binding classes so the data-binding runtime can
 * build a binding for an inflated view. getDataBinder turns a layout resource id into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the
 * expected tag string before constructing the matching binding class. getLayoutId goes the other
 * way, from tag string back to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * names variable ids through InnerBrLookup. collectDependencies hands back the mappers of other
 * libraries so layouts outside this module can also be resolved.
 */
package com.telneria.model.goout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.databinding.XszGooutActivityApplyBindingImpl;
import com.telneria.model.goout.databinding.XszGooutActivityApplyResultBindingImpl;
import com.telneria.model.goout.databinding.XszGooutActivityDetailBindingImpl;
import com.telneria.model.goout.databinding.XszGooutActivityLocationBindingImpl;
import com.telneria.model.goout.databinding.XszGooutActivityRecordBindingImpl;
import com.telneria.model.goout.databinding.XszGooutApplyItemSyncImBindingImpl;
import com.telneria.model.goout.databinding.XszGooutFragmentMainBindingImpl;
import com.telneria.model.goout.databinding.XszGooutFragmentMealLocationBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeApplyBaseMessageBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeApplyCauseBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeApplyCityMsgBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeApplyCommitBarBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeApplyImageUploadBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeApplyPeopleBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeApplyQuotaBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeCopyPeopleBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeDetailSubsidyBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeGooutMsgBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeMainGroupNodataBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeMianMessageBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeMianMessageContainerBindingImpl;
import com.telneria.model.goout.databinding.XszGooutIncludeQueryTemplateBindingImpl;
import com.telneria.model.goout.databinding.XszGooutViewDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 23 layouts appears in four places that must stay in step: a LAYOUT_ constant, an
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as a layout that is not this module's.
   */
  private static final int LAYOUT_XSZGOOUTACTIVITYAPPLY = 1;

  private static final int LAYOUT_XSZGOOUTACTIVITYAPPLYRESULT = 2;

  private static final int LAYOUT_XSZGOOUTACTIVITYDETAIL = 3;

  private static final int LAYOUT_XSZGOOUTACTIVITYLOCATION = 4;

  private static final int LAYOUT_XSZGOOUTACTIVITYRECORD = 5;

  private static final int LAYOUT_XSZGOOUTAPPLYITEMSYNCIM = 6;

  private static final int LAYOUT_XSZGOOUTFRAGMENTMAIN = 7;

  private static final int LAYOUT_XSZGOOUTFRAGMENTMEALLOCATION = 8;

  private static final int LAYOUT_XSZGOOUTINCLUDEAPPLYBASEMESSAGE = 9;

  private static final int LAYOUT_XSZGOOUTINCLUDEAPPLYCAUSE = 10;

  private static final int LAYOUT_XSZGOOUTINCLUDEAPPLYCITYMSG = 11;

  private static final int LAYOUT_XSZGOOUTINCLUDEAPPLYCOMMITBAR = 12;

  private static final int LAYOUT_XSZGOOUTINCLUDEAPPLYIMAGEUPLOAD = 13;

  private static final int LAYOUT_XSZGOOUTINCLUDEAPPLYPEOPLE = 14;

  private static final int LAYOUT_XSZGOOUTINCLUDEAPPLYQUOTA = 15;

  private static final int LAYOUT_XSZGOOUTINCLUDECOPYPEOPLE = 16;

  private static final int LAYOUT_XSZGOOUTINCLUDEDETAILSUBSIDY = 17;

  private static final int LAYOUT_XSZGOOUTINCLUDEGOOUTMSG = 18;

  private static final int LAYOUT_XSZGOOUTINCLUDEMAINGROUPNODATA = 19;

  private static final int LAYOUT_XSZGOOUTINCLUDEMIANMESSAGE = 20;

  private static final int LAYOUT_XSZGOOUTINCLUDEMIANMESSAGECONTAINER = 21;

  private static final int LAYOUT_XSZGOOUTINCLUDEQUERYTEMPLATE = 22;

  /**
   * The highest local number, 23, equals the count of layouts and the capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_XSZGOOUTVIEWDETAIL = 23;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; a resource id missing
   * from the table reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Adding a layout means adding its put here together with its constant, switch case and tag
    // entry; a layout left out here makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_activity_apply, LAYOUT_XSZGOOUTACTIVITYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_activity_apply_result, LAYOUT_XSZGOOUTACTIVITYAPPLYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_activity_detail, LAYOUT_XSZGOOUTACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_activity_location, LAYOUT_XSZGOOUTACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_activity_record, LAYOUT_XSZGOOUTACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_apply_item_sync_im, LAYOUT_XSZGOOUTAPPLYITEMSYNCIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_fragment_main, LAYOUT_XSZGOOUTFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_fragment_meal_location, LAYOUT_XSZGOOUTFRAGMENTMEALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_apply_base_message, LAYOUT_XSZGOOUTINCLUDEAPPLYBASEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_apply_cause, LAYOUT_XSZGOOUTINCLUDEAPPLYCAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_apply_city_msg, LAYOUT_XSZGOOUTINCLUDEAPPLYCITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_apply_commit_bar, LAYOUT_XSZGOOUTINCLUDEAPPLYCOMMITBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_apply_image_upload, LAYOUT_XSZGOOUTINCLUDEAPPLYIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_apply_people, LAYOUT_XSZGOOUTINCLUDEAPPLYPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_apply_quota, LAYOUT_XSZGOOUTINCLUDEAPPLYQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_copy_people, LAYOUT_XSZGOOUTINCLUDECOPYPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_detail_subsidy, LAYOUT_XSZGOOUTINCLUDEDETAILSUBSIDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_goout_msg, LAYOUT_XSZGOOUTINCLUDEGOOUTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_main_group_nodata, LAYOUT_XSZGOOUTINCLUDEMAINGROUPNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_mian_message, LAYOUT_XSZGOOUTINCLUDEMIANMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_mian_message_container, LAYOUT_XSZGOOUTINCLUDEMIANMESSAGECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_include_query_template, LAYOUT_XSZGOOUTINCLUDEQUERYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xsz_goout_view_detail, LAYOUT_XSZGOOUTVIEWDETAIL);
  }

  /**
   * Builds the binding for a single root view. A local number of 0 falls through to return null;
   * otherwise the view must carry a tag equal to the layout name with a layout/ prefix and an _0
   * suffix. For example, R.layout.xsz_goout_activity_detail maps to local 3. That requires the tag
   * layout/xsz_goout_activity_detail_0 and yields an XszGooutActivityDetailBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that belongs to another module is absent from the table and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other layouts are never required to carry one here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the tag before constructing, so a tag naming a different layout raises
      // IllegalArgumentException instead of building the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_XSZGOOUTACTIVITYAPPLY: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw below.
          if ("layout/xsz_goout_activity_apply_0".equals(tag)) {
            return new XszGooutActivityApplyBindingImpl(component, view);
          }
          // The message includes the received tag so the mismatched value can be read from the
          // exception alone.
          throw new IllegalArgumentException("The tag for xsz_goout_activity_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTACTIVITYAPPLYRESULT: {
          if ("layout/xsz_goout_activity_apply_result_0".equals(tag)) {
            return new XszGooutActivityApplyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_activity_apply_result is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTACTIVITYDETAIL: {
          if ("layout/xsz_goout_activity_detail_0".equals(tag)) {
            return new XszGooutActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTACTIVITYLOCATION: {
          if ("layout/xsz_goout_activity_location_0".equals(tag)) {
            return new XszGooutActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTACTIVITYRECORD: {
          if ("layout/xsz_goout_activity_record_0".equals(tag)) {
            return new XszGooutActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTAPPLYITEMSYNCIM: {
          if ("layout/xsz_goout_apply_item_sync_im_0".equals(tag)) {
            return new XszGooutApplyItemSyncImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_apply_item_sync_im is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTFRAGMENTMAIN: {
          if ("layout/xsz_goout_fragment_main_0".equals(tag)) {
            return new XszGooutFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTFRAGMENTMEALLOCATION: {
          if ("layout/xsz_goout_fragment_meal_location_0".equals(tag)) {
            return new XszGooutFragmentMealLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_fragment_meal_location is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEAPPLYBASEMESSAGE: {
          if ("layout/xsz_goout_include_apply_base_message_0".equals(tag)) {
            return new XszGooutIncludeApplyBaseMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_apply_base_message is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEAPPLYCAUSE: {
          if ("layout/xsz_goout_include_apply_cause_0".equals(tag)) {
            return new XszGooutIncludeApplyCauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_apply_cause is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEAPPLYCITYMSG: {
          if ("layout/xsz_goout_include_apply_city_msg_0".equals(tag)) {
            return new XszGooutIncludeApplyCityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_apply_city_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEAPPLYCOMMITBAR: {
          if ("layout/xsz_goout_include_apply_commit_bar_0".equals(tag)) {
            return new XszGooutIncludeApplyCommitBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_apply_commit_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEAPPLYIMAGEUPLOAD: {
          if ("layout/xsz_goout_include_apply_image_upload_0".equals(tag)) {
            return new XszGooutIncludeApplyImageUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_apply_image_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEAPPLYPEOPLE: {
          if ("layout/xsz_goout_include_apply_people_0".equals(tag)) {
            return new XszGooutIncludeApplyPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_apply_people is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEAPPLYQUOTA: {
          if ("layout/xsz_goout_include_apply_quota_0".equals(tag)) {
            return new XszGooutIncludeApplyQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_apply_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDECOPYPEOPLE: {
          if ("layout/xsz_goout_include_copy_people_0".equals(tag)) {
            return new XszGooutIncludeCopyPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_copy_people is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEDETAILSUBSIDY: {
          if ("layout/xsz_goout_include_detail_subsidy_0".equals(tag)) {
            return new XszGooutIncludeDetailSubsidyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_detail_subsidy is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEGOOUTMSG: {
          if ("layout/xsz_goout_include_goout_msg_0".equals(tag)) {
            return new XszGooutIncludeGooutMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_goout_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEMAINGROUPNODATA: {
          if ("layout/xsz_goout_include_main_group_nodata_0".equals(tag)) {
            return new XszGooutIncludeMainGroupNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_main_group_nodata is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEMIANMESSAGE: {
          if ("layout/xsz_goout_include_mian_message_0".equals(tag)) {
            return new XszGooutIncludeMianMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_mian_message is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEMIANMESSAGECONTAINER: {
          if ("layout/xsz_goout_include_mian_message_container_0".equals(tag)) {
            return new XszGooutIncludeMianMessageContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_mian_message_container is invalid. Received: " + tag);
        }
        case  LAYOUT_XSZGOOUTINCLUDEQUERYTEMPLATE: {
          if ("layout/xsz_goout_include_query_template_0".equals(tag)) {
            return new XszGooutIncludeQueryTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_include_query_template is invalid. Received: " + tag);
        }
        // The last case; its local number 23 is the largest, matching the 23 entries put into the
        // lookup table.
        case  LAYOUT_XSZGOOUTVIEWDETAIL: {
          if ("layout/xsz_goout_view_detail_0".equals(tag)) {
            return new XszGooutViewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsz_goout_view_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the lookup table.
    return null;
  }

  /**
   * Handles layouts whose root is made of several views; a null or empty array returns null at
   * once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Checked before the lookup, so views[0] below never indexes an empty array.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a layout of this module whose first view has a tag still
      // ends at return null below.
      switch(localizedLayoutId) {
      }
    }
    // Also reached for any layout id outside this module.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id; a null or unknown tag gives 0, the
   * same not-found value used elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check guards the unboxing below, since HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id; only id 0 is registered, giving "_all", and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the eight libraries and modules listed below. Each one is created anew
   * on every call, and the list capacity of 8 matches the entries added.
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
    // The caller gets a new ArrayList and can change it without affecting the results of other
    // calls.
    return result;
  }

  /**
   * A nested holder class, so the table is built only when convertBrIdToString first touches it,
   * following Java's class-initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Must stay in step with BR._all, which is also 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The same lazy holder pattern as InnerBrLookup, loaded on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is the same string getDataBinder compares tags with. Changing one side without
      // the other breaks either the forward or the reverse lookup for that layout.
      sKeys.put("layout/xsz_goout_activity_apply_0", R.layout.xsz_goout_activity_apply);
      sKeys.put("layout/xsz_goout_activity_apply_result_0", R.layout.xsz_goout_activity_apply_result);
      sKeys.put("layout/xsz_goout_activity_detail_0", R.layout.xsz_goout_activity_detail);
      sKeys.put("layout/xsz_goout_activity_location_0", R.layout.xsz_goout_activity_location);
      sKeys.put("layout/xsz_goout_activity_record_0", R.layout.xsz_goout_activity_record);
      sKeys.put("layout/xsz_goout_apply_item_sync_im_0", R.layout.xsz_goout_apply_item_sync_im);
      sKeys.put("layout/xsz_goout_fragment_main_0", R.layout.xsz_goout_fragment_main);
      sKeys.put("layout/xsz_goout_fragment_meal_location_0", R.layout.xsz_goout_fragment_meal_location);
      sKeys.put("layout/xsz_goout_include_apply_base_message_0", R.layout.xsz_goout_include_apply_base_message);
      sKeys.put("layout/xsz_goout_include_apply_cause_0", R.layout.xsz_goout_include_apply_cause);
      sKeys.put("layout/xsz_goout_include_apply_city_msg_0", R.layout.xsz_goout_include_apply_city_msg);
      sKeys.put("layout/xsz_goout_include_apply_commit_bar_0", R.layout.xsz_goout_include_apply_commit_bar);
      sKeys.put("layout/xsz_goout_include_apply_image_upload_0", R.layout.xsz_goout_include_apply_image_upload);
      sKeys.put("layout/xsz_goout_include_apply_people_0", R.layout.xsz_goout_include_apply_people);
      sKeys.put("layout/xsz_goout_include_apply_quota_0", R.layout.xsz_goout_include_apply_quota);
      sKeys.put("layout/xsz_goout_include_copy_people_0", R.layout.xsz_goout_include_copy_people);
      sKeys.put("layout/xsz_goout_include_detail_subsidy_0", R.layout.xsz_goout_include_detail_subsidy);
      sKeys.put("layout/xsz_goout_include_goout_msg_0", R.layout.xsz_goout_include_goout_msg);
      sKeys.put("layout/xsz_goout_include_main_group_nodata_0", R.layout.xsz_goout_include_main_group_nodata);
      sKeys.put("layout/xsz_goout_include_mian_message_0", R.layout.xsz_goout_include_mian_message);
      sKeys.put("layout/xsz_goout_include_mian_message_container_0", R.layout.xsz_goout_include_mian_message_container);
      sKeys.put("layout/xsz_goout_include_query_template_0", R.layout.xsz_goout_include_query_template);
      // 23 tags are registered, one per layout, so the reverse map covers exactly the layouts the
      // forward table covers.
      sKeys.put("layout/xsz_goout_view_detail_0", R.layout.xsz_goout_view_detail);
    }
  }
}
