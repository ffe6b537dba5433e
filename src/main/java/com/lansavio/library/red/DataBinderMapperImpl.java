/*
 * Resolves this module's layouts for the data-binding runtime in both directions. getDataBinder
 * turns a layout resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag string and builds the matching Impl class. getLayoutId turns such a tag back
 * into a resource id. Unknown ids and tags yield null or 0, and collectDependencies names two
 * further mappers to consult.
 */
package com.lansavio.library.red;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lansavio.library.red.databinding.ActivityFuliPwdDialogBindingImpl;
import com.lansavio.library.red.databinding.ItemWalletPaymentTypeBindingImpl;
import com.lansavio.library.red.databinding.ViewNumberKeyboardBindingImpl;
import com.lansavio.library.red.databinding.WalletPaymentListDialogBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's four layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 means the
   * layout is not one of these four.
   */
  private static final int LAYOUT_ACTIVITYFULIPWDDIALOG = 1;
  private static final int LAYOUT_ITEMWALLETPAYMENTTYPE = 2;
  private static final int LAYOUT_VIEWNUMBERKEYBOARD = 3;
  private static final int LAYOUT_WALLETPAYMENTLISTDIALOG = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuli_pwd_dialog, LAYOUT_ACTIVITYFULIPWDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_payment_type, LAYOUT_ITEMWALLETPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_number_keyboard, LAYOUT_VIEWNUMBERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payment_list_dialog, LAYOUT_WALLETPAYMENTLISTDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module maps to 0, skips the switch and reaches the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched, so it fails before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULIPWDDIALOG: {
          // Only an exact match builds the binding; a known layout with any other tag throws
          // instead of returning null, so a mismatched root is reported rather than passed on.
          if("layout/activity_fuli_pwd_dialog_0".equals(tag)) {
            return new ActivityFuliPwdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuli_pwd_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETPAYMENTTYPE: {
          if("layout/item_wallet_payment_type_0".equals(tag)) {
            return new ItemWalletPaymentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNUMBERKEYBOARD: {
          if("layout/view_number_keyboard_0".equals(tag)) {
            return new ViewNumberKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_number_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETPAYMENTLISTDIALOG: {
          if("layout/wallet_payment_list_dialog_0".equals(tag)) {
            return new WalletPaymentListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_payment_list_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this layout is not handled here.
    return null;
  }

  /**
   * None of the four layouts yields a binding from a view array. The method only checks that the
   * first view is tagged when the layout is known, then returns null; a null or empty array
   * returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Inverse of the tag check: "layout/view_number_keyboard_0" gives R.layout.view_number_keyboard,
   * while null or an unknown tag gives 0.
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
   * Only id 0 has a name, "_all"; SparseArray.get yields null for every other id.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  /**
   * Lists the androidx base adapters mapper and com.lansavio.base's mapper, so their layouts
   * resolve too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the table is built on the first use of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
  /**
   * Tag-to-resource table read by getLayoutId; its keys must equal the tag strings checked in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_fuli_pwd_dialog_0", R.layout.activity_fuli_pwd_dialog);
      sKeys.put("layout/item_wallet_payment_type_0", R.layout.item_wallet_payment_type);
      sKeys.put("layout/view_number_keyboard_0", R.layout.view_number_keyboard);
      sKeys.put("layout/wallet_payment_list_dialog_0", R.layout.wallet_payment_list_dialog);
    }
  }
}
